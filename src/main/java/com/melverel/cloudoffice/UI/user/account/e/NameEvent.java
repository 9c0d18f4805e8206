package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class NameEvent {
    public String name;

    public NameEvent(String name) {
        this.name = name;
    }

    /**
     * Leaves name null.
     */
    public NameEvent() {
    }

    /**
     * The name is stored unchecked; null and empty names pass through.
     */
    public static void post(String name) {
        MethodBeat.i(68997);
        EventBus.getDefault().post(new NameEvent(name));
        MethodBeat.o(68997);
    }
}
