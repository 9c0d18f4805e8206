package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event that pairs a name with an untyped value. Subscribers must cast the value themselves.
 */
public class NamedEvent {
    private String name;
    public Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Each call builds a fresh instance. A null name or value is passed through unchanged.
     */
    public static void post(String name, Object value) {
        MethodBeat.i(52950);
        NamedEvent event = new NamedEvent();
        event.setName(name);
        event.value = value;
        EventBus.getDefault().post(event);
        MethodBeat.o(52950);
    }
}
