package com.melverel.cloudoffice.UI.Task.event;

/**
 * No setter exists, so value is always 0.
 */
public class IdHolder {
    private int value;

    public int getValue() {
        return value;
    }

    /** The same value read as a type (1 asks the file list to open its floating menu). */
    public int getType() {
        return value;
    }
}
