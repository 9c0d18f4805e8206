package com.melverel.cloudoffice.UI.Me.Event.radar;

/**
 * The reason is kept as given, and may be null or empty.
 */
public class PushareFailEvent {
    private String reason;

    public PushareFailEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
