package com.melverel.cloudoffice.UI.File.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class FileToggleEvent {

    private boolean enabled = false;

    public boolean getEnabled() {
        return enabled;
    }

    public static void post(boolean enabled) {
        MethodBeat.i(50615);
        FileToggleEvent event = new FileToggleEvent();
        // The flag is set on a fresh instance before posting, so each subscriber sees the value
        // for this post only.
        event.enabled = enabled;

        EventBus.getDefault().post(event);
        MethodBeat.o(50615);
    }
}
