package com.melverel.calendar.library;

import java.util.Map;

/**
 * Marks the events of a month on a calendar view.
 */
public final class DayEventMarker {

    private DayEventMarker() {
    }

    public static void mark(MaterialCalendarView calendarView, CalendarDay month, Map<String, DayEventInfo> items) {
        if (calendarView == null || month == null) {
            return;
        }
        calendarView.setCalendarEvents(new CalendarEvents(month, items));
    }
}
