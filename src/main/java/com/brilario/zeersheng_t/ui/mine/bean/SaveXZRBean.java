/*
 * Carries four lists of tag strings. Each group is stored and returned as the same list object,
 * with no copying or checks.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

/**
 * Request body of updateOrter: the four tag groups.
 */
public class SaveXZRBean {
    private List<String> education;
    private List<String> honor;
    private List<String> orter;
    private List<String> title;

    public List<String> getEducation() {
        return education;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public List<String> getHonor() {
        return honor;
    }

    public void setHonor(List<String> honor) {
        this.honor = honor;
    }

    public List<String> getOrter() {
        return orter;
    }

    public void setOrter(List<String> orter) {
        this.orter = orter;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    /**
     * Concatenation prints each list by its own toString, and a group that was never set prints as
     * null.
     */
    @Override
    public String toString() {
        return "SaveXZRBean{education=" + education + ", honor=" + honor
                + ", orter=" + orter + ", title=" + title + "}";
    }
}
