package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; post() creates a fresh instance each time.
 */
public class NotifyEvent {

    public static void post() {
        MethodBeat.i(88095);
        NotifyEvent event = new NotifyEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(88095);
    }
}
