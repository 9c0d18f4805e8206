package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Marker event with no fields; receiving it is the whole signal.
 */
public class CrmRefreshTrigger {
    /**
     * Posts through EventBusUtil rather than EventBus directly.
     */
    public static void trigger() {
        MethodBeat.i(52936);
        EventBusUtil.post(new CrmRefreshTrigger());
        MethodBeat.o(52936);
    }
}
