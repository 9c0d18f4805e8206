package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event; only its type matters to subscribers.
 */
public class ReloadEvent {
    public static void postEvent() {
        MethodBeat.i(61929);
        ReloadEvent event = new ReloadEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61929);
    }
}
