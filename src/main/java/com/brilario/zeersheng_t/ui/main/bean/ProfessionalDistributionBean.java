/*
 * Plain holder for one entry of ProfessionalDistribution's major list, with text fields and an int
 * status and no logic of its own.
 */
package com.brilario.zeersheng_t.ui.main.bean;

public class ProfessionalDistributionBean {
    /**
     * A String, while SchoolCollageBean keeps its college id as an int, so matching the two needs
     * a conversion.
     */
    private String collegeId;
    private String majorName;
    private String label;
    private String comment;
    /**
     * Reads 0 when never set, as an int has no empty value.
     */
    private int status;

    public String getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
