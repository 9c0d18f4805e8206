package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The message locate view of the chat part.
 */
public class MessageLocateView {

    public MessageLocateView() {
    }
}
