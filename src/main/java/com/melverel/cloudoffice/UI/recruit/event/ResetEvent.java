package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no data, posted to ask for a reset.
 */
public class ResetEvent {
    public static void post() {
        MethodBeat.i(41193);
        EventBusUtil.post(new ResetEvent());
        MethodBeat.o(41193);
    }
}
