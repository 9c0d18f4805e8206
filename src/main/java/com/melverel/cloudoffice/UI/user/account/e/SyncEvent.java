package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class SyncEvent {
    /**
     * Creates a new SyncEvent, which has no fields, on each call.
     */
    public static void post() {
        MethodBeat.i(69006);
        EventBus.getDefault().post(new SyncEvent());
        MethodBeat.o(69006);
    }
}
