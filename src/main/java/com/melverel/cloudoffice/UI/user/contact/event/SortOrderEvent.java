package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import de.greenrobot.event.EventBus;

public class SortOrderEvent {
    public ContactSelection sortOrder;

    public static void post(ContactSelection sortOrder) {
        MethodBeat.i(66521);
        SortOrderEvent e = new SortOrderEvent();
        e.sortOrder = sortOrder;
        // A sticky post stays cached, so subscribers that register later still receive the latest
        // sort order.
        EventBus.getDefault().postSticky(e);
        MethodBeat.o(66521);
    }
}
