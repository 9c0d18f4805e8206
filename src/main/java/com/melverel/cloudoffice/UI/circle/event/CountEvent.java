package com.melverel.cloudoffice.UI.circle.event;

/**
 * Holds a count with no getter and no range check.
 */
public class CountEvent {
    private int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
