package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Immutable flag event; the no-arg constructor leaves checked false.
 */
public class FlagEvent {
    public boolean isChecked() {
        return checked;
    }

    private boolean checked;

    public FlagEvent(boolean checked) {
        this.checked = checked;
    }


    public FlagEvent() {
    }

    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
