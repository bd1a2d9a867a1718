/*
 * Holds an education entrepreneurship response: a top list and one content block whose shape the
 * sample JSON in the comments shows. It has no logic, and its fields stay null or 0 until set.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

/**
 * 教育创业
 */
public class EducationEntrepreneurshipBean {

    /**
     * top
     */
    private List<EduCYBean> top;
    /**
     * content : {"educationEntrepreneurship":"","type":0}
     */

    private EducationContent content;

    public List<EduCYBean> getTop() {
        return top;
    }

    public void setTop(List<EduCYBean> top) {
        this.top = top;
    }

    public EducationContent getContent() {
        return content;
    }

    public void setContent(EducationContent content) {
        this.content = content;
    }

    public static class EducationContent {
        /**
         * educationEntrepreneurship :
         * type : 0
         */

        private String educationEntrepreneurship;
        /**
         * Reads zero both when the source sends 0 and when the field is never set, so the two
         * cases cannot be told apart here.
         */
        private int type;

        public String getEducationEntrepreneurship() {
            return educationEntrepreneurship;
        }

        public void setEducationEntrepreneurship(String educationEntrepreneurship) {
            this.educationEntrepreneurship = educationEntrepreneurship;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
