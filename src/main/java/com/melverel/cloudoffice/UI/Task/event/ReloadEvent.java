package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted on the event bus with no payload.
 */
public class ReloadEvent {
    public static void post() {
        MethodBeat.i(84101);
        EventBusUtil.post(new ReloadEvent());
        MethodBeat.o(84101);
    }
}
