package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Year change signal posted on the EventBus default instance with an int value.
 */
public class YearChangeEvent {
    private int value;

    public static void post(int value){
        MethodBeat.i(88977);
        YearChangeEvent event = new YearChangeEvent();
        event.setValue(value);
        EventBus.getDefault().post(event);
        MethodBeat.o(88977);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
