package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarEvents;

import de.greenrobot.event.EventBus;

/**
 * No getters, so receivers cannot read events or gid from this class.
 */
public class CalendarDateSelectEvent {
    private CalendarEvents events;
    private String gid;

    public CalendarDateSelectEvent(CalendarEvents events, String gid) {
        this.events = events;
        this.gid = gid;
    }

    public static void post(CalendarEvents events, String gid) {
        MethodBeat.i(45765);
        EventBus.getDefault().post(new CalendarDateSelectEvent(events, gid));
        MethodBeat.o(45765);
    }


}
