package com.melverel.cloudoffice.UI.Message.event;

/**
 * Instant message notification result.
 */
public class ImNotifyEvent extends BaseDataEvent {

    private boolean state;

    public void setState(boolean state) {
        this.state = state;
    }
}
