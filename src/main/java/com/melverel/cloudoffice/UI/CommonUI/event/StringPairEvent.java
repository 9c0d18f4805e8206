package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class StringPairEvent {
    private String name;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the first argument as the name and the second as the value, then posts the event on
     * the shared bus.
     */
    public static void post(String update, String token) {
        MethodBeat.i(74598);
        StringPairEvent event = new StringPairEvent();
        event.setName(update);
        event.setValue(token);
        EventBus.getDefault().post(event);
        MethodBeat.o(74598);
    }
}
