package com.melverel.cloudoffice.UI.Message.model;

/**
 * The chat repository of the chat part.
 */
public class ChatRepository {

    public ChatRepository() {
    }
}
