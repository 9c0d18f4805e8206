package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * id is stored as given and may be null.
 */
public class CalendarIdEvent {

    private String id;

    public static void post(String id) {
        MethodBeat.i(45754);
        CalendarIdEvent event = new CalendarIdEvent();
        event.id = id;
        EventBus.getDefault().post(event);
        MethodBeat.o(45754);
    }

    public String getId() {
        return id;
    }

}
