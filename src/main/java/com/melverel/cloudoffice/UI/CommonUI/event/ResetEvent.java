package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Reset event
 */
public class ResetEvent {
    /**
     * Posts a fieldless instance on the shared bus; subscribers react to the type alone.
     */
    public static void post() {
        MethodBeat.i(74594);
        ResetEvent event = new ResetEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(74594);
    }
}
