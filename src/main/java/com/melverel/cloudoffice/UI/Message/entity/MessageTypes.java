package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message types of the chat part.
 */
public class MessageTypes {

    public MessageTypes() {
    }
}
