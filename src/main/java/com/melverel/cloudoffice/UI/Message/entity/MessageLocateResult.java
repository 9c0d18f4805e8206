package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message locate result of the chat part.
 */
public class MessageLocateResult {

    public MessageLocateResult() {
    }
}
