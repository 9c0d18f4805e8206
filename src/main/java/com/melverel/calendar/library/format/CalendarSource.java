package com.melverel.calendar.library.format;

import com.melverel.calendar.library.CalendarUtils;

/**
 * DEFAULT_SOURCE is built once when the interface is initialised and shared by all users.
 */
public interface CalendarSource {
    /**
     * Default source holding the calendar from {@link CalendarUtils#getInstance()}
     */
    CalendarSource DEFAULT_SOURCE = new CalendarHolder(CalendarUtils.getInstance());
}
