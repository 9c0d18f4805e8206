package com.melverel.cloudoffice.UI.Message.event;

public class PositionTitleEvent extends BaseEvent {
    private int position;
    private String title;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Title has a setter but no getter, so nothing outside this class can read it back.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private boolean success;

    public String getTitle() {
        return title;
    }

    public boolean isSuccess() {
        return success;
    }
}
