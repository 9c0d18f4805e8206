package com.melverel.calendar.library.month;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.DayInfo;

import java.util.List;

/**
 * 日历事件闭集工厂
 */

public class CalendarEventSetFactory {

    public static <T extends DayInfo> CalendarEventSet create(int calendarEventRows, List<T> eventList, CalendarDay day) {
        MethodBeat.i(31187);
        // A null list yields null rather than an empty set, so callers must check for it.
        if (eventList == null) {
            MethodBeat.o(31187);

            return null;
        }

        // calendarEventRows becomes the number of lanes available per day.
        CalendarEventSet calendarEventSet = CalendarEventSet.build(eventList, calendarEventRows);
        calendarEventSet.selectedDay = day;

        MethodBeat.o(31187);

        return calendarEventSet;
    }
}
