package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class TickEvent {
    public static void send() {
           MethodBeat.i(78190);
        EventBusUtil.post(new TickEvent());
        MethodBeat.o(78190);
    }
}
