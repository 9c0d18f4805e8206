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

    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
