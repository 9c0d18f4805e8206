package com.melverel.cloudoffice.UI.Message.event;

/**
 * Title stays null until set.
 */
public class TitleEvent extends BaseEvent {
    private String title;

    public TitleEvent() {
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The object the event carries (kept in payload). */
    public Object getData() {
        return getPayload();
    }

    public boolean isSuccess() {
        return isFlag();
    }
}
