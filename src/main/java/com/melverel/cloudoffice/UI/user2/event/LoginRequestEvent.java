package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class LoginRequestEvent {
    public static void post() {
        MethodBeat.i(42071);
        // Signals a login request; the event has no fields of its own.
        EventBusUtil.post(new LoginRequestEvent());
        MethodBeat.o(42071);
    }
}
