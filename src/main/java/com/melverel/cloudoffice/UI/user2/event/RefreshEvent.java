package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class RefreshEvent {

    public static void post() {
        MethodBeat.i(42065);
        // Carries no data; subscribers react to the event type alone.
        EventBusUtil.post(new RefreshEvent());
        MethodBeat.o(42065);
    }
}
