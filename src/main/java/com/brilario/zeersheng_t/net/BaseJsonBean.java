package com.brilario.zeersheng_t.net;

/**
 * Envelope of the paged message answers: rows holds one page, pageTotal the number of pages.
 */
public class BaseJsonBean<T> {

    private int code;
    private String msg;
    private T rows;
    private int pageTotal;

    public boolean isCodeSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }

    /**
     * 0 when absent. CollegeDetailActivity compares this with the 1-based page it just loaded to
     * decide whether more remain.
     */
    public int getPageTotal() {
        return pageTotal;
    }
}
