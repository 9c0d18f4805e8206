package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message detail of the chat part.
 */
public class MessageDetail {

    public MessageDetail() {
    }
}
