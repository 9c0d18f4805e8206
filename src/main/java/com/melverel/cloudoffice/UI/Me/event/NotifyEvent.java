package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class NotifyEvent {
    public static void send() {
           MethodBeat.i(78194);
        EventBusUtil.post(new NotifyEvent());
        MethodBeat.o(78194);
    }
}
