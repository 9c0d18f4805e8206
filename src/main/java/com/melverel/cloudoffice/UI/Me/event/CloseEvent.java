package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class CloseEvent {
    public static void post(){
           MethodBeat.i(78169);
        EventBus.getDefault().post(new CloseEvent());
        MethodBeat.o(78169);
    }
}
