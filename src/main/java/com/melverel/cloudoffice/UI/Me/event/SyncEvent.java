package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class SyncEvent {
    public static void send(){
           MethodBeat.i(78168);
        EventBusUtil.post(new SyncEvent());
        MethodBeat.o(78168);
    }
}
