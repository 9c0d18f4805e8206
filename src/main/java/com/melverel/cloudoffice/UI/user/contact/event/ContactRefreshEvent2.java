package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ContactRefreshEvent2 {
    public static void post(){
        MethodBeat.i(66468);
        ContactRefreshEvent2 event2 = new ContactRefreshEvent2();
        // Subscribers receive a new instance with no fields, so the event's type alone is the
        // signal.
        EventBus.getDefault().post(event2);
        MethodBeat.o(66468);
    }
}
