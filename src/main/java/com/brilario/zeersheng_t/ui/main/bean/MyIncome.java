/*
 * Holds one income record entirely as strings: identifiers, time fields, a status, a day, amounts
 * by income category and a total. The amount and total getters pass their field through check, so
 * a null or empty amount reads as "0.00". The id, teacher, time, status and day getters return the
 * raw value, which may be null. Setters store whatever they receive, so the substitution happens
 * on every read rather than once on write.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MyIncome implements Serializable {
    /**
     * Every field is a String, so amounts are never parsed or summed here.
     */
    private String id;
    private String incomeTime;
    private String createTime;
    private String teacherId;
    private String scholarship;
    private String onlineOnsultation;
    private String offlineOnsultation;
    private String offlineVolunteer;
    private String redEnvelopes;
    private String shareProfit;
    private String advertisingRevenue;
    private String negativeComment;
    private String refund;
    private String payTaxes;
    private String publicConsultation;
    private String other;
    /**
     * status, day and the time fields come back raw from their getters and may be null.
     */
    private String status;
    private String total;
    private String day;

    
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

    /**
     * Null or "" yields "0.00". Any other string, including whitespace or non-numeric text, is
     * returned as it is.
     */
    public String getScholarship() {
        return check(scholarship);
    }

    public void setScholarship(String scholarship) {
        this.scholarship = scholarship;
    }

    public String getOnlineOnsultation() {
        return check(onlineOnsultation);
    }

    public void setOnlineOnsultation(String onlineOnsultation) {
        this.onlineOnsultation = onlineOnsultation;
    }

    public String getOfflineOnsultation() {
        return check(offlineOnsultation);
    }

    public void setOfflineOnsultation(String offlineOnsultation) {
        this.offlineOnsultation = offlineOnsultation;
    }

    public String getOfflineVolunteer() {
        return check(offlineVolunteer);
    }

    public void setOfflineVolunteer(String offlineVolunteer) {
        this.offlineVolunteer = offlineVolunteer;
    }

    public String getRedEnvelopes() {
        return check(redEnvelopes);
    }

    public void setRedEnvelopes(String redEnvelopes) {
        this.redEnvelopes = redEnvelopes;
    }

    public String getShareProfit() {
        return check(shareProfit);
    }

    public void setShareProfit(String shareProfit) {
        this.shareProfit = shareProfit;
    }

    public String getAdvertisingRevenue() {
        return check(advertisingRevenue);
    }

    public void setAdvertisingRevenue(String advertisingRevenue) {
        this.advertisingRevenue = advertisingRevenue;
    }

    public String getNegativeComment() {
        return check(negativeComment);
    }

    public void setNegativeComment(String negativeComment) {
        this.negativeComment = negativeComment;
    }

    public String getRefund() {
        return check(refund);
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getPublicConsultation() {
        return check(publicConsultation);
    }

    public void setPublicConsultation(String publicConsultation) {
        this.publicConsultation = publicConsultation;
    }

    public String getOther() {
        return check(other);
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPayTaxes() {
        return check(payTaxes);
    }

    public void setPayTaxes(String payTaxes) {
        this.payTaxes = payTaxes;
    }

    /**
     * Not routed through check, so an absent status reads as null, not "0.00".
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIncomeTime() {
        return incomeTime;
    }

    public void setIncomeTime(String incomeTime) {
        this.incomeTime = incomeTime;
    }

    /**
     * total is stored as received and never derived from the category amounts, so it reads "0.00"
     * when absent even if other amounts are set.
     */
    public String getTotal() {
        return check(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Shared by every amount getter. Example: null or "" returns "0.00", while "12.5" returns
     * "12.5" unchanged. Real values are therefore not reformatted to two decimals.
     */
    private String check(String value) {
        return TextUtils.isEmpty(value) ? "0.00" : value;
    }
}
