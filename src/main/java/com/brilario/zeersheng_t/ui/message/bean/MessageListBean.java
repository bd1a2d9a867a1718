/*
 * Holds one message's id, title, content and creation time as strings, read and written only
 * through plain getters and setters.
 */
package com.brilario.zeersheng_t.ui.message.bean;

public class MessageListBean {
    private String id;
    private String title;
    private String content;
    private String created;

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
}
