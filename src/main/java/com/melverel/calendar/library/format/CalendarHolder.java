package com.melverel.calendar.library.format;

import com.melverel.calendar.library.CalendarUtils;

import java.util.Calendar;

/**
 * A simple class to hold a calendar
 */
public class CalendarHolder implements CalendarSource {

    private final Calendar calendar;

    /**
     * The calendar is stored as given, so a null argument is kept as null.
     */
    public CalendarHolder(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Uses the calendar from CalendarUtils.getInstance() when none is supplied.
     */
    public CalendarHolder() {
        calendar = CalendarUtils.getInstance();
    }
}
