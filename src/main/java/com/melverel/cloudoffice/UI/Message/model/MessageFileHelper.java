package com.melverel.cloudoffice.UI.Message.model;

/**
 * The message file helper of the chat part.
 */
public class MessageFileHelper {

    public MessageFileHelper() {
    }
}
