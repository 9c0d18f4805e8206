package com.melverel.cloudoffice.UI.Message.event;

/**
 * Holds a single string value, null until set.
 */
public class SingleValue {
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
