/*
 * Holds one research paper entry for a teacher, with both ids kept as strings.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

public class Paper {
    private String id;
    private String researchPaper;
    private String teacherId;  // 老师id
    /**
     * Takes only the paper text and the teacher id, so id stays null until setId is called and a
     * freshly built Paper carries no id.
     */
    public Paper(String researchPaper,String teacherId){
        super();
        this.researchPaper=researchPaper;
        this.teacherId=teacherId;
    }


    /**
     * id : 351
     * researchPaper : -363293634
     * teacherId : 536891
     */



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResearchPaper() {
        return researchPaper;
    }

    public void setResearchPaper(String researchPaper) {
        this.researchPaper = researchPaper;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
