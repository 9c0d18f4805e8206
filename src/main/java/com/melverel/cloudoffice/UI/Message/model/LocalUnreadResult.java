package com.melverel.cloudoffice.UI.Message.model;

/**
 * The local unread result of the chat part.
 */
public class LocalUnreadResult {

    public LocalUnreadResult() {
    }

    private int count;

    public int getCount() {
        return count;
    }
}
