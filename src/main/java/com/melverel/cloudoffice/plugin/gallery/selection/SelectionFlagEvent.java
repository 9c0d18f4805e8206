package com.melverel.cloudoffice.plugin.gallery.selection;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class SelectionFlagEvent {
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    /**
     * Posts a new event carrying only the flag on the default bus; each call creates a fresh event
     * object.
     */
    public static void post(boolean flag) {
        MethodBeat.i(90691);

        SelectionFlagEvent event = new SelectionFlagEvent();
        event.flag = flag;
        EventBus.getDefault().post(event);

        MethodBeat.o(90691);
    }
}
