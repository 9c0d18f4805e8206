package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class LoadEvent {
    public LoadEvent() {
    }

    /**
     * Carries no data; the event type alone is the signal.
     */
    public static void post() {
        MethodBeat.i(61956);
        EventBusUtil.post(new LoadEvent());
        MethodBeat.o(61956);
    }
}
