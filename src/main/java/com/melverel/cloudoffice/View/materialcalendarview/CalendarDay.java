/*
 * An immutable value for one calendar day. Every from factory reads the year, month and day
 * through a Calendar in the default time zone and returns null for null input. compareTo orders by
 * year, then month, then day, and equals and hashCode use the same three fields.
 */
package com.melverel.cloudoffice.View.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar (year, month 0-11, day of month), without time of day.
 */
public final class CalendarDay implements Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    /** month is 0-based, as in Calendar. */
    public static CalendarDay from(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time that getInstance filled in. Calendar is lenient by
        // default, so out-of-range values roll over: from(2024, 0, 32) reads back as 2024, 1, 1.
        calendar.clear();
        calendar.set(year, month, day);
        return from(calendar);
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        // Calendar.MONTH is 0-based, so January is stored as 0.
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The start of the day in the default time zone. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves every time field at zero, so the result is midnight at the start
        // of the day.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public boolean isBefore(CalendarDay other) {
        return compareTo(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compareTo(other) > 0;
    }

    @Override
    public int compareTo(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        // For example, 2024, month 1, day 5 gives 20240105. With month below 12 and day at most
        // 31, different days in range give different values.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // Shows a 1-based month, so month 0 prints as 1.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
