/*
 * Holds an id and two lists of strings. Its setters store the given references and its getters
 * return them as they are, with no copying, defaults or null checks. Both lists stay null until
 * set.
 */
package com.brilario.zeersheng_t.ui.consulting.bean;

import java.util.List;

public class HotTagListBean {

    private String id;
    /**
     * No initializer, so callers must handle null before iterating.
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

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean.
     */
    public List<String> getTeacherConsultationGetSetHotspot() {
        return teacherConsultationGetSetHotspot;
    }

    public void setTeacherConsultationGetSetHotspot(List<String> teacherConsultationGetSetHotspot) {
        this.teacherConsultationGetSetHotspot = teacherConsultationGetSetHotspot;
    }
}
