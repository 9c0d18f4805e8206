package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat newer than a given one in the local store, and how many there are.
 */
public class LocalUnreadResult {

    private List<ChatMessage3> messages = new ArrayList<>();

    public LocalUnreadResult() {
    }

    public LocalUnreadResult(List<ChatMessage3> messages) {
        if (messages != null) {
            this.messages = messages;
        }
    }

    public int getCount() {
        return messages.size();
    }
}
