package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Name and count have no defaults beyond null and 0.
 */
public class NameCountEvent {
    private String name;
    private int count;

    public static void post(String v, int count) {
        NameCountEvent event=new NameCountEvent();
        event.name=v;
        event.count=count;
        EventBusUtil.post(event);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
