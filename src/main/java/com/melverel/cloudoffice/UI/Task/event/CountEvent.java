package com.melverel.cloudoffice.UI.Task.event;

/**
 * The label is stored, but only the count has a getter.
 */
public class CountEvent {
    int count;
    String label;

    public CountEvent(String label, int count) {
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }
}
