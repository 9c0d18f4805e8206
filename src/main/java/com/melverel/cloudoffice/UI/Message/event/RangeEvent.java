package com.melverel.cloudoffice.UI.Message.event;

public class RangeEvent extends BaseEvent {
    private int end;
    private int start;

    public int getStart() {
        return start;
    }

    /**
     * No check that start does not exceed end; both default to 0.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    private int errorCode;
    private String message;
    private boolean success;
    private String text;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setText(String text) {
        this.text = text;
    }
}
