package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * List refresh signal; the value tells subscribers which source asked for it, for example 3 from
 * postAll and 5 from postListRefresh.
 */
public class ListRefreshEvent {
    private int value;

    public static void post(int value){
        MethodBeat.i(88986);
        ListRefreshEvent event = new ListRefreshEvent();
        event.setValue(value);
        // Posted on the EventBus default instance, like the other change events in this package.
        EventBus.getDefault().post(event);
        MethodBeat.o(88986);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
