package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Uses a public enabled field set once from the posted flag.
 */
public class FlagEvent {
    public boolean enabled;

    public static void postFlag(boolean flag) {
        MethodBeat.i(61930);
        FlagEvent event = new FlagEvent(flag);
        EventBus.getDefault().post(event);
        MethodBeat.o(61930);
    }

    public FlagEvent(boolean flag) {
        this.enabled = flag;
    }

    private boolean changed;
    private boolean connected;
    private boolean flagSet;
    private boolean needRefresh;
    private boolean success;
    private boolean updated;

    public boolean isConnected() {
        return connected;
    }

    public boolean isSuccess() {
        return success;
    }
}
