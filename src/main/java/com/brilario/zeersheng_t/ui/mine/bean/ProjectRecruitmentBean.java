/*
 * One page for ProjectRecruitmentAdapter: projectRecruitment is an image address when type is 1
 * and HTML text otherwise.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

public class ProjectRecruitmentBean {
    private String projectRecruitment;
    /**
     * Defaults to 0, so a page whose type was never set is rendered as HTML.
     */
    private int type;

    public String getProjectRecruitment() {
        return projectRecruitment;
    }

    public void setProjectRecruitment(String projectRecruitment) {
        this.projectRecruitment = projectRecruitment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
