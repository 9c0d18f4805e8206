package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

public class SelectionEvent {
    private List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
    }

    public SelectionEvent(List<String> items) {
        this.items = items;
    }

    /**
     * The list is stored by reference, not copied; the setItems call only repeats what the
     * constructor did.
     */
    public static void post(List<String> items) {
        MethodBeat.i(74595);
        SelectionEvent event = new SelectionEvent(items);
        event.setItems(items);
        EventBusUtil.post(event);
        MethodBeat.o(74595);
    }
}
