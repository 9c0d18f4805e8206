package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.util.List;

public class StringListEvent {
    public List<String> items;

    public static void post(List<String> items) {
        MethodBeat.i(66478);
        StringListEvent e = new StringListEvent();
        e.items = items;
        // A sticky post keeps the latest list for later subscribers. The list is shared by
        // reference.
        EventBus.getDefault().postSticky(e);
        MethodBeat.o(66478);
    }
}
