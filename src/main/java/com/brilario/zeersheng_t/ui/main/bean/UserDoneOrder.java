/*
 * Plain data for one finished consultation shown in a user's history. Every scalar value, price
 * included, is a String, so numbers reach callers as text and nothing here parses or checks them.
 * Categories come as a list of ListBean objects, each wrapping one name.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

/**
 * A finished consultation of a user, as listed in the user's history.
 */
public class UserDoneOrder {
    private String time;
    private String tip;
    private String teacherName;
    private String teacherAvatar;
    private String schoolName;
    private String collegeName;
    /**
     * context and content are two separate text fields; neither is derived from the other.
     */
    private String context;
    private String content;
    /**
     * Held as text, so a blank or non-numeric value is passed on unchanged.
     */
    private String price;
    private String scope;
    /**
     * Null until setList is called, so callers must handle null as well as an empty list.
     */
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each entry wraps only a category name, read through getCategoryName.
     */
    public static class ListBean {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
