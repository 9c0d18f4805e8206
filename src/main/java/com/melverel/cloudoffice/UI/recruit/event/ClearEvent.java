package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no data, posted to ask subscribers to clear state.
 */
public class ClearEvent {


    public static void post() {
        MethodBeat.i(41196);
        EventBusUtil.post(new ClearEvent());
        MethodBeat.o(41196);
    }
}
