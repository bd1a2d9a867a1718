/*
 * Gson serializes this class into the addTime body by field name. Nothing here checks that the
 * start time comes before the end time, or that the date and the template agree.
 */
package com.brilario.zeersheng_t.ui.main.bean;

/**
 * Request body of addTime: extends an order (id) by one template slot on a date.
 */
public class AddTime {
    /**
     * The id fields are strings, so Gson writes them quoted in the JSON.
     */
    private String id;
    private String dateTime;
    private String dateStartTime;
    private String dateEndTime;
    /**
     * total is an int, so an unset value is still sent, as 0, instead of being left out.
     */
    private int total;
    private String dateTemplateId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateStartTime() {
        return dateStartTime;
    }

    public void setDateStartTime(String dateStartTime) {
        this.dateStartTime = dateStartTime;
    }

    public String getDateEndTime() {
        return dateEndTime;
    }

    public void setDateEndTime(String dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDateTemplateId() {
        return dateTemplateId;
    }

    public void setDateTemplateId(String dateTemplateId) {
        this.dateTemplateId = dateTemplateId;
    }
}
