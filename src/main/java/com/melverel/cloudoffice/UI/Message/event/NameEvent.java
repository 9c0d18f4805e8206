package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries one name string on the default bus.
 */
public class NameEvent {
    private String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static void postName(String out) {
        MethodBeat.i(61983);
        NameEvent event = new NameEvent(out);
        EventBus.getDefault().post(event);
        MethodBeat.o(61983);
    }
}
