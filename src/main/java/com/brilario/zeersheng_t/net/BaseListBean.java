package com.brilario.zeersheng_t.net;

import java.util.List;

/**
 * One page of a list: records of the page, total items, page size, current page and page count.
 */
public class BaseListBean<T> {

    /**
     * Gson fills these fields. records stays null when the answer has none, so check it before
     * use.
     */
    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
