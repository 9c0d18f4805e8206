package com.melverel.cloudoffice.UI.Task.event;

public class ToggleEvent {

    boolean enabled = true;

    /**
     * The no-argument form leaves enabled true.
     */
    public ToggleEvent() {
    }

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
