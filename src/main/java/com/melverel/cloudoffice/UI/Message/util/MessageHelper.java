package com.melverel.cloudoffice.UI.Message.util;

/**
 * The message helper of the chat part.
 */
public class MessageHelper {

    public MessageHelper() {
    }
}
