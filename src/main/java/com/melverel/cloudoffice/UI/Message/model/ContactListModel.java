package com.melverel.cloudoffice.UI.Message.model;

/**
 * The contact list model of the chat part.
 */
public class ContactListModel {

    public ContactListModel() {
    }

    private int code;
    private String items;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getItems() {
        return items;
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
