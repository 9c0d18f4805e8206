package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted on the event bus with no payload.
 */
public class RefreshEvent {
    public static void post() {
        MethodBeat.i(84094);
        EventBusUtil.post(new RefreshEvent());
        MethodBeat.o(84094);
    }
}
