package com.melverel.calendar.library;

/**
 * The date arithmetic of {@link CalendarUtils} under the name that some screens use.
 */
public class CalendarDateUtils extends CalendarUtils {

    protected CalendarDateUtils() {
    }
}
