package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The new messages view of the chat part.
 */
public class NewMessagesView {

    public NewMessagesView() {
    }
}
