package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class UserSyncEvent {

    public static void post() {
        MethodBeat.i(42063);
        UserSyncEvent event = new UserSyncEvent();
        // Posts straight to the default EventBus rather than through EventBusUtil.
        EventBus.getDefault().post(event);
        MethodBeat.o(42063);
    }
}
