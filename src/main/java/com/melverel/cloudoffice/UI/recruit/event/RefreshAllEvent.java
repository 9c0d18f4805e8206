package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no data, posted to ask for a full refresh.
 */
public class RefreshAllEvent {
    public static void post() {
        MethodBeat.i(41173);
        EventBusUtil.post(new RefreshAllEvent());
        MethodBeat.o(41173);
    }
}
