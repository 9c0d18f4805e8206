package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one string; it has no getter, so subscribers can only act on its arrival.
 */
public class StringEvent {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public static void post(String value) {
        MethodBeat.i(41202);
        StringEvent event = new StringEvent();
        event.setValue(value);
        EventBusUtil.post(event);
        MethodBeat.o(41202);
    }
}
