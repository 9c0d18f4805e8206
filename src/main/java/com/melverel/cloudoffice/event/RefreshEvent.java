package com.melverel.cloudoffice.event;

public class RefreshEvent {

    /** Whether the receivers are to reload; a posted event asks for it. */
    private final boolean flag;

    public RefreshEvent() {
        this(true);
    }

    public RefreshEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
    
    /**
     * A fresh instance is created on each call; it carries no data.
     */
    public static void post() {
        RefreshEvent event = new RefreshEvent();
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
