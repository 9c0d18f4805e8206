package com.melverel.cloudoffice.UI.app.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class RefreshAppsEvent {
    /**
     * Posts an event with no data; subscribers only learn that a refresh was asked for.
     */
    public static void postRefresh() {
        MethodBeat.i(46427);
        RefreshAppsEvent refreshAppsEvent = new RefreshAppsEvent();
        EventBus.getDefault().post(refreshAppsEvent);
        MethodBeat.o(46427);
    }
}
