package com.melverel.calendar.library;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic of the calendar widgets. Times are milliseconds in the local time zone; a day
 * ends at 23:59:59.999. Week starts are {@link Calendar#SUNDAY} ... {@link Calendar#SATURDAY}.
 */
public class CalendarUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    protected CalendarUtils() {
    }

    /** A new calendar set to now. */
    public static Calendar getInstance() {
        return Calendar.getInstance();
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }

    public static int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private static Calendar copy(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    private static void toStartOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private static void toEndOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
    }

    /** Start (00:00:00.000) of the calendar's day; the calendar is not changed. */
    public static long getDayStartMillis(Calendar calendar) {
        Calendar c = copy(calendar);
        toStartOfDay(c);
        return c.getTimeInMillis();
    }

    /** End (23:59:59.999) of the calendar's day; the calendar is not changed. */
    public static long getDayEndMillis(Calendar calendar) {
        Calendar c = copy(calendar);
        toEndOfDay(c);
        return c.getTimeInMillis();
    }

    public static long getDayStart(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    public static long getDayEnd(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    public static long getStartMillis(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    public static long getEndMillis(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    public static long getStartOfDay(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    public static long getEndOfDay(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    public static long startOfDay(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    public static long endOfDay(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    public static long getEndOfDayMillis(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    public static long getStartTimeInMillis(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    public static long getEndTimeInMillis(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    /** Start of the calendar's day: a date picked on the calendar stands for its whole day. */
    public static long toMillis(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    public static long toTimeInMillis(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    /** Start of the calendar's day, as the first bound of a range. */
    public static long getRangeStart(Calendar calendar) {
        return getDayStartMillis(calendar);
    }

    /** End of the calendar's day, as the last bound of a range. */
    public static long getRangeEnd(Calendar calendar) {
        return getDayEndMillis(calendar);
    }

    /** Start of the week holding the calendar's day, the week beginning on weekStartDay. */
    public static long getWeekStartMillis(Calendar calendar, int weekStartDay) {
        Calendar c = copy(calendar);
        toStartOfDay(c);
        int offset = (c.get(Calendar.DAY_OF_WEEK) - weekStartDay + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c.getTimeInMillis();
    }

    /**
     * Moves the calendar to the start of its week (the week beginning on firstDayOfWeek, which the
     * calendar keeps as its first day of week) and returns that time.
     */
    public static long getStartOfWeek(Calendar calendar, int firstDayOfWeek) {
        long start = getWeekStartMillis(calendar, firstDayOfWeek);
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        calendar.setTimeInMillis(start);
        return start;
    }

    /** End of the last day of the calendar's week, by the calendar's own first day of week. */
    public static long getEndOfWeek(Calendar calendar) {
        Calendar c = copy(calendar);
        c.setTimeInMillis(getWeekStartMillis(calendar, calendar.getFirstDayOfWeek()));
        c.add(Calendar.DAY_OF_MONTH, 6);
        toEndOfDay(c);
        return c.getTimeInMillis();
    }

    private static long[] currentMonthRange() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        toStartOfDay(c);
        long start = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        toEndOfDay(c);
        return new long[]{start, c.getTimeInMillis()};
    }

    /** {start, end} in milliseconds of the current month. */
    public static long[] getDefaultTimeRange() {
        return currentMonthRange();
    }

    /** {start, end} in milliseconds of the current month. */
    public static long[] getDefaultDateRange() {
        return currentMonthRange();
    }

    public static boolean isStartOfDay(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        return getDayStartMillis(c) == timeMillis;
    }

    /** Whether the time is the last millisecond or last second of its day. */
    public static boolean isEndOfDay(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        long end = getDayEndMillis(c);
        return end == timeMillis || end - 999 == timeMillis;
    }

    /** Whether the time is 00:00 of its day. */
    public static boolean isMidnight(long timeMillis) {
        return isStartOfDay(timeMillis);
    }

    /** Whether start to end covers whole days: from the start of one day to the end or start of another. */
    public static boolean isAllDay(long startMillis, long endMillis) {
        return endMillis > startMillis && isStartOfDay(startMillis)
                && (isEndOfDay(endMillis) || (isStartOfDay(endMillis) && (endMillis - startMillis) % DAY_MILLIS == 0));
    }

    /** Whether the span from start to end is an all-day duration. */
    public static boolean formatDuration(long startMillis, long endMillis) {
        return isAllDay(startMillis, endMillis);
    }

    /** The time as yyyy-MM-dd HH:mm. */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
