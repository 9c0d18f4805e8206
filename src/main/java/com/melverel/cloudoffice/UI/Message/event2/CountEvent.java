package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event pairing a name with a count; both are fixed at construction.
 */
public class CountEvent {


    public CountEvent(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public static void post(String name, int count) {
        MethodBeat.i(61948);

        CountEvent event = new CountEvent(name, count);
        EventBus.getDefault().post(event);

        MethodBeat.o(61948);
    }


    public int getCount() {
        return count;
    }

    private int count;

    public String getName() {
        return name;
    }

    private String name;
}
