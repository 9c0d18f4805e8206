package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Logout event
 */
public class LogoutEvent {
    /**
     * Posts a fieldless instance on the shared bus; subscribers react to the type alone.
     */
    public static void post() {
        MethodBeat.i(74605);
        LogoutEvent event = new LogoutEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(74605);
    }
}
