package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no data, posted to ask for a dismiss.
 */
public class DismissEvent {
    public static void post() {
        MethodBeat.i(41160);
        EventBusUtil.post(new DismissEvent());
        MethodBeat.o(41160);
    }
}
