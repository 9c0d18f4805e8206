package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class CloseEvent2 {
    public CloseEvent2() {
    }

    /**
     * Posts a new empty instance on the default bus.
     */
    public static void post() {
        MethodBeat.i(61915);
        CloseEvent2 event=new CloseEvent2();
        EventBus.getDefault().post(event);
        MethodBeat.o(61915);
    }
}
