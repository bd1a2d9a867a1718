/*
 * Carries one consultation order as a Serializable object, so it can be handed over as a single
 * value. Almost every value, money, times and the unread count included, is a String and is passed
 * on unparsed; only status is an int and reported a boolean. toString prints the identifying
 * fields, status and times, and leaves out the contact, money and free-text fields.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.io.Serializable;

/**
 * One consultation order; status 0 unpaid, 1 paid, 2 refunded, 4 finished early, 9 done, -1 cancelled.
 */
public class ZuxunDynamicBean implements Serializable {
    private String orderId;
    private String userId;
    private String userName;
    private String userAvatar;
    private String userCity;
    private String tel;
    private String type;
    private String schoolName;
    private String collegeName;
    /**
     * Money kept as text; arithmetic needs parsing, and a null or non-numeric value fails at that
     * point rather than here.
     */
    private String total;
    private String price;
    /**
     * Three separate time strings with no format enforced here, so comparing or ordering them
     * depends on how they were written.
     */
    private String dateTime;
    private String dateStartTime;
    private String dateEndTime;
    /**
     * 0 is both 'unpaid' and the default of an int that was never set, so a missing status reads
     * as unpaid.
     */
    private int status;
    /**
     * A count held as a String; it is null when never set, not 0.
     */
    private String unread;
    private String context;
    private String content;
    private String scope;
    /**
     * false until setReported is called.
     */
    private boolean reported;

    /**
     * The only constructor; every field starts null, 0 or false and is filled through setters.
     */
    public ZuxunDynamicBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public String toString() {
        // Only these seven values are printed; null Strings appear as the word null through
        // concatenation.
        return "ZuxunDynamicBean{orderId='" + orderId + "', userId='" + userId
                + "', userName='" + userName + "', status=" + status
                + ", dateTime='" + dateTime + "', dateStartTime='" + dateStartTime
                + "', dateEndTime='" + dateEndTime + "'}";
    }
}
