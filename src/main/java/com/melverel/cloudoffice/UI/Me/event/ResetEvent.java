package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ResetEvent{

    public static void post() {
           MethodBeat.i(78206);
        ResetEvent event = new ResetEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(78206);
    }

}
