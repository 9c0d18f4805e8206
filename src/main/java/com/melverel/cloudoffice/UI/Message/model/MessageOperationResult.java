package com.melverel.cloudoffice.UI.Message.model;

/**
 * The message operation result of the chat part.
 */
public class MessageOperationResult {

    public MessageOperationResult() {
    }
}
