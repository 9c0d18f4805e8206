package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; the type of the event is the whole message.
 */
public class CalendarEmptyEvent {

    public static void post() {
        MethodBeat.i(45773);
        EventBus.getDefault().post(new CalendarEmptyEvent());
        MethodBeat.o(45773);
    }
}
