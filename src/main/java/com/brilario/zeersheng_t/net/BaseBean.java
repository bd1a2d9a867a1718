package com.brilario.zeersheng_t.net;

/**
 * The backend's answer envelope: code 200 means success, msg explains a failure, data holds the
 * answer and rows holds the items of a list answer.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;
    private T rows;

    /**
     * Any code other than 200 counts as failure, including 0 when the key is missing. msg is then
     * shown to the user.
     */
    public boolean isCodeSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getRows() {
        return rows;
    }
}
