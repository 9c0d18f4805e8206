package com.melverel.cloudoffice.UI.Me.event;

public class StateEvent {
    private boolean active;

    public boolean getActive() {
        return active;
    }

    public StateEvent(boolean active) {
        this.active = active;
    }
}
