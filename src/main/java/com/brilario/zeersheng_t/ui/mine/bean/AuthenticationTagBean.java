/*
 * Pairs a tag name with a selected flag; the one-argument constructor leaves the flag false, the
 * Java default for a boolean field.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

public class AuthenticationTagBean {
    private String name;
    /**
     * Flipped through setSelect; nothing here limits how many tags may be selected at once.
     */
    private boolean select;

    public AuthenticationTagBean(String name) {
        this.name = name;
    }

    public AuthenticationTagBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
