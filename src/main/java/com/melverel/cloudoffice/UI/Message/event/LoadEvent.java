package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event posted on the default bus.
 */
public class LoadEvent {
    public LoadEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61924);
        LoadEvent event = new LoadEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61924);
    }
}
