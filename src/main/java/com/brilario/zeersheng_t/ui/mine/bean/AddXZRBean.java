package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

/**
 * Request body of positionAuthentication: uploaded photo paths and the chosen position.
 */
public class AddXZRBean {
    /**
     * photoAddress may hold several paths. position is a single string, not a list as in XZRBean.
     */
    private List<String> photoAddress;
    private String position;

    public List<String> getPhotoAddress() {
        return photoAddress;
    }

    public void setPhotoAddress(List<String> photoAddress) {
        this.photoAddress = photoAddress;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
