/*
 * Three display strings per income row; IncomeAdapter copies title, day and amount unchanged into
 * their text views.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

/**
 * One row of the income detail list: category, day and amount.
 */
public class IncomeItemBean {
    private String title;
    private String day;
    /**
     * Kept as text, so any sign, decimals or currency mark must already be in the string.
     */
    private String amount;

    public IncomeItemBean(String title, String day, String amount) {
        this.title = title;
        this.day = day;
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
