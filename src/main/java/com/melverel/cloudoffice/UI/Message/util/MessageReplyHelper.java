package com.melverel.cloudoffice.UI.Message.util;

/**
 * The message reply helper of the chat part.
 */
public class MessageReplyHelper {

    public MessageReplyHelper() {
    }
}
