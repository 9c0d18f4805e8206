package com.melverel.cloudoffice.UI.File.video.event;

public class ScreenLockEvent {

    /**
     * Holds the lock state passed to the constructor.
     */
    public boolean flag;

    public ScreenLockEvent(boolean isLock) {
        this.flag = isLock;
    }
}
