/*
 * Holds the detail data for one college: school and college names, province and city, image
 * address strings, an introduction, one teacher's profile and three string label lists. Every
 * field is private and has a plain getter and setter with no validation or conversion. Unset
 * strings and lists stay null and unset ints stay 0. The list getters return the stored list
 * itself rather than a copy, so a caller that changes a returned list also changes the bean.
 */
package com.brilario.zeersheng_t.ui.college.bean;

import java.util.List;

public class CollegeDetailBean {
    private String collegeId;// 学院ID
    private String schoolName;// 院校名称
    private String collegeName;// 学院名称
    private String schoolProvince;// 省
    private String schoolCity;// 市
    private String schoolBackground;// 院校背景图片地址
    private String schoolAvatar;// 院校头像
    private String collegeIntroduction;// 学院简介
    private String teacherAvatar;// 老师头像图片地址
    private String teacherName;// 老师姓名
    private String teacherPosition;// 老师职位
    /**
     * Unlike collegeId, which is a String, the teacher id is an int, so a missing value reads as 0
     * rather than null and cannot be told apart from a real id of 0.
     */
    private int teacherId;// 老师ID
    /**
     * Attention and certification are raw int codes with no constants or range checks here; the
     * bean stores whatever number it is given and defaults to 0.
     */
    private int attention;// 关注状态
    private int certification;// 认证状态
    /**
     * The three label lists may be null or empty, and a caller that loops over them should check
     * for null first.
     */
    private List<String> collegeLabel;// 学院标签
    private List<String> schoolLabel;// 院校标签
    private List<String> teacherConsultationHotspot;// 老师问询热点

    public String getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getSchoolProvince() {
        return schoolProvince;
    }

    public void setSchoolProvince(String schoolProvince) {
        this.schoolProvince = schoolProvince;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getSchoolBackground() {
        return schoolBackground;
    }

    public void setSchoolBackground(String schoolBackground) {
        this.schoolBackground = schoolBackground;
    }

    public String getSchoolAvatar() {
        return schoolAvatar;
    }

    public void setSchoolAvatar(String schoolAvatar) {
        this.schoolAvatar = schoolAvatar;
    }

    public String getCollegeIntroduction() {
        return collegeIntroduction;
    }

    public void setCollegeIntroduction(String collegeIntroduction) {
        this.collegeIntroduction = collegeIntroduction;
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

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    /**
     * Returns the same list object held in the field, so adding to it here alters the bean's
     * labels directly.
     */
    public List<String> getCollegeLabel() {
        return collegeLabel;
    }

    /**
     * Stores the caller's list reference as given, null included, without copying it, so later
     * changes to that list show through this bean.
     */
    public void setCollegeLabel(List<String> collegeLabel) {
        this.collegeLabel = collegeLabel;
    }

    public List<String> getSchoolLabel() {
        return schoolLabel;
    }

    public void setSchoolLabel(List<String> schoolLabel) {
        this.schoolLabel = schoolLabel;
    }

    public List<String> getTeacherConsultationHotspot() {
        return teacherConsultationHotspot;
    }

    public void setTeacherConsultationHotspot(List<String> teacherConsultationHotspot) {
        this.teacherConsultationHotspot = teacherConsultationHotspot;
    }
}
