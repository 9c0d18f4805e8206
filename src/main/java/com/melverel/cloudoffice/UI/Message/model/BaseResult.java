package com.melverel.cloudoffice.UI.Message.model;

/**
 * The base result of the chat part.
 */
public class BaseResult {

    public BaseResult() {
    }

    private int code;
    private boolean state;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
