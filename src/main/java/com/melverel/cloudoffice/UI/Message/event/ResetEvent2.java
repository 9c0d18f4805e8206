package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ResetEvent2 {
    public ResetEvent2() {
    }

    /**
     * Posts a new empty instance on the default bus each time.
     */
    public static void post() {
        MethodBeat.i(61909);
        EventBus.getDefault().post(new ResetEvent2());
        MethodBeat.o(61909);
    }
}
