package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class RefreshRequest {
    public static void send() {
           MethodBeat.i(78207);
       EventBusUtil.post(new RefreshRequest());
        MethodBeat.o(78207);
    }
}
