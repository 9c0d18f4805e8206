package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * The mode defaults to 2 but is always overwritten by postMode.
 */
public class ModeEvent {
    private int mode = 2;

    public static void postMode(int mode) {
        MethodBeat.i(61984);
        ModeEvent event = new ModeEvent();
        event.setMode(mode);
        EventBus.getDefault().post(event);
        MethodBeat.o(61984);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
