package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group list model of the chat part.
 */
public class GroupListModel {

    public GroupListModel() {
    }

    private int code;
    private String groups;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getGroups() {
        return groups;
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

    private java.util.List members;

    public java.util.List getMembers() {
        return members;
    }
}
