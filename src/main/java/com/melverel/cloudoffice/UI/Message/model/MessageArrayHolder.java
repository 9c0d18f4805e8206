package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds a message list set from outside; parseData reads nothing from the response, so messages
 * stays null until setMessages is called.
 */
public class MessageArrayHolder extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private ArrayList<ChatMessage3> messages;

    public void setMessages(ArrayList<ChatMessage3> messages) {
        this.messages = messages;
    }

    @Override
    protected void parseData(JSONObject json) {
    }
}
