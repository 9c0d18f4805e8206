package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Reload event
 */
public class ReloadEvent {
    /**
     * Posts through EventBusUtil rather than calling the bus directly as the other events do.
     */
    public static void post() {
        MethodBeat.i(74600);
        EventBusUtil.post(new ReloadEvent());
        MethodBeat.o(74600);
    }
}
