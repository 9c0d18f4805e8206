package com.melverel.cloudoffice.UI.File.notice;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ReloadEvent {

    public static void post() {
        MethodBeat.i(47322);
        // The event has no fields; the posted type alone is the signal.
        ReloadEvent e = new ReloadEvent();
        EventBus.getDefault().post(e);
        MethodBeat.o(47322);
    }
}
