/*
 * This class is used both when reading answers and when writing a request body. Every field name
 * is therefore also a JSON key, and renaming a field changes the wire format in both directions.
 */
package com.brilario.zeersheng_t.ui.main.bean;

/**
 * One bookable slot of a reserved date; also the request body of majorReservationDateBo.
 */
public class AppointmentBean {
    private String id;
    private String reservationDateId;
    /**
     * time, start and end are kept as server text; nothing here parses them or checks their order.
     */
    private String time;
    private String start;
    private String end;
    /**
     * price is a double, so decimal amounts are approximate in binary. For example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double price;
    /**
     * status is a string here, while PartTimeBean.ItemVOListBean keeps its status as an int.
     */
    private String status;
    private String userAvatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReservationDateId() {
        return reservationDateId;
    }

    public void setReservationDateId(String reservationDateId) {
        this.reservationDateId = reservationDateId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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
}
