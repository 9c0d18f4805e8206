package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class SyncEvent {

    public SyncEvent() {
    }

    /**
     * Carries no data; subscribers react only to the event type.
     */
    public static void post(){
        MethodBeat.i(61932);
        EventBusUtil.post(new SyncEvent());
        MethodBeat.o(61932);
    }
}
