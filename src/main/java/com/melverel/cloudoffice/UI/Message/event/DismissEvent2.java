package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class DismissEvent2 {
    public DismissEvent2() {
    }

    /**
     * Posts a new empty instance through EventBusUtil.
     */
    public static void post() {
        MethodBeat.i(61969);
        EventBusUtil.post(new DismissEvent2());
        MethodBeat.o(61969);
    }
}
