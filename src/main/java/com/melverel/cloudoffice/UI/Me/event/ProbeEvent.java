package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class ProbeEvent {
    
    public static void send(){
           MethodBeat.i(78189);
        EventBusUtil.post(new ProbeEvent());
        MethodBeat.o(78189);
    }
}
