package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Immutable flag event; the no-arg constructor leaves the flag false.
 */
public class FlagPayloadEvent {
    public boolean isFlag() {
        return flag;
    }

    private boolean flag;

    public FlagPayloadEvent(boolean flag) {
        this.flag = flag;
    }

    public FlagPayloadEvent() {
    }
}
