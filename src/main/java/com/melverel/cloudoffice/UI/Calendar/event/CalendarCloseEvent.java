package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; the type of the event is the whole message.
 */
public class CalendarCloseEvent {

    public static void post() {
        MethodBeat.i(45761);
        CalendarCloseEvent event = new CalendarCloseEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(45761);
    }
}
