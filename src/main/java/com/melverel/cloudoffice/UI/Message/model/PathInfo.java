package com.melverel.cloudoffice.UI.Message.model;

/**
 * The path info of the chat part.
 */
public class PathInfo {

    public PathInfo() {
    }

    private String cid;
    private String code;
    private int id;
    private String message;
    private String name;
    private boolean success;

    public String getCid() {
        return cid;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
