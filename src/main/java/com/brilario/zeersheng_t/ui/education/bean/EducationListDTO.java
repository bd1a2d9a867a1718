/*
 * Follows the same paging rules as ArticleDTO but adds a type that is set at construction and sent
 * with every page.
 */
package com.brilario.zeersheng_t.ui.education.bean;

import com.brilario.zeersheng_t.base.Constants;

/**
 * Paging request body of getEducationList; type is the article category 1 to 4.
 */
public class EducationListDTO {
    private int type;
    private int page;
    private int size;

    /**
     * Every new instance starts at PAGE_START with PAGE_SIZE items. Only type comes from the
     * caller, and its range is not checked here.
     */
    public EducationListDTO(int type) {
        this.type = type;
        this.page = Constants.PAGE_START;
        this.size = Constants.PAGE_SIZE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public void pageNext() {
        page++;
    }

    public void pageBack() {
        // This guard keeps the page from going below PAGE_START.
        if (page > Constants.PAGE_START) {
            page--;
        }
    }

    public void pageReset() {
        page = Constants.PAGE_START;
    }

    /**
     * Returns true only when page equals PAGE_START exactly, for example right after construction
     * or pageReset.
     */
    public boolean isFirstPage() {
        return page == Constants.PAGE_START;
    }
}
