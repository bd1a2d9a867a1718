/*
 * Holds one time slot of a date: its id, start and end strings, integer price, status and a user
 * avatar, each with a plain getter and setter. The selection flag is kept apart from the slot's
 * data.
 */
package com.brilario.zeersheng_t.view.dialog.bean;

/**
 * One template slot of a date; status "0" free, "2" booked.
 */
public class AddPartTimeBean {
    private int id;
    private String start;
    private String end;
    private int price;
    private String status;
    private String userAvatar;
    /**
     * Marked transient, so Java serialization skips it and a deserialized slot starts unselected.
     */
    private transient boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
