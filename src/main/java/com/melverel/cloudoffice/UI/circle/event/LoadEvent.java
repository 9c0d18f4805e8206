package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; post() creates a fresh instance each call.
 */
public class LoadEvent {
    public static void post() {
        MethodBeat.i(88096);
        EventBus.getDefault().post(new LoadEvent());
        MethodBeat.o(88096);
    }
}
