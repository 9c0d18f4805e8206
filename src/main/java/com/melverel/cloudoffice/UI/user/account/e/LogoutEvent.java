package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class LogoutEvent {
    /**
     * Creates a new LogoutEvent, which has no fields, on each call.
     */
    public static void post() {
        MethodBeat.i(68993);
        EventBus.getDefault().post(new LogoutEvent());
        MethodBeat.o(68993);
    }
}
