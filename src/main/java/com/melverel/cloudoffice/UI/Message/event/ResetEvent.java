package com.melverel.cloudoffice.UI.Message.event;

/**
 * A marker event with no payload; subscribers react to its type alone.
 */
public class ResetEvent extends BaseEvent {
    public ResetEvent() {
    }

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
