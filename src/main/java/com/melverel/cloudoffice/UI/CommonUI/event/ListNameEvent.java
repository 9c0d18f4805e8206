package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

public class ListNameEvent {
    private List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String tag;

    public ListNameEvent(List<String> items) {
        this.items = items;
    }

    /**
     * The list is stored by reference, not copied. The tag lets subscribers pick which events to
     * handle.
     */
    public static void post(List<String> items, String tag) {
        MethodBeat.i(74609);
        ListNameEvent event = new ListNameEvent(items);
        event.setItems(items);
        event.setTag(tag);
        EventBusUtil.post(event);
        MethodBeat.o(74609);
    }
}
