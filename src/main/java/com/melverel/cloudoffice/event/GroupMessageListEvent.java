package com.melverel.cloudoffice.event;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;

public class GroupMessageListEvent {

    private ArrayList<ChatMessage3> messages;
    private String sessionId;
    private boolean group;
    private int position;

    public static void post(String sessionId, ArrayList<ChatMessage3> messageList, int position) {
        GroupMessageListEvent event = new GroupMessageListEvent(sessionId, messageList, position);
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    /**
     * The list reference is kept as given, so later changes to it are visible to subscribers.
     */
    public GroupMessageListEvent(String sessionId, ArrayList<ChatMessage3> messages, int position) {
        this.sessionId = sessionId;
        this.messages = messages;
        // Group is true only when the session id maps to MSG_TYPE_GROUP.
        group = (MessageUtils.getMessageType(this.sessionId) == ChatMessage3.MessageType.MSG_TYPE_GROUP);
        this.position = position;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<ChatMessage3> getMessages() {
        return messages;
    }

    public int getPosition() {
        return position;
    }
}
