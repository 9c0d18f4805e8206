package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message entity of the chat part.
 */
public class MessageEntity {

    public MessageEntity() {
    }

    private String gid;
    public int msgType;
    private int sendState;

    public String getGid() {
        return gid;
    }
}
