package com.melverel.ohdroid.timepickerlibrary.view;

import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;

import java.util.Calendar;
import java.util.Date;

/**
 * Conversions of the value arrays that the time pickers hand to their listeners:
 * {year, month (1-12), day, hour, minute, lunar flag (1 = the date is a lunar date)}. Shorter
 * arrays are allowed: a missing day is 1, a missing hour or minute is 0, a missing flag is solar.
 */
public class TimePickFragment {

    public static final int INDEX_YEAR = 0;
    public static final int INDEX_MONTH = 1;
    public static final int INDEX_DAY = 2;
    public static final int INDEX_HOUR = 3;
    public static final int INDEX_MINUTE = 4;
    public static final int INDEX_LUNAR = 5;

    protected TimePickFragment() {
    }

    private static int valueAt(int[] values, int index, int fallback) {
        return values != null && values.length > index ? values[index] : fallback;
    }

    public static boolean isLunar(int[] values) {
        return valueAt(values, INDEX_LUNAR, 0) == 1;
    }

    /**
     * The solar calendar of the picked day at 00:00; a lunar date is converted to its solar day.
     */
    private static Calendar toDayCalendar(int[] values) {
        int year = valueAt(values, INDEX_YEAR, 1970);
        int month = valueAt(values, INDEX_MONTH, 1);
        int day = valueAt(values, INDEX_DAY, 1);
        if (isLunar(values)) {
            int[] solar = CalendarConverter.lunarToSolar(day, month, year, false);
            if (solar != null && solar.length >= 3 && solar[2] > 0) {
                day = solar[0];
                month = solar[1];
                year = solar[2];
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /**
     * The picked date; with withTime the picked hour and minute are set, else it is the start of
     * the day.
     */
    public static Date toDateWithTime(int[] values, boolean withTime) {
        Calendar calendar = toDayCalendar(values);
        if (withTime) {
            calendar.set(Calendar.HOUR_OF_DAY, valueAt(values, INDEX_HOUR, 0));
            calendar.set(Calendar.MINUTE, valueAt(values, INDEX_MINUTE, 0));
        }
        return calendar.getTime();
    }

    /** The last second (23:59:59) of the picked day. */
    public static Date toEndOfDayDate(int[] values) {
        Calendar calendar = toDayCalendar(values);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /** The value array of a date: solar, with its hour and minute. */
    public static int[] toValues(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), 0};
    }
}
