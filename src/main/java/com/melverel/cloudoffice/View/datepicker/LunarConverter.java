/*
 * Converts dates between the Gregorian and the Chinese lunar calendar by counting whole days from
 * the base day passed to epochDay in both conversions. LUNAR_INFO gives each lunar year's month
 * lengths and leap month; the length getters read it, lunarYearDays sums a whole year, and
 * solarToLunar and lunarToSolar walk years and then months over that day count. Input outside
 * MIN_YEAR..MAX_YEAR is handed back unchanged rather than rejected.
 */
package com.melverel.cloudoffice.View.datepicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts between the solar (Gregorian) and the Chinese lunar calendar for 1900-2100. Dates are
 * passed as (day, month 1-12, year); a lunar date as int[]{day, month, year, leap (1 when the
 * month is the leap month)}.
 */
public class LunarConverter {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    /**
     * One entry a lunar year from 1900: bits 15..4 tell the months 1..12 that have 30 days, bits 3..0
     * the leap month (0: none), bit 16 whether the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static int info(int year) {
        // Index 0 is MIN_YEAR and the table has 201 entries, so year must lie within
        // MIN_YEAR..MAX_YEAR; the public getters check this before calling.
        return LUNAR_INFO[year - MIN_YEAR];
    }

    /** The leap month (1-12) of a lunar year, 0 when it has none. */
    public static int getLeapMonth(int year) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return 0;
        }
        return info(year) & 0xf;
    }

    /** The days of the leap month of a lunar year, 0 when it has none. */
    public static int getLeapMonthDays(int year) {
        if (getLeapMonth(year) == 0) {
            return 0;
        }
        return (info(year) & 0x10000) != 0 ? 30 : 29;
    }

    /** The days (29 or 30) of the ordinary lunar month 1-12 of a lunar year. */
    public static int getLunarMonthDays(int month, int year) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12) {
            return 30;
        }
        // 0x10000 >> month picks bit 15 for month 1 down to bit 4 for month 12; out-of-range input
        // gives 30 instead of failing.
        return (info(year) & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int lunarYearDays(int year) {
        // 348 is twelve 29-day months; the loop adds one day for each set bit from 15 down to 4
        // (stopping above 0x8 skips the leap-month nibble), then the leap month's days. Example:
        // seven 30-day months and a 29-day leap month give 348 + 7 + 29 = 384.
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((info(year) & bit) != 0) {
                sum++;
            }
        }
        return sum + getLeapMonthDays(year);
    }

    public static int getSolarMonthDays(int month, int year) {
        // Months are 1-based here but 0-based in Calendar, hence month - 1; getActualMaximum
        // accounts for Gregorian leap years, giving 29 for such a February.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean isValidSolarDate(int day, int month, int year) {
        return year >= MIN_YEAR && year <= MAX_YEAR && month >= 1 && month <= 12 && day >= 1 && day <= getSolarMonthDays(month, year);
    }

    public static boolean isValidLunarDate(int day, int month, int year, boolean leap) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1) {
            return false;
        }
        if (leap) {
            return getLeapMonth(year) == month && day <= getLeapMonthDays(year);
        }
        return day <= getLunarMonthDays(month, year);
    }

    private static long epochDay(int day, int month, int year) {
        // UTC has no daylight saving or zone offset, so each date maps to a midnight that is an
        // exact multiple of DAY_MILLIS; clear() drops the current time of day a new calendar
        // starts with.
        GregorianCalendar calendar = new GregorianCalendar(UTC);
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / DAY_MILLIS;
    }

    /** The lunar date {day, month, year, leap} of a solar date; lunar 1900-01-01 is 1900-01-31. */
    public static int[] solarToLunar(int day, int month, int year) {
        // Days since the lunar new year of MIN_YEAR; whole lunar years are subtracted until fewer
        // than a year's days remain. A date before the base day leaves offset negative and, like
        // one past MAX_YEAR, is returned as given with leap 0.
        int offset = (int) (epochDay(day, month, year) - epochDay(31, 1, 1900));
        int lunarYear = MIN_YEAR;
        while (lunarYear <= MAX_YEAR && offset >= lunarYearDays(lunarYear)) {
            offset -= lunarYearDays(lunarYear);
            lunarYear++;
        }
        if (offset < 0 || lunarYear > MAX_YEAR) {
            return new int[]{day, month, year, 0};
        }
        int leapMonth = getLeapMonth(lunarYear);
        boolean isLeap = false;
        int lunarMonth = 1;
        // Months are walked in calendar order, and after the leap month number the same number
        // comes again with isLeap set: with leap month 4 the order is 1, 2, 3, 4, leap 4, 5. The
        // remaining offset is zero-based, so the base day itself gives {1, 1, MIN_YEAR, 0}.
        while (lunarMonth <= 12) {
            int days = isLeap ? getLeapMonthDays(lunarYear) : getLunarMonthDays(lunarMonth, lunarYear);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!isLeap && lunarMonth == leapMonth) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        return new int[]{offset + 1, lunarMonth, lunarYear, isLeap ? 1 : 0};
    }

    public static int[] toLunar(int day, int month, int year) {
        return solarToLunar(day, month, year);
    }

    /** The solar date {day, month, year} of a lunar date. */
    public static int[] lunarToSolar(int day, int month, int year, boolean leap) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return new int[]{day, month, year};
        }
        long offset = 0;
        // Sums every whole lunar year before year, then every month before month, counting a leap
        // month too when it falls before, since a leap month follows the ordinary month of the
        // same number.
        for (int y = MIN_YEAR; y < year; y++) {
            offset += lunarYearDays(y);
        }
        int leapMonth = getLeapMonth(year);
        for (int m = 1; m < month; m++) {
            offset += getLunarMonthDays(m, year);
            if (m == leapMonth) {
                offset += getLeapMonthDays(year);
            }
        }
        // A leap date lies after the ordinary month of the same number, so that month's days are
        // added; leap has no effect when month is not the year's leap month.
        if (leap && month == leapMonth) {
            offset += getLunarMonthDays(month, year);
        }
        offset += day - 1;
        GregorianCalendar calendar = new GregorianCalendar(UTC);
        // The day count is added to the base day number and read back in the same UTC calendar, so
        // no zone shift can move the result by a day.
        calendar.setTimeInMillis((epochDay(31, 1, 1900) + offset) * DAY_MILLIS);
        return new int[]{calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
    }
}
