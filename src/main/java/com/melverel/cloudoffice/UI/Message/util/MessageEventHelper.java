package com.melverel.cloudoffice.UI.Message.util;

/**
 * The message event helper of the chat part.
 */
public class MessageEventHelper {

    public MessageEventHelper() {
    }
}
