/*
 * Maps a JSON object whose keys are the strings "1" through "7" onto seven lists of
 * PersonalizedCustomizationBean.WeekDay. Gson's @SerializedName sends each numeric key to the
 * matching scheduleN field. The getters and setters only read and replace those lists; nothing
 * here orders, merges or validates them.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyCustomeList implements Serializable {

    /**
     * Gson binds the key "1" to this field, so renaming the Java field is harmless but changing
     * the annotation value breaks the mapping. A key missing from the JSON leaves its field null,
     * so callers must check each list before iterating.
     */
    @SerializedName("1")
    private List<PersonalizedCustomizationBean.WeekDay> schedule1;

    @SerializedName("2")
    private List<PersonalizedCustomizationBean.WeekDay> schedule2;

    @SerializedName("3")
    private List<PersonalizedCustomizationBean.WeekDay> schedule3;

    @SerializedName("4")
    private List<PersonalizedCustomizationBean.WeekDay> schedule4;

    @SerializedName("5")
    private List<PersonalizedCustomizationBean.WeekDay> schedule5;

    @SerializedName("6")
    private List<PersonalizedCustomizationBean.WeekDay> schedule6;

    /**
     * The last of the seven keys. A key such as "8" in the JSON has no field here, and Gson skips
     * it by default.
     */
    @SerializedName("7")
    private List<PersonalizedCustomizationBean.WeekDay> schedule7;



    /**
     * Each getter returns the stored list itself, not a copy, so changes a caller makes to it show
     * up in this object.
     */
    public List<PersonalizedCustomizationBean.WeekDay> getSchedule1() {
        return schedule1;
    }

    public void setSchedule1(List<PersonalizedCustomizationBean.WeekDay> schedule1) {
        this.schedule1 = schedule1;
    }

    public List<PersonalizedCustomizationBean.WeekDay> getSchedule2() {
        return schedule2;
    }

    public void setSchedule2(List<PersonalizedCustomizationBean.WeekDay> schedule2) {
        this.schedule2 = schedule2;
    }

    public List<PersonalizedCustomizationBean.WeekDay> getSchedule3() {
        return schedule3;
    }

    public void setSchedule3(List<PersonalizedCustomizationBean.WeekDay> schedule3) {
        this.schedule3 = schedule3;
    }

    public List<PersonalizedCustomizationBean.WeekDay> getSchedule4() {
        return schedule4;
    }

    public void setSchedule4(List<PersonalizedCustomizationBean.WeekDay> schedule4) {
        this.schedule4 = schedule4;
    }

    public List<PersonalizedCustomizationBean.WeekDay> getSchedule5() {
        return schedule5;
    }

    public void setSchedule5(List<PersonalizedCustomizationBean.WeekDay> schedule5) {
        this.schedule5 = schedule5;
    }

    public List<PersonalizedCustomizationBean.WeekDay> getSchedule6() {
        return schedule6;
    }

    public void setSchedule6(List<PersonalizedCustomizationBean.WeekDay> schedule6) {
        this.schedule6 = schedule6;
    }

    public List<PersonalizedCustomizationBean.WeekDay> getSchedule7() {
        return schedule7;
    }

    public void setSchedule7(List<PersonalizedCustomizationBean.WeekDay> schedule7) {
        this.schedule7 = schedule7;
    }
}
