/*
 * Plain holder for one article row read by Gson. It has a getter and setter per field and no
 * logic.
 */
package com.brilario.zeersheng_t.ui.main.bean;

/**
 * One consultation article of a college.
 */
public class CollageInformationBean {
    /**
     * id is text, so it is passed on and compared as a string rather than a number.
     */
    private String id;
    private String title;
    private String image;
    private String created;
    /**
     * Each row carries its own school and college names.
     */
    private String schoolName;
    private String collegeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }
}
