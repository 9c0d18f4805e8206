package com.melverel.cloudoffice.Download.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; subscribers only learn that something changed and must query the current state
 * themselves.
 */
public class DownloadEvent {

    public static void postEvent() {
        MethodBeat.i(92314);
        EventBus.getDefault().post(new DownloadEvent());
        MethodBeat.o(92314);
    }
}
