package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class SaveEvent {
    public SaveEvent() {
    }

    /**
     * Posts a new empty instance through EventBusUtil.
     */
    public static void post() {
        MethodBeat.i(61920);
        EventBusUtil.post(new SaveEvent());
        MethodBeat.o(61920);
    }
}
