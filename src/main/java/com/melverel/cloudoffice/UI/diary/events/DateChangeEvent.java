package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class DateChangeEvent {
    private int value;

    public static void post(int value){
        MethodBeat.i(88983);
        DateChangeEvent event = new DateChangeEvent();
        event.setValue(value);
        EventBus.getDefault().post(event);
        MethodBeat.o(88983);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
