package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event posted on the default bus.
 */
public class RefreshEvent {
    public RefreshEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61913);
        RefreshEvent event = new RefreshEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61913);
    }
}
