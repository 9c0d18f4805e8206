package com.melverel.calendar.library.month;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.DayInfo;

import java.util.List;

/**
 * Builds the {@link CalendarEvents} of a month from its events.
 */
public class CalendarEventsFactory {

    /**
     * @param laneCount how many event bars a day shows
     * @param eventList the events; null gives null
     * @param day       the selected day
     */
    public static <T extends DayInfo> CalendarEvents build(int laneCount, List<T> eventList, CalendarDay day) {
        if (eventList == null) {
            return null;
        }
        CalendarEvents events = CalendarEventSet.build(new CalendarEvents(), eventList, laneCount);
        events.selectedDay = day;
        return events;
    }
}
