package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The local unread view of the chat part.
 */
public class LocalUnreadView {

    public LocalUnreadView() {
    }
}
