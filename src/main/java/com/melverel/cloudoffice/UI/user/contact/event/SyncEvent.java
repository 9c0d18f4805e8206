package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A marker event with no payload, posted on the default bus.
 */
public class SyncEvent {
    public static void post() {
        MethodBeat.i(66526);
        SyncEvent e = new SyncEvent();
        EventBus.getDefault().post(e);
        MethodBeat.o(66526);
    }
}
