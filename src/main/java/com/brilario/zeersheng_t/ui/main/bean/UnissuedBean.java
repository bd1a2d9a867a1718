/*
 * Holds one record of amounts by income category with the same category names as MyIncome, but
 * typed as int, with an extra allAdd, an int status and a long day. Unlike MyIncome, the getters
 * return the primitives directly, so a missing amount reads as 0 rather than "0.00". Every
 * accessor is a plain read or write, and nothing ties one field to another.
 */
package com.brilario.zeersheng_t.ui.main.bean;

public class UnissuedBean {

    private String id;
    private String teacherId;
    /**
     * allAdd is stored on its own; no setter recomputes it when a category amount changes.
     */
    private int allAdd;
    /**
     * The amounts are ints, so they hold only whole numbers and default to 0 when never set.
     */
    private int scholarship;
    private int onlineOnsultation;
    private int offlineOnsultation;
    private int offlineVolunteer;
    private int redEnvelopes;
    private int shareProfit;
    private int advertisingRevenue;
    private int negativeComment;
    private int refund;
    private int publicConsultation;
    private int other;
    private int payTaxes;
    /**
     * status is an int here but a String in MyIncome.
     */
    private int status;
    /**
     * day is a long here, while MyIncome keeps its day as a String, so values moving between the
     * two need a conversion.
     */
    private long day;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getAllAdd() {
        return allAdd;
    }

    public void setAllAdd(int allAdd) {
        this.allAdd = allAdd;
    }

    public int getScholarship() {
        return scholarship;
    }

    public void setScholarship(int scholarship) {
        this.scholarship = scholarship;
    }

    public int getOnlineOnsultation() {
        return onlineOnsultation;
    }

    public void setOnlineOnsultation(int onlineOnsultation) {
        this.onlineOnsultation = onlineOnsultation;
    }

    public int getOfflineOnsultation() {
        return offlineOnsultation;
    }

    public void setOfflineOnsultation(int offlineOnsultation) {
        this.offlineOnsultation = offlineOnsultation;
    }

    public int getOfflineVolunteer() {
        return offlineVolunteer;
    }

    public void setOfflineVolunteer(int offlineVolunteer) {
        this.offlineVolunteer = offlineVolunteer;
    }

    public int getRedEnvelopes() {
        return redEnvelopes;
    }

    public void setRedEnvelopes(int redEnvelopes) {
        this.redEnvelopes = redEnvelopes;
    }

    public int getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(int shareProfit) {
        this.shareProfit = shareProfit;
    }

    public int getAdvertisingRevenue() {
        return advertisingRevenue;
    }

    public void setAdvertisingRevenue(int advertisingRevenue) {
        this.advertisingRevenue = advertisingRevenue;
    }

    public int getNegativeComment() {
        return negativeComment;
    }

    public void setNegativeComment(int negativeComment) {
        this.negativeComment = negativeComment;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getPublicConsultation() {
        return publicConsultation;
    }

    public void setPublicConsultation(int publicConsultation) {
        this.publicConsultation = publicConsultation;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public int getPayTaxes() {
        return payTaxes;
    }

    public void setPayTaxes(int payTaxes) {
        this.payTaxes = payTaxes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }
}
