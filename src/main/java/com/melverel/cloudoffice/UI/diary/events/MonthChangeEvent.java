package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Month change signal posted on the EventBus default instance with an int value.
 */
public class MonthChangeEvent {

    private int value;

    public static void post(int value){
        MethodBeat.i(88979);
        MonthChangeEvent event = new MonthChangeEvent();
        event.setValue(value);
        EventBus.getDefault().post(event);
        MethodBeat.o(88979);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
