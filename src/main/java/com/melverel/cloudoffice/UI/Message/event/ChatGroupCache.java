package com.melverel.cloudoffice.UI.Message.event;

/**
 * The chat group cache of the chat part.
 */
public class ChatGroupCache {

    public ChatGroupCache() {
    }
}
