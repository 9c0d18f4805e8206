package com.melverel.cloudoffice.event;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

public class MessageEvent {

    private boolean flag;
    private ChatMessage3 message;
    private boolean group;
    private String sessionId;
    private int count;
    /**
     * position is public and can be changed after the event is posted.
     */
    public int position;

    public MessageEvent(String sessionId, ChatMessage3 message, int position, int count) {
        this.message = message;
        this.sessionId = sessionId;
        // Group is derived from the session id's message type.
        group = (MessageUtils.getMessageType(this.sessionId) == ChatMessage3.MessageType.MSG_TYPE_GROUP);
        this.position = position;
        this.count = count;
    }

    /**
     * This constructor never sets group, so it stays false.
     */
    public MessageEvent(String sessionId, ChatMessage3 message, int position, int count, boolean flag) {
        this.message = message;
        this.sessionId = sessionId;
        this.count = count;
        this.flag = flag;
        this.position = position;
    }

    public static void post(String sessionId, ChatMessage3 message, int position, int count) {
        MessageEvent event = new MessageEvent(sessionId, message, position, count);
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    public static void post(String sessionId, ChatMessage3 message, int position, int count, boolean flag) {
        MessageEvent event = new MessageEvent(sessionId, message, position, count, flag);
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    public ChatMessage3 getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public boolean getFlag() {
        return flag;
    }
}
