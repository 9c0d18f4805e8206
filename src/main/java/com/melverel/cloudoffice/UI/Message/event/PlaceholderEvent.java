package com.melverel.cloudoffice.UI.Message.event;

/**
 * Its success and message are BaseEvent's flag and text; only its type distinguishes it.
 */
public class PlaceholderEvent extends BaseEvent {

    private boolean refresh;

    public String getMessage() {
        return getText3();
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isSuccess() {
        return isFlag();
    }
}
