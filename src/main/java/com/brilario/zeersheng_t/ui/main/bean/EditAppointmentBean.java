package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

/**
 * The slots of one reserved date; id is the reservation-date id.
 */
public class EditAppointmentBean {
    private String id;
    /**
     * Null when the answer has no list key, so check it before iterating.
     */
    private List<AppointmentBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AppointmentBean> getList() {
        return list;
    }

    public void setList(List<AppointmentBean> list) {
        this.list = list;
    }
}
