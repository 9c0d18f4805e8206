package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one int value; its meaning is set by the subscriber.
 */
public class IntEvent {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public static void post(int value) {
        MethodBeat.i(41188);
        IntEvent event = new IntEvent();
        event.setValue(value);
        EventBusUtil.post(event);
        MethodBeat.o(41188);
    }

    private int count;

    public int getCount() {
        return count;
    }
}
