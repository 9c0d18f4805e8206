package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class ListRefreshEvent {
    public ListRefreshEvent() {
    }

    /**
     * Posts through EventBusUtil with no data; only the type carries meaning.
     */
    public static void post() {
        MethodBeat.i(61987);
        EventBusUtil.post(new ListRefreshEvent());
        MethodBeat.o(61987);
    }
}
