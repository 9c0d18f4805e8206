package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ClearAccountEvent {
    /**
     * Creates a new ClearAccountEvent, which has no fields, on each call.
     */
    public static void post() {
        MethodBeat.i(69005);
        EventBus.getDefault().post(new ClearAccountEvent());
        MethodBeat.o(69005);
    }
}
