package com.melverel.cloudoffice.UI.File.music.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; subscribers react only to its type, so posting it just signals a refresh.
 */
public class RefreshEvent {
    public static void post() {
        MethodBeat.i(46568);
        RefreshEvent refreshEvent = new RefreshEvent();
        EventBus.getDefault().post(refreshEvent);
        MethodBeat.o(46568);
    }
}
