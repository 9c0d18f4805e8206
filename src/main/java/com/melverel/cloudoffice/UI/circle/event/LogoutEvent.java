package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries no data; posted through EventBusUtil.
 */
public class LogoutEvent {
    public static void post() {
        MethodBeat.i(88105);
        EventBusUtil.post(new LogoutEvent());
        MethodBeat.o(88105);
    }
}
