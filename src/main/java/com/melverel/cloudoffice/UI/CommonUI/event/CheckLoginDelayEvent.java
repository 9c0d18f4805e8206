package com.melverel.cloudoffice.UI.CommonUI.Event;

public class CheckLoginDelayEvent {
    private int delay;

    public CheckLoginDelayEvent(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }
}
