package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * The chat log list result of the chat part.
 */
public class ChatLogListResult {

    public ChatLogListResult() {
    }

    private java.util.List<ChatMessage3> messages;

    public java.util.List<ChatMessage3> getMessages() {
        return messages;
    }
}
