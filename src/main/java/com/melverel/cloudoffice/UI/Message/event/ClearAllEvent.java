package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event posted on the default bus.
 */
public class ClearAllEvent {
    public ClearAllEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61971);
        ClearAllEvent event = new ClearAllEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61971);
    }
}
