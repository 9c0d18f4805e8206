package com.melverel.cloudoffice.UI.Message.event;

/**
 * The chat message event of the chat part.
 */
public class ChatMessageEvent {

    public ChatMessageEvent() {
    }

    private String message;

    public String getMessage() {
        return message;
    }
}
