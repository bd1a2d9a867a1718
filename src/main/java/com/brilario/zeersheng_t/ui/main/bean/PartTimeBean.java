/*
 * One day of slots as read from the server, with a nested class for each slot. Each slot also
 * carries a select flag that exists only on the device. The flag is transient, so Gson neither
 * reads it from JSON nor writes it, and it is false on every freshly parsed slot.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

/**
 * One day of the teacher's bookable slots; week is 1 (Monday) to 7 (Sunday).
 */
public class PartTimeBean {
    private int week;
    private String time;
    /**
     * This is null when the answer has no such key.
     */
    private List<ItemVOListBean> itemVOList;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ItemVOListBean> getItemVOList() {
        return itemVOList;
    }

    public void setItemVOList(List<ItemVOListBean> itemVOList) {
        this.itemVOList = itemVOList;
    }

    /**
     * The class is static so that Gson can build slots without an enclosing PartTimeBean.
     */
    public static class ItemVOListBean {
        private String start;
        private String end;
        /**
         * price is text here, not a number, so sums or comparisons need parsing first.
         */
        private String price;
        private String img;
        /**
         * status is an int code; its values are not defined in this class.
         */
        private int status;
        /**
         * Selection lives only on this object. Re-fetching the day produces new slots with select
         * false again.
         */
        private transient boolean select;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
