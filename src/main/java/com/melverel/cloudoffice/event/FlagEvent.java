package com.melverel.cloudoffice.event;

/**
 * Carries a single boolean to event subscribers; its meaning depends on who posts it.
 */
public class FlagEvent {
    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    /** Other names subscribers read the flag by. */
    public boolean isChanged() {
        return flag;
    }

    public boolean isFlagSet() {
        return flag;
    }

    public boolean needRestart() {
        return flag;
    }
}
