package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class VisibleEvent {

    private boolean visible;

    public boolean getVisible() {
        return this.visible;
    }

    /**
     * The value cannot be changed after construction; it is read only through getVisible.
     */
    public static void post(boolean visible) {
        MethodBeat.i(68994);
        VisibleEvent visibleEvent = new VisibleEvent();
        visibleEvent.visible = visible;
        EventBus.getDefault().post(visibleEvent);
        MethodBeat.o(68994);
    }
}
