/*
 * Pairs a list of TimeBean.Time entries with a date string, both set once through the constructor.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

public class EditTimeDTO {
    private List<TimeBean.Time> data;
    private String date;

    public EditTimeDTO(List<TimeBean.Time> data, String date) {
        this.data = data;
        this.date = date;
    }
}
