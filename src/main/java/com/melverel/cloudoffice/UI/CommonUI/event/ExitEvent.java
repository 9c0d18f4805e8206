package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Exit event
 */
public class ExitEvent {
    /**
     * Posts a fieldless instance; subscribers act on the type only.
     */
    public static void post() {
        MethodBeat.i(74608);
        ExitEvent event = new ExitEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(74608);
    }
}
