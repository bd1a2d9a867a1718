/*
 * Plain holder for the detail answer of one article. Gson fills each field by its name, every
 * field has a getter and setter, and nothing here checks or derives a value.
 */
package com.brilario.zeersheng_t.ui.information.bean;

/**
 * Article detail; content is HTML and like is 1 when the current user liked it.
 */
public class ArticleDetailBean {
    private String title;
    private String author;
    private String created;
    /**
     * content holds the raw HTML string; nothing in this class escapes or parses it.
     */
    private String content;
    private String source;
    private String editor;
    /**
     * adsPictures is one string field, not a list.
     */
    private String adsPictures;
    /**
     * The three int fields default to 0 when the answer leaves them out. An absent like therefore
     * reads the same as not liked.
     */
    private int readNumber;
    private int likeNumber;
    private int like;
    /**
     * The three educationNumber fields arrive flat in the same answer rather than as a nested
     * object.
     */
    private String educationNumberImg;
    private String educationNumberName;
    private String educationNumberIntroduction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getAdsPictures() {
        return adsPictures;
    }

    public void setAdsPictures(String adsPictures) {
        this.adsPictures = adsPictures;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    /**
     * Returns the raw int; the class gives no boolean view of it, so callers compare it with 1
     * themselves.
     */
    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getEducationNumberImg() {
        return educationNumberImg;
    }

    public void setEducationNumberImg(String educationNumberImg) {
        this.educationNumberImg = educationNumberImg;
    }

    public String getEducationNumberName() {
        return educationNumberName;
    }

    public void setEducationNumberName(String educationNumberName) {
        this.educationNumberName = educationNumberName;
    }

    public String getEducationNumberIntroduction() {
        return educationNumberIntroduction;
    }

    public void setEducationNumberIntroduction(String educationNumberIntroduction) {
        this.educationNumberIntroduction = educationNumberIntroduction;
    }
}
