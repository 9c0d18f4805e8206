package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class LogoutEvent{
    public static void post(){
        MethodBeat.i(78181);
        EventBus.getDefault().post(new LogoutEvent());
        MethodBeat.o(78181);
        }
}
