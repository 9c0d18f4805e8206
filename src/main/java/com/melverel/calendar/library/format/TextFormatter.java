package com.melverel.calendar.library.format;

import com.melverel.calendar.library.CalendarDay;

/**
 * Turns a CalendarDay into display text.
 */
public interface TextFormatter {
    /**
     * @param calendarDay day of item
     * @return the text that should be displayed in a view
     */
    CharSequence format(CalendarDay calendarDay);
}
