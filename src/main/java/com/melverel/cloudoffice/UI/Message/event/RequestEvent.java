package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event posted on the default bus.
 */
public class RequestEvent {
    public RequestEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61916);
        RequestEvent event = new RequestEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61916);
    }
}
