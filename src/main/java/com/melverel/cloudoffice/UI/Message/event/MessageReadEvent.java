package com.melverel.cloudoffice.UI.Message.event;

/**
 * The message read event of the chat part.
 */
public class MessageReadEvent {

    public MessageReadEvent() {
    }
}
