package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The clear messages view of the chat part.
 */
public class ClearMessagesView {

    public ClearMessagesView() {
    }
}
