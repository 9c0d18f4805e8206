package com.melverel.cloudoffice.UI.Task.event;

/**
 * No setter exists, so active is always false.
 */
public class StateEvent {

    boolean active = false;


    public boolean isActive() {
        return active;
    }
}
