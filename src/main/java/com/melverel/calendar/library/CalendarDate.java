package com.melverel.calendar.library;

import java.util.Date;

/**
 * A day given by year, month (0-based) and day of month, turned into a {@link Date} at the start
 * of the day.
 */
public final class CalendarDate {

    private final CalendarDay day;

    private CalendarDate(CalendarDay day) {
        this.day = day;
    }

    public static CalendarDate of(int year, int month, int dayOfMonth) {
        return new CalendarDate(CalendarDay.from(year, month, dayOfMonth));
    }

    public Date toDate() {
        return day.getDate();
    }
}
