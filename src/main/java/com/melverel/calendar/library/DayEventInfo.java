package com.melverel.calendar.library;

/**
 * Read-only summary of one event shown on a day.
 */
public interface DayEventInfo {

    String getLabel();

    boolean isAllDay();

    boolean isRecurring();

    long getStartTime();
}
