package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event posted on the default bus.
 */
public class UpdateEvent {
    public UpdateEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61903);
        UpdateEvent event = new UpdateEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61903);
    }
}
