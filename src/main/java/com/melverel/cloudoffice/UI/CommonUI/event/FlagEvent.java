package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * General event
 */
public class FlagEvent {
    private boolean flag;

    /**
     * Carries the value given to postFlag; it is false when the event is built any other way.
     */
    public boolean getFlag() {
        return flag;
    }

    /** The posted flag read as a connected / succeeded state. */
    public boolean isConnected() {
        return flag;
    }

    public static void postFlag(boolean enable) {
        MethodBeat.i(74592);
        FlagEvent event = new FlagEvent();
        event.flag = enable;
        EventBus.getDefault().post(event);
        MethodBeat.o(74592);
    }
}
