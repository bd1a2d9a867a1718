/*
 * Two-level holder: a major name plus a nested list whose entries each pair a school-and-college
 * name with a frequency count.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

/**
 * A major a user consulted on, with the school/college pairs and how often.
 */
public class MajorModel {
    private String professionalName;
    /**
     * This stays null when the answer omits the key, because Gson does not create an empty list.
     */
    private List<ListBean> list;

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The class is static so that Gson can create entries without an enclosing MajorModel
     * instance.
     */
    public static class ListBean {
        private String schoolAndCollegeName;
        /**
         * frequency defaults to 0 when the answer leaves it out.
         */
        private int frequency;

        public String getSchoolAndCollegeName() {
            return schoolAndCollegeName;
        }

        public void setSchoolAndCollegeName(String schoolAndCollegeName) {
            this.schoolAndCollegeName = schoolAndCollegeName;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }
    }
}
