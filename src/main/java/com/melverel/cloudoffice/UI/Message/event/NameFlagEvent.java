package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class NameFlagEvent {
    public String name;
    public boolean enabled;

    public NameFlagEvent(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Uses EventBusUtil, not the default bus directly.
     */
    public static void post(String name, boolean enabled) {
        MethodBeat.i(61906);
        EventBusUtil.post(new NameFlagEvent(name, enabled));
        MethodBeat.o(61906);
    }

}
