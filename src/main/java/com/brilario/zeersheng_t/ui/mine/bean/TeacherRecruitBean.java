/*
 * One teacher recruit entry; TeacherRecruitAdapter shows title, teacherName and content.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

public class TeacherRecruitBean {
    /**
     * Not displayed by TeacherRecruitAdapter; it stays with the bean so the entry can still be
     * identified.
     */
    private String id;
    private String teacherName;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
