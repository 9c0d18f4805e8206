package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Refresh event
 */
public class RefreshEvent {
    /**
     * Posts a fresh, fieldless instance, so subscribers can only react to the event type.
     */
    public static void post() {
        MethodBeat.i(74597);
        RefreshEvent event = new RefreshEvent();
        // Sends through the shared bus instance, so every registered subscriber for this type
        // receives it.
        EventBus.getDefault().post(event);
        MethodBeat.o(74597);
    }
}
