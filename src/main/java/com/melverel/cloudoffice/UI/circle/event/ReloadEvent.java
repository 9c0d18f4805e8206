package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; posted through a different bus method than most events in this package.
 */
public class ReloadEvent {
    public static void post() {
        MethodBeat.i(88091);
        EventBus.getDefault().postSticky(new ReloadEvent());
        MethodBeat.o(88091);
    }
}
