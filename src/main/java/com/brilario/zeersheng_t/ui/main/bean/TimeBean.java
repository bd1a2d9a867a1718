/*
 * Plain data for one day: the outer bean pairs a date string and a weekday number with two lists
 * of the nested Time record, and nothing here keeps the two lists in step.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

/**
 * All slots of a day (allList) and the ones already chosen (choiceList).
 */
public class TimeBean {
    /**
     * Free text; no format is checked here.
     */
    private String time;
    private int week;
    private List<Time> allList;
    /**
     * A separate list from allList; Time has no equals, so finding a chosen slot in allList has to
     * compare fields such as id.
     */
    private List<Time> choiceList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public List<Time> getAllList() {
        return allList;
    }

    public void setAllList(List<Time> allList) {
        this.allList = allList;
    }

    public List<Time> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<Time> choiceList) {
        this.choiceList = choiceList;
    }

    /**
     * One slot; unlike PersonalizedCustomizationBean.WeekDay, its id is an int and its price a
     * float.
     */
    public static class Time {
        private int id;
        private String start;
        private String end;
        /**
         * Converting this to WeekDay's int price with a cast truncates, e.g. 99.9f becomes 99.
         */
        private float price;
        private int status;
        private String userAvatar;
        private int type;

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

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
