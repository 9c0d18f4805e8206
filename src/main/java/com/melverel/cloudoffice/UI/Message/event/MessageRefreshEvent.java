package com.melverel.cloudoffice.UI.Message.event;

/**
 * The message refresh event of the chat part.
 */
public class MessageRefreshEvent {

    public MessageRefreshEvent() {
    }
}
