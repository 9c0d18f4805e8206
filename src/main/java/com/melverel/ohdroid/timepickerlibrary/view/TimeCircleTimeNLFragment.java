/*
 * The lunar page of the date-time wheels. The calendar stays solar. It is converted to a lunar
 * year, month and day for display, and back to solar on each pick, through CalendarConverter,
 * whose arrays are ordered day, month, year.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;

import java.util.Calendar;

/**
 * 农历日期时间滚轮：显示农历的年、月、日，选中的时刻仍按公历给出。
 */
public class TimeCircleTimeNLFragment extends TimeCircleDateTimeFragment {

    public static TimeCircleTimeNLFragment newInstance() {
        return new TimeCircleTimeNLFragment();
    }

    @Override
    protected int[] toShown(Calendar solar) {
        int[] lunar = CalendarConverter.solarToLunar(solar.get(Calendar.DAY_OF_MONTH), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.YEAR));
        // If the conversion fails, the solar values are shown unchanged.
        if (lunar == null) {
            return new int[]{solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)};
        }
        return new int[]{lunar[2], lunar[1], lunar[0]};
    }

    @Override
    protected int[] toSolar(int year, int month, int day) {
        // The day is capped at the lunar month's length before the conversion.
        int[] solar = CalendarConverter.lunarToSolar(Math.min(day, daysInMonth(year, month)), month, year, false);
        // A null result or a year of 0 or less is rejected, and onPicked then skips the change.
        if (solar == null || solar[2] <= 0) {
            return null;
        }
        return new int[]{solar[2], solar[1], solar[0]};
    }

    @Override
    protected int daysInMonth(int year, int month) {
        int days = CalendarConverter.lunarMonthDays(month, year);
        // A month length of 0 or less from the converter falls back to 30, so the day wheel keeps
        // a usable range.
        return days > 0 ? days : 30;
    }
}
