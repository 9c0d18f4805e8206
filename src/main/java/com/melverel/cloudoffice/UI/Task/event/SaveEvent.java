package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted on the event bus with no payload.
 */
public class SaveEvent {
    public static void post() {
        MethodBeat.i(84105);
        EventBusUtil.post(new SaveEvent());
        MethodBeat.o(84105);
    }
}
