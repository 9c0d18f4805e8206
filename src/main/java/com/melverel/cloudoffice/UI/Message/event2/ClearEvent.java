package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class ClearEvent {
    public ClearEvent() {
    }

    /**
     * Carries no data; the event type alone is the signal.
     */
    public static void post() {
        MethodBeat.i(61951);
        EventBusUtil.post(new ClearEvent());
        MethodBeat.o(61951);
    }
}
