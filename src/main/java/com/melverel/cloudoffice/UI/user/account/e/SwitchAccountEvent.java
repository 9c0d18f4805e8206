package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class SwitchAccountEvent {
    /**
     * Creates a new SwitchAccountEvent, which has no fields, on each call.
     */
    public static void post() {
        MethodBeat.i(68999);
        EventBus.getDefault().post(new SwitchAccountEvent());
        MethodBeat.o(68999);
    }
}
