package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no data, posted to ask for a sync.
 */
public class SyncEvent {
    public static void post() {
        MethodBeat.i(41165);
        EventBusUtil.post(new SyncEvent());
        MethodBeat.o(41165);
    }
}
