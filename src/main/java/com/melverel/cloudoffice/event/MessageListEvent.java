package com.melverel.cloudoffice.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;

public class MessageListEvent {

    private String gid;
    private ArrayList<ChatMessage3> messages;
    private boolean group;

    private int start;
    private int count;

    /**
     * Wraps the given page of messages in an event and posts it on the default event bus; the list
     * is passed by reference, so later changes by the caller show up in subscribers.
     */
    public static void post(String gid, ArrayList<ChatMessage3> messages, int start, int count) {
        MethodBeat.i(91658);
        MessageListEvent event = new MessageListEvent(gid, messages, start, count);
        de.greenrobot.event.EventBus.getDefault().post(event);
        MethodBeat.o(91658);
    }

    public MessageListEvent(String gid, ArrayList<ChatMessage3> messages, int start, int count) {
        MethodBeat.i(91659);
        this.gid = gid;
        this.messages = messages;
        // Group status is worked out once from the gid at construction, so it stays fixed for the
        // event's life.
        this.group = MessageUtils.getMessageType(gid) == ChatMessage3.MessageType.MSG_TYPE_GROUP;
        this.start = start;
        this.count = count;
        MethodBeat.o(91659);
    }


    public String getGid() {
        return gid;
    }

    public ArrayList<ChatMessage3> getMessages() {
        return messages;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }
}
