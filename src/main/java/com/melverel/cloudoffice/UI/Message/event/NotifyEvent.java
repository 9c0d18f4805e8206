package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class NotifyEvent {
    public NotifyEvent() {
    }

    /**
     * Each call posts a fresh empty instance, so subscribers can only react to the type.
     */
    public static void post() {
        MethodBeat.i(61927);
        EventBus.getDefault().post(new NotifyEvent());
        MethodBeat.o(61927);
    }
}
