/*
 * Mutable paging body. CollegeDetailActivity serializes one instance for each teacherList request
 * and moves its page forward itself.
 */
package com.brilario.zeersheng_t.ui.main.bean;

/**
 * Paging request body of collegeConsultation: {page, size, collegeId}.
 */
public class CollagePageBean {
    private int page;
    private int size;
    private int collegeId;

    /**
     * collegeId is not a constructor argument, so it stays 0 until setCollegeId is called.
     */
    public CollagePageBean(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(int collegeId) {
        this.collegeId = collegeId;
    }
}
