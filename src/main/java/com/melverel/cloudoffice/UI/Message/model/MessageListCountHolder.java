package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.List;

import org.json.JSONObject;

/**
 * Pairs a message list with a count, both set from outside; parseData reads nothing from the
 * response.
 */
public class MessageListCountHolder extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private List<ChatMessage3> messages;
    private int count;

    public void setMessages(List<ChatMessage3> messages) {
        this.messages = messages;
    }

    public List<ChatMessage3> getMessages() {
        return messages;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void parseData(JSONObject json) {

    }
}
