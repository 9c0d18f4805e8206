package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;
import java.util.List;

/**
 * The group message detail list of the chat part: the messages of a chat log around one message.
 */
public class GroupMessageDetailList {

    private String groupId;
    private String messageId;
    private List<ChatMessage3> messages = new ArrayList<>();

    public GroupMessageDetailList() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void addMessage(ChatMessage3 message) {
        messages.add(message);
    }
}
