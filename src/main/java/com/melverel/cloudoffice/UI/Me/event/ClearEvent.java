package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ClearEvent {
    public static void post(){
           MethodBeat.i(78167);
        EventBus.getDefault().post(new ClearEvent());
        MethodBeat.o(78167);
    }
}
