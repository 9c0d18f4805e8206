package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The share message of the chat part.
 */
public class ShareMessage {

    public ShareMessage() {
    }

    private MsgCard msgCard;
}
