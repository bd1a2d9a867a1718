/*
 * Paging request: page and size come from the only constructor, and teacherId is set separately.
 */
package com.brilario.zeersheng_t.ui.main.bean;

public class ZixunDynamicPage {
    private int page;
    private int size;
    /**
     * Stays 0 until setTeacherId is called; as an int it cannot be absent, so 0 and unset look the
     * same.
     */
    private int teacherId;

    public ZixunDynamicPage(int page, int size) {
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

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
