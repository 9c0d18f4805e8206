package com.melverel.calendar.library;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * Builds Chinese lunar date text from string arrays, kept only through weak references so the
 * arrays can be reclaimed and reloaded.
 */
public class LunarFormatter {

    private static WeakReference<String[]> dayNamesCache = null;
    private static WeakReference<String[]> monthNamesCache = null;


    public static String getDayName(Context context, int day) {
        MethodBeat.i(30910);
        String[] dayNames;
        if (null != dayNamesCache && null != dayNamesCache.get()) {
            dayNames = dayNamesCache.get();
        } else {
            dayNames = context.getResources().getStringArray(R.array.lunar_month_day);
            dayNamesCache = new WeakReference<>(dayNames);
        }
        // Guards against the referent being cleared between the check and get() above.
        if (null == dayNames) {
            dayNames = context.getResources().getStringArray(R.array.lunar_month_day);
            dayNamesCache = new WeakReference<>(dayNames);
        }
        String dayName;
        // Out-of-range days are clamped: below 1 gives the first name, above the array length
        // gives the last.
        if (day < 1) {
            day = 1;
        }
        day = day > dayNames.length ? dayNames.length : day;
        dayName = dayNames[day - 1];
        MethodBeat.o(30910);
        return dayName;
    }

    public static String getMonthName(Context context, int monthNumber) {
        MethodBeat.i(30911);
        String monthName = getMonthNameWithLeap(context, monthNumber, false);
        MethodBeat.o(30911);
        return monthName;
    }


    public static String getMonthNameWithLeap(Context context, int monthNumber, boolean isLeapMonth) {
        MethodBeat.i(30912);
        String[] months;
        if (null != monthNamesCache && null != monthNamesCache.get()) {
            months = monthNamesCache.get();
        } else {
            months = context.getResources().getStringArray(R.array.lunar_year_month);
            monthNamesCache = new WeakReference<>(months);
        }

        if (null == months) {
            months = context.getResources().getStringArray(R.array.lunar_year_month);
            monthNamesCache = new WeakReference<>(months);
        }

        // monthNumber is 1-based and not clamped; 0 or a value above the array length throws
        // ArrayIndexOutOfBoundsException.
        String monthName = isLeapMonth ? "闰" + months[monthNumber - 1] : months[monthNumber - 1];
        MethodBeat.o(30912);
        return monthName;
    }


    public static String getLunarText(Context activity, CalendarDay day) {
        MethodBeat.i(30913);
        int month = day.getLunarMonth();
        boolean leap = day.isLeapMonth();
        int date = day.getLunarDay();
        String lunarDate = "农历" + getMonthNameWithLeap(activity, month, leap) + getDayName(activity, date);
        MethodBeat.o(30913);
        return lunarDate;
    }

    /**
     * Appends the lunar day only when the system year, month and week match the given values;
     * otherwise only the lunar month is shown.
     */
    public static String getLunarLabel(Context activity, CalendarDay day, int currentMonth, int currentDate, int currentWeek) {
        MethodBeat.i(30914);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        String label;
        if (year == day.getYear() && month == currentMonth && week == currentWeek) {
            label = "农历" + getMonthNameWithLeap(activity, day.getLunarMonth(), day.isLeapMonth()) + getDayName(activity, day.getLunarDay());
        } else {
            label = "农历" + getMonthNameWithLeap(activity, day.getLunarMonth(), day.isLeapMonth());
        }
        MethodBeat.o(30914);
        return label;
    }
}
