/*
 * Plain holder for one school/college choice plus an in-memory selection flag.
 */
package com.brilario.zeersheng_t.ui.main.bean;

/**
 * A school/college pair the teacher can switch to (cid = college id).
 */
public class SchoolCollageBean {
    private int cid;
    private String sname;
    private String cname;
    /**
     * Gson skips transient fields by default, so a bean it builds from JSON starts unselected, and
     * the flag changes only through setSelect.
     */
    private transient boolean select;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
