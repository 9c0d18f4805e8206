package com.melverel.calendar.library;

/**
 * Read-only description of a single calendar day and its event.
 */
public interface DayInfo {
    long getTimeMillis();

    long getEventId();

    String getTitle();

    int getYear();

    int getMonth();

    int getDay();

    int getWeekOfYear();
}
