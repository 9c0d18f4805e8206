package com.melverel.cloudoffice.UI.Task.event;

/**
 * Holds a single visibility flag.
 */
public class VisibilityEvent {
    private boolean visible = false;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
