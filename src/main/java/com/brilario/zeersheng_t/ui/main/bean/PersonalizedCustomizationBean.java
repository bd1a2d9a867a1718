/*
 * Carries one weekday of the weekly template and its slots as Serializable objects, so a whole
 * day, slots included, can be passed along as one value. The day bean owns the list of WeekDay
 * slots, and each slot holds its own week number. Nothing here keeps a slot's week equal to the
 * week of the day whose list holds it, so moving a slot between days means changing both.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One weekday of the weekly template (week 1 = Monday .. 7 = Sunday) with its slots.
 */
public class PersonalizedCustomizationBean implements Serializable {
    /**
     * Public, yet also wrapped by getWeek and setWeek, so it can be changed without going through
     * the setter.
     */
    public int week;
    private String week_str;
    private List<WeekDay> list;
    /**
     * transient, so Java serialization skips it and a deserialized day reads false until
     * setDataChanged is called again.
     */
    private transient boolean dataChanged;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getWeek_str() {
        return week_str;
    }

    public void setWeek_str(String week_str) {
        this.week_str = week_str;
    }

    public List<WeekDay> getList() {
        return list;
    }

    public void setList(List<WeekDay> list) {
        this.list = list;
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    /**
     * One template slot; also the request body of templateAdd / templateModify.
     */
    public static class WeekDay implements Serializable {
        private String id;
        private int week;
        private String start;
        private String end;
        private int price;

        public WeekDay() {
        }

        /**
         * Copies each field; all are Strings or ints, so setters called later on the copy leave
         * the other slot untouched.
         */
        public WeekDay(WeekDay other) {
            this.id = other.id;
            this.week = other.week;
            this.start = other.start;
            this.end = other.end;
            this.price = other.price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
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
    }
}
