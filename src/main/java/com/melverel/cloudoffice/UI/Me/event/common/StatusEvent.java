package com.melverel.cloudoffice.UI.Me.event.common;

/**
 * Event pairing a numeric code with a message; both are fixed at construction.
 */
public class StatusEvent {
    private int code;
    private String message;

    public StatusEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
