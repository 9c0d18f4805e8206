package com.melverel.cloudoffice.UI.Task.event;

/**
 * No setter or constructor argument, so flag is always false.
 */
public class FlagEvent {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
