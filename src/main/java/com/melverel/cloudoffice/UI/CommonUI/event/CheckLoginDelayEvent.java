/*
 * Immutable event carrying an int delay value set at construction.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

public class CheckLoginDelayEvent {
    private int delay;

    public CheckLoginDelayEvent(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }
}
