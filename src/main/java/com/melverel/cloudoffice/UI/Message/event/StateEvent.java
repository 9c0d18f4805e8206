package com.melverel.cloudoffice.UI.Message.event;

/**
 * The checked state can be set but has no getter here.
 */
public class StateEvent extends BaseEvent {
    private boolean checked;
    private String label;

    public StateEvent(boolean checked, String label) {
        this.checked = checked;
        this.label = label;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLabel() {
        return this.label;
    }
}
