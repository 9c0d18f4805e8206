package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A marker with no payload, posted on the default bus.
 */
public class ContactsChangedEvent {
    public static void post() {
        MethodBeat.i(66473);
        ContactsChangedEvent e = new ContactsChangedEvent();
        EventBus.getDefault().post(e);
        MethodBeat.o(66473);
    }
}
