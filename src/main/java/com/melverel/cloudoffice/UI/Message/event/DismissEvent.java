package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * A payload-free event posted through EventBusUtil.
 */
public class DismissEvent {
    public DismissEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61990);
        DismissEvent event = new DismissEvent();
        EventBusUtil.post(event);
        MethodBeat.o(61990);
    }
}
