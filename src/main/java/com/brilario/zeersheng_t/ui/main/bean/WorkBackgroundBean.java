/*
 * Holds a teacher's study and work history as a list of College entries plus a list of
 * visiting-scholar strings, and turns entries into display text. Four getters each pick the entry
 * at a fixed position from 0 to 3 and format it through getCollegeText. A null list, or one too
 * short for that position, yields "". The order of teacherCollegeList therefore decides which
 * entry each getter shows, and College's type field is never consulted.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

public class WorkBackgroundBean {
    private List<College> teacherCollegeList;
    private List<String> teacherVisitingScholarExperience;

    /**
     * An inner, non-static class, so each College instance is tied to an enclosing
     * WorkBackgroundBean.
     */
    public class College {
        private String type;
        private String schoolName;
        private List<String> professionName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public List<String> getProfessionName() {
            return professionName;
        }

        public void setProfessionName(List<String> professionName) {
            this.professionName = professionName;
        }
    }

    public String getBenKeText() {
        // Index 0. The size() > 0 check guards the get, so an empty list returns "" instead of
        // throwing.
        if (teacherCollegeList != null && teacherCollegeList.size() > 0) return getCollegeText(teacherCollegeList.get(0));
        return "";
    }

    public String getShuoShiText() {
        if (teacherCollegeList != null && teacherCollegeList.size() > 1) return getCollegeText(teacherCollegeList.get(1));
        return "";
    }

    public String getBoShiText() {
        if (teacherCollegeList != null && teacherCollegeList.size() > 2)  return getCollegeText(teacherCollegeList.get(2));
        return "";
    }

    public String getNowJobText() {
        // Index 3 needs at least four entries. With three, this returns "" while the three earlier
        // getters still return text.
        if (teacherCollegeList != null && teacherCollegeList.size() > 3)  return getCollegeText(teacherCollegeList.get(3));
        return "";
    }

    /**
     * Appends the school label, the school name, a newline, the major label, then each major
     * followed by "、", and finally drops the trailing "、". Example: school A with majors [X, Y]
     * gives "学校：A\n专业：X、Y". With a null or empty majors list, the text ends right after the major
     * label.
     */
    private String getCollegeText(College college) {
        String text = "学校：";
        // An absent school or majors list leaves its line empty after the label.
        text = text.concat(college.getSchoolName() == null ? "" : college.getSchoolName()).concat("\n");
        text = text.concat("专业：");
        if (college.getProfessionName() != null) {
            for (String item : college.getProfessionName()) {
                text = text.concat(item).concat("、");
            }
        }
        if (text.endsWith("、")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    public List<College> getTeacherCollegeList() {
        return teacherCollegeList;
    }

    public void setTeacherCollegeList(List<College> teacherCollegeList) {
        this.teacherCollegeList = teacherCollegeList;
    }

    public List<String> getTeacherVisitingScholarExperience() {
        return teacherVisitingScholarExperience;
    }

    public void setTeacherVisitingScholarExperience(List<String> teacherVisitingScholarExperience) {
        this.teacherVisitingScholarExperience = teacherVisitingScholarExperience;
    }
}
