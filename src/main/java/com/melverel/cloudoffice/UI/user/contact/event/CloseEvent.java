package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * A marker with no payload, posted through EventBusUtil.
 */
public class CloseEvent {

    public static void post() {
        MethodBeat.i(66511);
        EventBusUtil.post(new CloseEvent());
        MethodBeat.o(66511);
    }
}
