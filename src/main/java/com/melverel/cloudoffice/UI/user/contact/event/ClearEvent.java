package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A marker with no payload; every post creates a fresh instance on the default bus.
 */
public class ClearEvent {
    public static void post() {
        MethodBeat.i(66466);
        EventBus.getDefault().post(new ClearEvent());
        MethodBeat.o(66466);
    }
}
