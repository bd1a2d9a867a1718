/*
 * Five lists of strings, each null until set; the last four share names with SaveXZRBean's groups,
 * and teacherPosition has no counterpart there. Getters hand back the stored lists themselves, not
 * copies.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

public class XZRBean {
    /**
     * A list, unlike AddXZRBean, which holds a single position string.
     */
    private List<String> teacherPosition;
    private List<String> education;
    private List<String> title;
    private List<String> honor;
    private List<String> orter;

    public List<String> getTeacherPosition() {
        return teacherPosition;
    }

    public void setTeacherPosition(List<String> teacherPosition) {
        this.teacherPosition = teacherPosition;
    }

    public List<String> getEducation() {
        return education;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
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
}
