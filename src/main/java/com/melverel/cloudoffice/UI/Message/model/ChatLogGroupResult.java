/*
 * Wraps a list of ChatMessage3 records; the no-arg constructor gives an empty list, while the
 * other keeps the passed list object itself, so a null argument stays null.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;

/**
 * The chat log group result of the chat part.
 */
public class ChatLogGroupResult {

    public ChatLogGroupResult() {
    }

    public ChatLogGroupResult(ArrayList<ChatMessage3> messages) {
        this.messages = messages;
    }

    private ArrayList<ChatMessage3> messages = new ArrayList<>();

    public ArrayList<ChatMessage3> getMessages() {
        return messages;
    }
}
