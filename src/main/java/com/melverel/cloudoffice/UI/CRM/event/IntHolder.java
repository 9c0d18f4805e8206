package com.melverel.cloudoffice.UI.CRM.event;



/**
 * BaseEvent holding a single int, which defaults to 0.
 */
public class IntHolder extends BaseEvent {
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    private int value;
}
