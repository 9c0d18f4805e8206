package com.melverel.calendar.library.month;

import com.melverel.calendar.library.CalendarDay;

/**
 * The event bars of the month shown, laid out in lanes (see {@link CalendarEventSet}); built by
 * {@link CalendarEventsFactory}.
 */
public class CalendarEvents extends CalendarEventSet {

    public CalendarDay getSelectedDay() {
        return selectedDay;
    }
}
