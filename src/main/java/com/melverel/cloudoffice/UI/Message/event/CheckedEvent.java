package com.melverel.cloudoffice.UI.Message.event;

/**
 * Its checked field is separate from BaseEvent's flag.
 */
public class CheckedEvent extends BaseEvent {
    private boolean checked;

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
