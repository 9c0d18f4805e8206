package com.melverel.cloudoffice.UI.Message.model;

/**
 * The message delete result of the chat part.
 */
public class MessageDeleteResult {

    public MessageDeleteResult() {
    }
}
