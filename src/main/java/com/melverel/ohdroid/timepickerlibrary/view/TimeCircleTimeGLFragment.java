/*
 * The solar page of the date-time wheels. It shows the calendar's own year, month and day, with
 * Calendar's 0-based month turned into 1-12. Month lengths come from
 * CalendarConverter.daysInMonth.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;

import java.util.Calendar;

/**
 * 公历（阳历）日期时间滚轮。
 */
public class TimeCircleTimeGLFragment extends TimeCircleDateTimeFragment {

    public static TimeCircleTimeGLFragment newInstance() {
        return new TimeCircleTimeGLFragment();
    }

    @Override
    protected int[] toShown(Calendar solar) {
        return new int[]{solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected int[] toSolar(int year, int month, int day) {
        // The day is capped at the month's length, so day 31 in a 30-day month maps to 30.
        return new int[]{year, month, Math.min(day, daysInMonth(year, month))};
    }

    @Override
    protected int daysInMonth(int year, int month) {
        // The converter takes the month first, then the year.
        return CalendarConverter.daysInMonth(month, year);
    }
}
