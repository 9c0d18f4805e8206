package com.melverel.calendar.library.format;

import androidx.annotation.NonNull;

import com.melverel.calendar.library.CalendarDay;

/**
 * Formatter for the text of a day
 */
public interface DayTextFormatter {
    /**
     * Basic formatter that just renders day of month without leading zero
     */
    DayTextFormatter DEFAULT_FORMATTER = new DayNumberFormatter();

    /**
     * Format the text for a given day.
     *
     * @param day day
     * @return String to display
     */
    @NonNull
    String formatText(@NonNull CalendarDay day);
}
