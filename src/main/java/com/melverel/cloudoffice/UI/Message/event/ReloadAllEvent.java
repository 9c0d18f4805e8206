package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * A payload-free event posted through EventBusUtil.
 */
public class ReloadAllEvent {
    public ReloadAllEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61904);
        ReloadAllEvent event = new ReloadAllEvent();
        EventBusUtil.post(event);
        MethodBeat.o(61904);
    }
}
