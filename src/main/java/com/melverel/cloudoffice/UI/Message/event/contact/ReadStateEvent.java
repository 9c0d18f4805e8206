package com.melverel.cloudoffice.UI.Message.event.contact;

import de.greenrobot.event.EventBus;

/**
 * The read state event of the chat part: the chat name (its tid) was read up to time; priority 0
 * concerns that one chat, any other value all chats.
 */
public class ReadStateEvent {

    public ReadStateEvent() {
    }

    public ReadStateEvent(String name, int priority, long time) {
        this.name = name;
        this.priority = priority;
        this.time = time;
    }

    private String name;
    private int priority;
    private long time;

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public long getTime() {
        return time;
    }
}
