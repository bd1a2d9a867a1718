/*
 * Pairs one reason text, set by the constructor, with a selection flag that starts false and
 * changes only through setSelect.
 */
package com.brilario.zeersheng_t.ui.main.report.bean;

public class ReportReson {
    private String reson;
    private boolean select;

    public ReportReson(String reson) {
        this.reson = reson;
    }

    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
