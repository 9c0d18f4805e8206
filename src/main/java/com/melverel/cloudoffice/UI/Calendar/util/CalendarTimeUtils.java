/*
 * Formats epoch milliseconds as fixed-pattern date, time, or date-and-time texts in the device's
 * default time zone.
 */
package com.melverel.cloudoffice.UI.Calendar.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of an event's times, from milliseconds.
 */
public class CalendarTimeUtils {

    /**
     * Private so the class is only used through its static helpers.
     */
    private CalendarTimeUtils() {
    }

    /** "yyyy-MM-dd" */
    public static String formatDate(long millis) {
        // A new SimpleDateFormat per call keeps calls on different threads apart, as one shared
        // instance is not thread-safe; for example 0 formats as 1970-01-01 in a UTC+8 zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** "HH:mm" */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
