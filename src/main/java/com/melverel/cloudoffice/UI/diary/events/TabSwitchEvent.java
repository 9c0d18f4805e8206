package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Tab switch signal posted on the EventBus default instance; value is the only payload.
 */
public class TabSwitchEvent {
    private int value;

    public static void post(int value){
        MethodBeat.i(88980);
        TabSwitchEvent event = new TabSwitchEvent();
        event.setValue(value);
        // Posting goes through EventBus.a().e, unlike the classes that use EventBusUtil, so both
        // paths must reach the same subscribers.
        EventBus.getDefault().post(event);
        MethodBeat.o(88980);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
