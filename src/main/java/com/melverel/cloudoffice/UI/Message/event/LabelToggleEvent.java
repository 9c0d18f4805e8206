package com.melverel.cloudoffice.UI.Message.event;

/**
 * Its enabled field is separate from BaseEvent's flag, so subscribers must read the one the sender
 * set.
 */
public class LabelToggleEvent extends BaseEvent {
    private boolean enabled;
    private String label;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    private String message;
    private boolean success;
    private String uid;
    private String uids;

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getUids() {
        return uids;
    }

    public boolean isSuccess() {
        return success;
    }
}
