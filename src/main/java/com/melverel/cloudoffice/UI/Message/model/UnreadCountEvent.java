package com.melverel.cloudoffice.UI.Message.model;

/**
 * The unread count event of the chat part.
 */
public class UnreadCountEvent {

    public UnreadCountEvent() {
    }

    private int code;
    public String count;
    private String json;
    private String message;
    private int state;
    private int type;

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
