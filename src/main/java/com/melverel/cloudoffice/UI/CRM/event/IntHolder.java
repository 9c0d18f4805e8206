package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.Message.event.BaseEvent;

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
