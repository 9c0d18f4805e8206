package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The notice info of the chat part.
 */
public class NoticeInfo {

    public NoticeInfo() {
    }

    private String senderName;
    private int time;
    private String title;
    private String type;

    public String getSenderName() {
        return senderName;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
