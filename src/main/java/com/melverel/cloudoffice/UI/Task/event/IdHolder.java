package com.melverel.cloudoffice.UI.Task.event;

/**
 * No setter exists, so value is always 0.
 */
public class IdHolder {
    private int value;

    public int getValue() {
        return value;
    }
}
