package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class ExitEvent {
    public static void post() {
        MethodBeat.i(42072);
        // Carries no data; subscribers react to the event type alone.
        EventBusUtil.post(new ExitEvent());
        MethodBeat.o(42072);
    }
}
