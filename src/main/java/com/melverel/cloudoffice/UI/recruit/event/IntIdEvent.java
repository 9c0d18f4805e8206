package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Immutable event carrying one int id.
 */
public class IntIdEvent {
    public int getId() {
        return id;
    }

    private int id;

    public IntIdEvent(int id) {
        this.id = id;
    }
}
