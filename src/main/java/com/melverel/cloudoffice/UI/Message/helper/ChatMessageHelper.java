package com.melverel.cloudoffice.UI.Message.helper;

/**
 * The chat message helper of the chat part.
 */
public class ChatMessageHelper {

    public ChatMessageHelper() {
    }
}
