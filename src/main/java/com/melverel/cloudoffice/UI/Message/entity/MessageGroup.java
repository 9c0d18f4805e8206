package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message group of the chat part.
 */
public class MessageGroup {

    public MessageGroup() {
    }
}
