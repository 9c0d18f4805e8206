/*
 * Holds a page of ChatMessage3 records together with an invalid flag.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;

/**
 * The chat log more result of the chat part.
 */
public class ChatLogMoreResult {

    /**
     * Gives an empty list and invalid set to false.
     */
    public ChatLogMoreResult() {
    }

    /**
     * Keeps the given list object as is, so the caller's later changes show through getMessages
     * and a null list stays null.
     */
    public ChatLogMoreResult(ArrayList<ChatMessage3> messages, boolean invalid) {
        this.messages = messages;
        this.invalid = invalid;
    }

    private boolean invalid;
    private ArrayList<ChatMessage3> messages = new ArrayList<>();

    public ArrayList<ChatMessage3> getMessages() {
        return messages;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
