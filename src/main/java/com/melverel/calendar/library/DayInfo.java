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

    /** Background colour of the event bar; the slot that getYear() fills. */
    default int getFillColor() {
        return getYear();
    }

    /** Colour of the strip at the start of the event bar; the slot that getMonth() fills. */
    default int getAccentColor() {
        return getMonth();
    }

    /** Colour of the event title; the slot that getWeekOfYear() fills. */
    default int getTextColor() {
        return getWeekOfYear();
    }
}
