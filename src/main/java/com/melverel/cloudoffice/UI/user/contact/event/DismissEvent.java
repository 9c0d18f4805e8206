package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A marker with no payload, posted on the default bus.
 */
public class DismissEvent {
    public static void post() {
        MethodBeat.i(66520);
        EventBus.getDefault().post(new DismissEvent());
        MethodBeat.o(66520);
    }
}
