/*
 * Holds one article row with plain accessors: a numeric id and four text fields that Gson fills by
 * field name.
 */
package com.brilario.zeersheng_t.ui.education.bean;

public class EducationArticleBean {
    /**
     * id is an int, so a missing value reads as 0.
     */
    private int id;
    private String title;
    private String img;
    /**
     * created keeps the server's text as it arrives; nothing here parses it as a date.
     */
    private String created;
    private String educationNumberName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEducationNumberName() {
        return educationNumberName;
    }

    public void setEducationNumberName(String educationNumberName) {
        this.educationNumberName = educationNumberName;
    }
}
