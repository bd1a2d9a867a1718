package com.brilario.zeersheng_t.ui.main.report.bean;

import java.util.List;

/**
 * Request body of report: the order, the free-text reason and the chosen reason types.
 */
public class ReportBean {
    private String orderId;
    private String reason;
    /**
     * The chosen reason types as text. An empty list is still a valid value for this field.
     */
    private List<String> userType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getUserType() {
        return userType;
    }

    public void setUserType(List<String> userType) {
        this.userType = userType;
    }
}
