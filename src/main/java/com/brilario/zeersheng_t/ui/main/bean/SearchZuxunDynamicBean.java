/*
 * Uses Gson's @SerializedName to map a JSON object's keys "1" and "2" onto two lists of
 * ZuxunDynamicBean. An absent key leaves its list null, and each getter returns the stored list
 * itself.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchZuxunDynamicBean implements Serializable {

    @SerializedName("1")
    private List<ZuxunDynamicBean> dynamicGroup1;

    @SerializedName("2")
    private List<ZuxunDynamicBean> dynamicGroup2;

    public List<ZuxunDynamicBean> getDynamicGroup1() {
        return dynamicGroup1;
    }

    public void setDynamicGroup1(List<ZuxunDynamicBean> dynamicGroup1) {
        this.dynamicGroup1 = dynamicGroup1;
    }

    public List<ZuxunDynamicBean> getDynamicGroup2() {
        return dynamicGroup2;
    }

    public void setDynamicGroup2(List<ZuxunDynamicBean> dynamicGroup2) {
        this.dynamicGroup2 = dynamicGroup2;
    }
}
