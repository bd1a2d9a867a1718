/*
 * Holds a teacher's full detail: identity, level, counters, education strings, the college the
 * teacher joined, and several string lists. It implements Serializable, as does its nested college
 * type, so the whole object can be written as one stream or passed in a Bundle or Intent extra.
 * Every accessor returns or stores the field directly, with no list copying or validation, and
 * fields left unset read as 0 or null. With no explicit serialVersionUID, adding or removing
 * fields changes the computed one, so streams written before such a change fail to read back.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 导师详情
 */
public class TeacherDetailBean implements Serializable {

    /**
     * teacherId : 536873
     * level : 1
     * teacherPosition : 老师
     * teacherConsultationTimes : 999
     * teacherRaiseIndex : 1000
     * teacherStyle : "标准1","犀利2"
     * undergraduate : 重庆西南学院大学 文科本科 学士 1997-07-04
     * degree : 重庆师范大学 文科本科 学士 1996-07-04
     * phd : 中国人民大学 文科本科 博士 1993-07-04
     * teacherVisitingScholarExperience : ["清华大学 北京大学 威斯康星州立大学 犀利中文","东京的非还有是否"]
     * inaugurationCollege : {"collegeId":"","collegeName":"","schoolName":"","schoolProvince":"","schoolCity":"","schoolAvatar":"","schoolLabel":[],"collegeLabel":[],"schoolBackground":""}
     * teacherLabel : ["社会人大党员","欢化天地不分家"]
     * teacherResearchPaper : ["课程", "课程（办工自动化与本科教学和研究）"]
     */

    private int teacherId;
    /**
     * teacherName, teacherAvatar, teacherPersonalProfile and collegeList are not in the sample
     * above; they are null unless set.
     */
    private String teacherName;
    private String teacherAvatar;
    private int level;
    private String teacherPosition;
    /**
     * Plain int counters: a value such as 999 in the sample is stored as is, with no cap or
     * formatting.
     */
    private int teacherConsultationTimes;
    private int teacherRaiseIndex;
    private String teacherPersonalProfile;
    /**
     * Each education field is a single string; the sample packs school, category and degree into
     * it, separated by spaces, and nothing here splits the parts.
     */
    private String undergraduate;
    private String degree;
    private String phd;
    /**
     * Must stay Serializable along with this class, because a non-serializable field type here
     * would make writing the outer object throw NotSerializableException.
     */
    private InaugurationCollegeBean inaugurationCollege;
    /**
     * Declared as List, so the object actually stored must be serializable too, or serializing the
     * bean fails at run time.
     */
    private List<String> teacherVisitingScholarExperience;
    private List<String> teacherLabel;
    private List<String> teacherResearchPaper;
    /**
     * A list of strings, though the sample above writes the style as quoted comma-separated
     * values; each element is one style label.
     */
    private List<String> teacherStyle;
    private List<String> collegeList;

    public List<String> getTeacherStyle() {
        return teacherStyle;
    }

    public void setTeacherStyle(List<String> teacherStyle) {
        this.teacherStyle = teacherStyle;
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

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTeacherPosition() {
        return teacherPosition;
    }

    public void setTeacherPosition(String teacherPosition) {
        this.teacherPosition = teacherPosition;
    }

    public int getTeacherConsultationTimes() {
        return teacherConsultationTimes;
    }

    public void setTeacherConsultationTimes(int teacherConsultationTimes) {
        this.teacherConsultationTimes = teacherConsultationTimes;
    }

    public int getTeacherRaiseIndex() {
        return teacherRaiseIndex;
    }

    public void setTeacherRaiseIndex(int teacherRaiseIndex) {
        this.teacherRaiseIndex = teacherRaiseIndex;
    }

    public String getTeacherPersonalProfile() {
        return teacherPersonalProfile;
    }

    public void setTeacherPersonalProfile(String teacherPersonalProfile) {
        this.teacherPersonalProfile = teacherPersonalProfile;
    }

    public String getUndergraduate() {
        return undergraduate;
    }

    public void setUndergraduate(String undergraduate) {
        this.undergraduate = undergraduate;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getPhd() {
        return phd;
    }

    public void setPhd(String phd) {
        this.phd = phd;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<String> getTeacherVisitingScholarExperience() {
        return teacherVisitingScholarExperience;
    }

    public void setTeacherVisitingScholarExperience(List<String> teacherVisitingScholarExperience) {
        this.teacherVisitingScholarExperience = teacherVisitingScholarExperience;
    }

    public InaugurationCollegeBean getInaugurationCollege() {
        return inaugurationCollege;
    }

    public void setInaugurationCollege(InaugurationCollegeBean inaugurationCollege) {
        this.inaugurationCollege = inaugurationCollege;
    }

    public List<String> getTeacherLabel() {
        return teacherLabel;
    }

    public void setTeacherLabel(List<String> teacherLabel) {
        this.teacherLabel = teacherLabel;
    }

    public List<String> getTeacherResearchPaper() {
        return teacherResearchPaper;
    }

    public void setTeacherResearchPaper(List<String> teacherResearchPaper) {
        this.teacherResearchPaper = teacherResearchPaper;
    }

    public List<String> getCollegeList() {
        return collegeList;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setCollegeList(List<String> collegeList) {
        this.collegeList = collegeList;
    }

    /**
     * Static, so it can be created and serialized without a TeacherDetailBean instance; a
     * non-static inner class would also carry a hidden reference to the outer object.
     */
    public static class InaugurationCollegeBean implements Serializable {
        /**
         * collegeId :
         * collegeName :
         * schoolName :
         * schoolProvince :
         * schoolCity :
         * schoolAvatar :
         * schoolLabel : []
         * collegeLabel : []
         * schoolBackground :
         */

        private String collegeId;
        /**
         * All college and school fields are strings, the id included, so id comparisons use string
         * equality rather than numbers.
         */
        private String collegeName;
        private String schoolName;
        private String schoolProvince;
        private String schoolCity;
        private String schoolAvatar;
        private String schoolBackground;
        /**
         * schoolLabel and collegeLabel are lists, empty in the sample; when never set they are
         * null rather than empty.
         */
        private List<String> schoolLabel;
        private List<String> collegeLabel;

        public String getCollegeId() {
            return collegeId;
        }

        public void setCollegeId(String collegeId) {
            this.collegeId = collegeId;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public void setCollegeName(String collegeName) {
            this.collegeName = collegeName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolBackground() {
            return schoolBackground;
        }

        public void setSchoolBackground(String schoolBackground) {
            this.schoolBackground = schoolBackground;
        }

        public String getSchoolAvatar() {
            return schoolAvatar;
        }

        public void setSchoolAvatar(String schoolAvatar) {
            this.schoolAvatar = schoolAvatar;
        }

        public String getSchoolProvince() {
            return schoolProvince;
        }

        public void setSchoolProvince(String schoolProvince) {
            this.schoolProvince = schoolProvince;
        }

        public String getSchoolCity() {
            return schoolCity;
        }

        public void setSchoolCity(String schoolCity) {
            this.schoolCity = schoolCity;
        }

        public List<String> getSchoolLabel() {
            return schoolLabel;
        }

        public void setSchoolLabel(List<String> schoolLabel) {
            this.schoolLabel = schoolLabel;
        }

        public List<String> getCollegeLabel() {
            return collegeLabel;
        }

        public void setCollegeLabel(List<String> collegeLabel) {
            this.collegeLabel = collegeLabel;
        }
    }
}
