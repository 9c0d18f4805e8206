package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Wraps one int for subscribers; the TYPE constants are mutable statics.
 */
public class CountEvent {
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    private int value;

    public int getValue() {
        return this.value;
    }

    public CountEvent(int value) {
        this.value = value;
    }

    /**
     * Posts on the default bus; the value is not checked against the TYPE constants.
     */
    public static void postValue(int value) {
        MethodBeat.i(62005);
        CountEvent event = new CountEvent(value);
        EventBus.getDefault().post(event);
        MethodBeat.o(62005);
    }
}
