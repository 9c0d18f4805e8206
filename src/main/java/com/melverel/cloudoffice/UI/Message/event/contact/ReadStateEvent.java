package com.melverel.cloudoffice.UI.Message.event.contact;

/**
 * The read state event of the chat part.
 */
public class ReadStateEvent {

    public ReadStateEvent() {
    }

    private String name;
    private String priority;
    private String time;

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getTime() {
        return time;
    }
}
