package com.melverel.cloudoffice.UI.circle.event;

/**
 * Visibility flag, fixed at construction.
 */
public class VisibilityEvent {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
