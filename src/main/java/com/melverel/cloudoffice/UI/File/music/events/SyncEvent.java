package com.melverel.cloudoffice.UI.File.music.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; subscribers react only to its type, so posting it just signals a sync.
 */
public class SyncEvent {
    public static void post() {
        MethodBeat.i(46567);
        SyncEvent syncEvent = new SyncEvent();
        EventBus.getDefault().post(syncEvent);
        MethodBeat.o(46567);
    }
}
