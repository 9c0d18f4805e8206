package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Immutable toggle event; the no-arg constructor leaves checked false.
 */
public class ToggleEvent {
    public boolean isChecked() {
        return checked;
    }

    private boolean checked;

    public ToggleEvent(boolean checked) {
        this.checked = checked;
    }


    public ToggleEvent() {
    }
}
