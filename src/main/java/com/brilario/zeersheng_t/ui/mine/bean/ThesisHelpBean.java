package com.brilario.zeersheng_t.ui.mine.bean;

/**
 * One page of paper support; type 1 means text is an image address, otherwise HTML.
 */
public class ThesisHelpBean {
    /**
     * An unset type is 0, so the page is treated as HTML.
     */
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
