/*
 * Holds a teacher's level summary: point and activity counters, identity fields and a list of
 * per-course point entries. It is a plain holder with paired getters and setters and no checks, so
 * any value set is returned as is. Counters default to 0, and the strings and the list default to
 * null when nothing sets them.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

/**
 * 我的等级
 */
public class MyLeve {

    /**
     * annualPoints : 0
     * level : 0
     * messageActivities : 0
     * onlineConsultation : 0
     * publicBenefitActivities : 0
     * recommendation : 0
     * teacherId : 0
     * teacherName : 高朋尊享
     * teacherSex : 空
     * writeArticle : 0
     * myLevelBos : []
     */

    private int annualPoints;
    /**
     * An int, so a missing value reads as level 0 and cannot be told apart from a real 0.
     */
    private int level;
    private int messageActivities;
    private int onlineConsultation;
    private int publicBenefitActivities;
    private int recommendation;
    /**
     * Not in the sample above; it stays null unless set, so display code must allow for a missing
     * avatar.
     */
    private String teacherAvatar;
    private int teacherId;
    private String teacherName;
    private String teacherSex;
    private int writeArticle;
    /**
     * Null until set, not an empty list, so callers looping over it need a null check.
     */
    private List<MyLevelBosBean> myLevelBos;

    public int getAnnualPoints() {
        return annualPoints;
    }

    public void setAnnualPoints(int annualPoints) {
        this.annualPoints = annualPoints;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMessageActivities() {
        return messageActivities;
    }

    public void setMessageActivities(int messageActivities) {
        this.messageActivities = messageActivities;
    }

    public int getOnlineConsultation() {
        return onlineConsultation;
    }

    public void setOnlineConsultation(int onlineConsultation) {
        this.onlineConsultation = onlineConsultation;
    }

    public int getPublicBenefitActivities() {
        return publicBenefitActivities;
    }

    public void setPublicBenefitActivities(int publicBenefitActivities) {
        this.publicBenefitActivities = publicBenefitActivities;
    }

    public int getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(int recommendation) {
        this.recommendation = recommendation;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherSex() {
        return teacherSex;
    }

    public void setTeacherSex(String teacherSex) {
        this.teacherSex = teacherSex;
    }

    public int getWriteArticle() {
        return writeArticle;
    }

    public void setWriteArticle(int writeArticle) {
        this.writeArticle = writeArticle;
    }

    public List<MyLevelBosBean> getMyLevelBos() {
        return myLevelBos;
    }

    public void setMyLevelBos(List<MyLevelBosBean> myLevelBos) {
        this.myLevelBos = myLevelBos;
    }

    /**
     * One course entry: the course name, a purchase time kept as a plain string, cumulative
     * points, points gained and an id.
     */
    public static class MyLevelBosBean {
        /**
         * buyingCoursesTime : 2019/12/24
         * courseName : 导师课程：论文写作和高质量论文的发表
         * cumulativePoints : 100
         * id : 10
         */

        private String buyingCoursesTime;
        private String courseName;
        /**
         * A running total kept apart from getPoints; nothing here computes one from the other.
         */
        private int cumulativePoints;
        /**
         * Because the field is named getPoints, its accessors become getGetPoints and
         * setGetPoints; renaming the field means renaming both accessors to keep the bean naming
         * pair.
         */
        private int getPoints;

        public int getGetPoints() {
            return getPoints;
        }

        public void setGetPoints(int getPoints) {
            this.getPoints = getPoints;
        }

        /**
         * Declared after the accessors above, but placement has no effect: it is an ordinary
         * instance field that defaults to 0.
         */
        private int id;

        public String getBuyingCoursesTime() {
            return buyingCoursesTime;
        }

        public void setBuyingCoursesTime(String buyingCoursesTime) {
            this.buyingCoursesTime = buyingCoursesTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCumulativePoints() {
            return cumulativePoints;
        }

        public void setCumulativePoints(int cumulativePoints) {
            this.cumulativePoints = cumulativePoints;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
