/*
 * Holds one contact for mailing, made of name, tel and address, plus an id and a list of welfare
 * records. Every field is null until set, and getters return the stored objects themselves, so
 * changes to the returned list change this object.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

/**
 * Welfare info: the mailing contact and the welfare records.
 */
public class MyWelfare {
    private String id;
    private String name;
    private String tel;
    private String address;
    /**
     * Each entry names one welfare, its time and its order number; the list may be null when it
     * was never set.
     */
    private List<WelfareSBean> welfareS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<WelfareSBean> getWelfareS() {
        return welfareS;
    }

    public void setWelfareS(List<WelfareSBean> welfareS) {
        this.welfareS = welfareS;
    }

    /**
     * Static, so records can be created without an enclosing MyWelfare instance.
     */
    public static class WelfareSBean {
        private String welfare;
        private String welfareTime;
        /**
         * Stored as a string, so leading zeros or letters in an order number are kept.
         */
        private String orderNumber;

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getWelfareTime() {
            return welfareTime;
        }

        public void setWelfareTime(String welfareTime) {
            this.welfareTime = welfareTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
