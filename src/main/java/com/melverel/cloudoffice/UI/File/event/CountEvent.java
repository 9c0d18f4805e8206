package com.melverel.cloudoffice.UI.File.event;

import de.greenrobot.event.EventBus;

/**
 * Count defaults to 0 and has no getter here.
 */
public class CountEvent {

    private int count = 0;

    public static void post(int count) {
        CountEvent event=new CountEvent();
        event.count = count;
        EventBus.getDefault().post(event);
    }

}
