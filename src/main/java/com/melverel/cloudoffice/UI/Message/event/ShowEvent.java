package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * A payload-free event posted on the default bus.
 */
public class ShowEvent {
    public ShowEvent() {
    }

    public static void postEvent() {
        MethodBeat.i(61923);
        ShowEvent event = new ShowEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(61923);
    }
}
