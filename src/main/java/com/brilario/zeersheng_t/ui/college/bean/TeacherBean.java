/*
 * Holds one teacher row parsed from the teacherList answer in CollegeDetailActivity. It has three
 * text fields, each with a plain getter and setter, and no logic or checks.
 */
package com.brilario.zeersheng_t.ui.college.bean;

public class TeacherBean {
    private String teacherName;
    private String teacherBachelorOfScience;
    private String teacherPosition;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherBachelorOfScience() {
        return teacherBachelorOfScience;
    }

    public void setTeacherBachelorOfScience(String teacherBachelorOfScience) {
        this.teacherBachelorOfScience = teacherBachelorOfScience;
    }

    public String getTeacherPosition() {
        return teacherPosition;
    }

    public void setTeacherPosition(String teacherPosition) {
        this.teacherPosition = teacherPosition;
    }
}
