package com.melverel.cloudoffice.UI.Message.event;

/**
 * Holds any object; callers must cast it back to the type they stored.
 */
public class ValueHolder {
    private Object value;

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
