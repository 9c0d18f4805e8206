package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class LoginEvent {
    
    public static void post(){
        MethodBeat.i(78164);
        EventBus.getDefault().post(new LoginEvent());
        MethodBeat.o(78164);
        }
}
