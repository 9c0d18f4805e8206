package com.melverel.cloudoffice.UI.Message.factory;

/**
 * The chat message factory of the chat part.
 */
public class ChatMessageFactory<T> {

    public ChatMessageFactory() {
    }

    private String prefix;

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
