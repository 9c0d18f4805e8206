package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no data, posted to ask subscribers to reload.
 */
public class ReloadEvent {

    public static void post() {
        MethodBeat.i(41166);
        EventBusUtil.post(new ReloadEvent());
        MethodBeat.o(41166);
    }
}
