/*
 * Mutable paging state sent as a request body. It starts at Constants.PAGE_START with
 * Constants.PAGE_SIZE items and is moved between requests with pageNext, pageBack and pageReset.
 */
package com.brilario.zeersheng_t.ui.education.bean;

import com.brilario.zeersheng_t.base.Constants;

/**
 * Paging request body of getEducationArticleList.
 */
public class ArticleDTO {
    private int page;
    private int size;

    public ArticleDTO() {
        this.page = Constants.PAGE_START;
        this.size = Constants.PAGE_SIZE;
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

    /**
     * There is no upper bound here; the page number simply grows by one.
     */
    public void pageNext() {
        page++;
    }

    public void pageBack() {
        // The page never drops below the start page, so pageBack on the first page does nothing.
        if (page > Constants.PAGE_START) {
            page--;
        }
    }

    public void pageReset() {
        page = Constants.PAGE_START;
    }

    public boolean isFirstPage() {
        return page == Constants.PAGE_START;
    }
}
