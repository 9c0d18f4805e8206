package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Sync event
 */
public class SyncEvent {
    /**
     * Posts a fieldless instance on the shared bus; subscribers react to the type alone.
     */
    public static void post() {
        MethodBeat.i(74596);
        SyncEvent event = new SyncEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(74596);
    }
}
