package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.List;

import org.json.JSONObject;

/**
 * Carries a message list filled through setMessages; parseData leaves it untouched, so getMessages
 * returns null until a caller sets it.
 */
public class MessageListHolder extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private List<ChatMessage3> messages;


    public List<ChatMessage3> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatMessage3> messages) {
        this.messages = messages;
    }

    @Override
    protected void parseData(JSONObject json) {

    }




}
