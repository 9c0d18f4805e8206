package com.melverel.cloudoffice.UI.Message.event;

public class ToggleEvent2 extends BaseEvent {
    private boolean enabled;

    /**
     * Enabled can be set but has no getter here, so only its own code can read it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
