package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * A marker with no payload, posted through EventBusUtil rather than the default bus.
 */
public class LogoutEvent {
    public static void post() {
        MethodBeat.i(66501);
        EventBusUtil.post(new LogoutEvent());
        MethodBeat.o(66501);
    }
}
