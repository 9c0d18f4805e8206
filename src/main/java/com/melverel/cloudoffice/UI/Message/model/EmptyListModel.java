package com.melverel.cloudoffice.UI.Message.model;

/**
 * The empty list model of the chat part.
 */
public class EmptyListModel {

    public EmptyListModel() {
    }

    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
