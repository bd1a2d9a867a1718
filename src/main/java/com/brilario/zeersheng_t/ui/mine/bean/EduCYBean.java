package com.brilario.zeersheng_t.ui.mine.bean;

/**
 * Plain holder of a title, an image string and a created string, each null until set; no parsing
 * or checks are done here.
 */
public class EduCYBean {
    private String title;
    private String img;
    private String created;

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
}
