/*
 * Holds one message row's id, title, content and creation time, plus a check flag that
 * MessageListItemAdapter uses for the row's mark in edit mode.
 */
package com.brilario.zeersheng_t.ui.message.bean;

public class MessageListItemBean {
    private String id;
    private String title;
    private String content;
    private String created;
    /**
     * Being transient, the flag is skipped by Java serialization, and Gson also skips transient
     * fields by default, so it only ever holds the on-screen choice.
     */
    private transient boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
