package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Index defaults to 0 if never set.
 */
public class IndexEvent {

    private int index;

    public static void post(int i) {
        IndexEvent event = new IndexEvent();
        event.index = i;
        EventBusUtil.post(event);
    }

    public int getIndex() {
        return index;
    }
}
