package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A marker with no payload, posted on the default bus.
 */
public class ReloadEvent {
    public static void post() {
        MethodBeat.i(66515);
        ReloadEvent e = new ReloadEvent();
        EventBus.getDefault().post(e);
        MethodBeat.o(66515);
    }
}
