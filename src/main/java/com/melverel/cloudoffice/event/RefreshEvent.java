package com.melverel.cloudoffice.event;

public class RefreshEvent {
    
    public RefreshEvent() {
    }
    
    /**
     * A fresh instance is created on each call; it carries no data.
     */
    public static void post() {
        RefreshEvent event = new RefreshEvent();
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
