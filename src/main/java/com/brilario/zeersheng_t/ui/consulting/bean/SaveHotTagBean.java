/*
 * Holds an id and two lists of strings, the same shape as HotTagListBean. Its getters and setters
 * pass references straight through, with no copying or validation. Every field is null until it is
 * set.
 */
package com.brilario.zeersheng_t.ui.consulting.bean;

import java.util.List;

public class SaveHotTagBean {

    private String id;
    /**
     * No initializer; a bean that is never filled carries null here.
     */
    private List<String> teacherConsultationHotspot;
    private List<String> teacherConsultationGetSetHotspot;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getTeacherConsultationHotspot() {
        return teacherConsultationHotspot;
    }

    public void setTeacherConsultationHotspot(List<String> teacherConsultationHotspot) {
        this.teacherConsultationHotspot = teacherConsultationHotspot;
    }

    public List<String> getTeacherConsultationGetSetHotspot() {
        return teacherConsultationGetSetHotspot;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through this bean.
     */
    public void setTeacherConsultationGetSetHotspot(List<String> teacherConsultationGetSetHotspot) {
        this.teacherConsultationGetSetHotspot = teacherConsultationGetSetHotspot;
    }
}
