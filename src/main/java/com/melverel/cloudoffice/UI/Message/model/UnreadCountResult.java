package com.melverel.cloudoffice.UI.Message.model;

/**
 * The unread count result of the chat part.
 */
public class UnreadCountResult {

    public UnreadCountResult() {
    }
}
