package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The chat member result of the chat part.
 */
public class ChatMemberResult {

    public ChatMemberResult() {
    }
}
