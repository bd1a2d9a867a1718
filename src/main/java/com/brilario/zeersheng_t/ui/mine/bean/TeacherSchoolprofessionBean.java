/*
 * Holds a teacher's school and profession strings plus attention and fan counts, all as text.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

/**
 * Every field starts as an empty string, so the getters return an empty string rather than null
 * unless something writes null.
 */
public class TeacherSchoolprofessionBean {

    /**
     * attention :
     * benkexuexiao :
     * benkezhuanye :
     * boshixuexiao :
     * collegeName :
     * fansNum :
     * schoolName :
     * suoshixuexiao :
     */

    private String attention="";
    private String benkexuexiao="";
    private String benkezhuanye="";
    private String boshixuexiao="";
    private String collegeName="";
    /**
     * fansNum and attention are text rather than numbers, so any arithmetic needs parsing, and the
     * empty default makes Integer.parseInt throw NumberFormatException.
     */
    private String fansNum="";
    private String schoolName="";
    private String suoshixuexiao="";

    public String getAttention() {
        return attention;
    }

    /**
     * Accepts null as given; only the field initializers supply the empty default, so a setter
     * call can still make the getter return null.
     */
    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getBenkexuexiao() {
        return benkexuexiao;
    }

    public void setBenkexuexiao(String benkexuexiao) {
        this.benkexuexiao = benkexuexiao;
    }

    public String getBenkezhuanye() {
        return benkezhuanye;
    }

    public void setBenkezhuanye(String benkezhuanye) {
        this.benkezhuanye = benkezhuanye;
    }

    public String getBoshixuexiao() {
        return boshixuexiao;
    }

    public void setBoshixuexiao(String boshixuexiao) {
        this.boshixuexiao = boshixuexiao;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSuoshixuexiao() {
        return suoshixuexiao;
    }

    public void setSuoshixuexiao(String suoshixuexiao) {
        this.suoshixuexiao = suoshixuexiao;
    }
}
