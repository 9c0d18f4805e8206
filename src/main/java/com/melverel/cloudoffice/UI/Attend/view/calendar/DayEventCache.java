package com.melverel.cloudoffice.UI.Attend.view.calendar;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.DayEventInfo;

import java.util.HashMap;

public class DayEventCache {
    CalendarDay day;
    private HashMap<String, DayEventInfo> eventsByKey = new HashMap<String, DayEventInfo>();

    /**
     * True only if an event is stored under the day's key and it is recurring. A non-recurring
     * event gives false here, yet getEvent still returns it.
     */
    public boolean hasEvent(CalendarDay day) {
        MethodBeat.i(70032);
        final DayEventInfo event = eventsByKey.get(day.getKey());
        boolean boo = event != null && event.isRecurring();
        MethodBeat.o(70032);
        return boo;
    }

    public DayEventInfo getEvent(CalendarDay day) {
        MethodBeat.i(70033);
        // Null when nothing is stored under the day's key.
        DayEventInfo event = eventsByKey.get(day.getKey());
        MethodBeat.o(70033);
        return event;
    }

}
