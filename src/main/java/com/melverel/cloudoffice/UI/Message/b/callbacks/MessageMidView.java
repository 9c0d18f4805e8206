package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The message mid view of the chat part.
 */
public class MessageMidView {

    public MessageMidView() {
    }
}
