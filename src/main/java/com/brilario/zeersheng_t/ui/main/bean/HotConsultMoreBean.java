/*
 * Holds one teacher's profile as plain Serializable fields: an integer id, avatar, name and
 * position, then a name for each of three study stages and a school and college name for each
 * stage and for current employment. Every getter returns the stored value unchanged and every
 * setter overwrites it with no checks. Unset strings therefore stay null and an unset id stays 0.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.io.Serializable;

public class HotConsultMoreBean implements Serializable {

    /**
     * A primitive int, so an instance whose id was never set reports 0 rather than null.
     */
    private int teacherId;
    private String teacherAvatar;
    private String teacherName;
    private String teacherPosition;
    /**
     * Names for the undergraduate, degree and PhD stages; each stage's school and college are kept
     * in the separate pairs below, not in a nested object.
     */
    private String undergraduateName;
    private String degreeName;
    private String phdMajor;
    /**
     * School/college pairs follow the same stage order as the names above and end with the pair
     * for current employment. Each is an independent string, so nothing keeps a school and its
     * college consistent.
     */
    private String undergraduateSchoolName;
    private String undergraduateCollegeName;
    private String degreeSchoolName;
    private String degreeCollegeName;
    private String phdMajorSchoolName;
    private String phdMajorCollegeName;
    private String currentlyEmployedSchoolName;
    private String currentlyEmployedCollegeName;

    /**
     * None of these accessors replace null or empty strings with a default, unlike the amount
     * getters of MyIncome.
     */
    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPosition() {
        return teacherPosition;
    }

    public void setTeacherPosition(String teacherPosition) {
        this.teacherPosition = teacherPosition;
    }

    public String getUndergraduateName() {
        return undergraduateName;
    }

    public void setUndergraduateName(String undergraduateName) {
        this.undergraduateName = undergraduateName;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public String getPhdMajor() {
        return phdMajor;
    }

    public void setPhdMajor(String phdMajor) {
        this.phdMajor = phdMajor;
    }

    public String getUndergraduateSchoolName() {
        return undergraduateSchoolName;
    }

    public void setUndergraduateSchoolName(String undergraduateSchoolName) {
        this.undergraduateSchoolName = undergraduateSchoolName;
    }

    public String getUndergraduateCollegeName() {
        return undergraduateCollegeName;
    }

    public void setUndergraduateCollegeName(String undergraduateCollegeName) {
        this.undergraduateCollegeName = undergraduateCollegeName;
    }

    public String getDegreeSchoolName() {
        return degreeSchoolName;
    }

    public void setDegreeSchoolName(String degreeSchoolName) {
        this.degreeSchoolName = degreeSchoolName;
    }

    public String getDegreeCollegeName() {
        return degreeCollegeName;
    }

    public void setDegreeCollegeName(String degreeCollegeName) {
        this.degreeCollegeName = degreeCollegeName;
    }

    public String getPhdMajorSchoolName() {
        return phdMajorSchoolName;
    }

    public void setPhdMajorSchoolName(String phdMajorSchoolName) {
        this.phdMajorSchoolName = phdMajorSchoolName;
    }

    public String getPhdMajorCollegeName() {
        return phdMajorCollegeName;
    }

    public void setPhdMajorCollegeName(String phdMajorCollegeName) {
        this.phdMajorCollegeName = phdMajorCollegeName;
    }

    public String getCurrentlyEmployedSchoolName() {
        return currentlyEmployedSchoolName;
    }

    public void setCurrentlyEmployedSchoolName(String currentlyEmployedSchoolName) {
        this.currentlyEmployedSchoolName = currentlyEmployedSchoolName;
    }

    public String getCurrentlyEmployedCollegeName() {
        return currentlyEmployedCollegeName;
    }

    public void setCurrentlyEmployedCollegeName(String currentlyEmployedCollegeName) {
        this.currentlyEmployedCollegeName = currentlyEmployedCollegeName;
    }
}
