package com.melverel.cloudoffice.UI.Message.event;

/**
 * Adds nothing to BaseEvent; only its type distinguishes it.
 */
public class PlaceholderEvent extends BaseEvent {

    private String message;
    private boolean refresh;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isSuccess() {
        return success;
    }
}
