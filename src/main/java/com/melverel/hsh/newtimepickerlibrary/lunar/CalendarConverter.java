package com.melverel.hsh.newtimepickerlibrary.lunar;

import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 公历 农历 相关的辅助类 调用入口
 * 
 */

public class CalendarConverter extends LunarCalendarUtil {

    // 本地时区, 设为中国北京时间
    private static double timeZone = 8.0;

    public static boolean isLeapYear(int year) {
        return (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0));
    }

    // @param month 1-12
    public static int daysInMonth(int month, int year) {
        // Returns Integer.MIN_VALUE for a month outside 1 to 12.
        MethodBeat.i(32039);
        int ret_days = Integer.MIN_VALUE;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                ret_days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                ret_days = 30;
                break;
            case 2:
                boolean leap = isLeapYear(year);
                if (leap) {
                    ret_days = 29;
                } else {
                    ret_days = 28;
                }
                break;
        }
        MethodBeat.o(32039);
        return ret_days;
    }

    // 返回一年中, 闰月的月份 1-12
    // 如果不是闰年  则返回Integer.MIN_VALUE;
    public static int leapMonthOf(int year) {
        // Returns the leap month number, or Integer.MIN_VALUE. It first looks for a leap month 1
        // to 10 in the span ending at this year's month 11, then for a leap 11 or 12 in the span
        // after it.
        MethodBeat.i(32040);
        // 对于某些年份, 11月、12月的初一  可能存在于前一年或后一年
        // 所以要把这两年的闰月信息都侦测到
        int a11 = newYearMonthOf(year, timeZone);
        int b11 = newYearMonthOf(year - 1, timeZone);
        // 不是闰月，则为 Integer.MIN_VALUE
        int leapMonth = Integer.MIN_VALUE;
        // Math.abs is needed because b11 comes before a11 here. Twelve months take about 354 days
        // and thirteen about 384, so 355 separates the two.
        if (Math.abs(b11 - a11) > 355) {
            leapMonth = leapMonthIndex(b11, timeZone);
            // Offsets of 3 or more map to months 1 to 10 by subtracting 2. Smaller offsets belong
            // to the previous year's months 11 and 12 and are skipped here.
            if (leapMonth >= 3) {
                leapMonth = leapMonth - 2;
                MethodBeat.o(32040);
                return leapMonth;
            }
        }
        b11 = newYearMonthOf(year + 1, timeZone);
        if (Math.abs(b11 - a11) > 355) {
            leapMonth = leapMonthIndex(a11, timeZone);
            // Offsets 1 and 2 are this year's leap 11 and leap 12, hence adding 10.
            if (leapMonth < 3) {
                leapMonth = leapMonth + 10;
                MethodBeat.o(32040);
                return leapMonth;
            }
        }
        MethodBeat.o(32040);
        return Integer.MIN_VALUE;
    }

    public static int lunarMonthDays(int month, int year) {
        MethodBeat.i(32041);
        if (month < 1 || month > 12) {
            MethodBeat.o(32041);
            return Integer.MIN_VALUE;
        }
        // Day 1 of the month is turned into a solar date and 29 days are added. If that day is
        // still day 30 of the same lunar month number, the month has 30 days.
        int[] lunarNewDay = solarFromLunar(1, month, year, 0, timeZone);

        int lunarDays = 29;
        int dayNumber = dateToJulianDay(lunarNewDay[0], lunarNewDay[1], lunarNewDay[2]);
        int[] newMonthNumbers = julianDayToDate(dayNumber + 29);
        int[] newMonthLunarDate = lunarFromSolar(newMonthNumbers[0], newMonthNumbers[1], newMonthNumbers[2], timeZone);
        if (newMonthLunarDate[1] == month && newMonthLunarDate[0] == 30) {
            lunarDays = 30;
        }

        MethodBeat.o(32041);
        return lunarDays;
    }

    // 如果没有闰月  则返回 Integer.MIN_VALUE;
    public static int lunarLeapMonthDays(int year) {
        MethodBeat.i(32042);
        int leapMonth = leapMonthOf(year);
        if (leapMonth == Integer.MIN_VALUE) {
            MethodBeat.o(32042);
            return Integer.MIN_VALUE;
        }

        // Same 29-or-30 test as lunarMonthDays, starting from day 1 of the leap month.
        int[] lunarNewDay = solarFromLunar(1, leapMonth, year, 1, timeZone);

        int lunarDays = 29;
        int dayNumber = dateToJulianDay(lunarNewDay[0], lunarNewDay[1], lunarNewDay[2]);
        int[] newMonthNumbers = julianDayToDate(dayNumber + 29);
        int[] newMonthLunarDate = lunarFromSolar(newMonthNumbers[0], newMonthNumbers[1], newMonthNumbers[2], timeZone);
        if (newMonthLunarDate[1] == leapMonth) {
            lunarDays = 30;
        }
        MethodBeat.o(32042);
        return lunarDays;
    }

    public static int[] lunarToSolar(int day, int month, int year, boolean isLeapMonth) {
        MethodBeat.i(32043);
        // Returns null for an invalid date, including isLeapMonth true for a month that is not
        // that year's leap month.
        if (!isValidLunarDate(day, month, year, isLeapMonth)) {
            MethodBeat.o(32043);
            return null;
        }
        int lunarLeapMonth = 0;
        if (isLeapMonth) {
            lunarLeapMonth = 1;
        } else {
            lunarLeapMonth = 0;
        }
        int[] return_v = LunarCalendarUtil.solarFromLunar(day, month, year, lunarLeapMonth, timeZone);
        MethodBeat.o(32043);
        return return_v;
    }

    public static int[] solarToLunar(int dd, int mm, int yy) {
        MethodBeat.i(32044);
        if (!isValidSolarDate(dd, mm, yy)) {
            // Invalid dates are logged and return null.
            Log.i("date","date = " + dd + ",month= " + mm + ",year= " + yy);
            MethodBeat.o(32044);
            return null;
        }

        int[] return_v = LunarCalendarUtil.lunarFromSolar(dd, mm, yy, timeZone);
        MethodBeat.o(32044);
        return return_v;
    }

    /**
     * Every return path closes MethodBeat with the id that opened it. A yy of 0 or less means no
     * year. Since isLeapYear(0) is true, February then accepts 29, and with mm of 0 or less any
     * day from 1 to 31 passes.
     */
    static boolean isValidSolarDate(int dd, int mm, int yy) {
        MethodBeat.i(32045);
        if (yy > 0) {
            if (mm < 1 || mm > 12) {
                MethodBeat.o(32045);
                return false;
            }
            if (dd < 1 || dd > daysInMonth(mm, yy)) {
                MethodBeat.o(32045);
                return false;
            }
        } else if (mm > 0) {
            // 无年份
            if (dd < 1 || dd > daysInMonth(mm, yy)) {
                MethodBeat.o(32045);
                return false;
            }
        } else {
            // 无年份、无月份
            if (dd < 1 || dd > 31) {
                MethodBeat.o(32045);
                return false;
            }
        }
        MethodBeat.o(32045);
        return true;
    }

    static boolean isValidLunarDate(int dd, int mm, int yy, boolean isLeapMonth) {
        MethodBeat.i(32046);
        // Unless both year and month are given, only the day range 1 to 30 is checked.
        if (yy > 0 && mm > 0) {
            if (mm < 1 || mm > 12) {
                MethodBeat.o(32046);
                return false;
            }
            if (isLeapMonth) {
                int leapMonth = leapMonthOf(yy);
                if (leapMonth < 0 || leapMonth != mm) {
                    MethodBeat.o(32046);
                    return false;
                }
                // The day limit comes from lunarLeapMonthDays, the length of that year's actual
                // leap month.
                if (dd < 1 || dd > lunarLeapMonthDays(yy)) {
                    MethodBeat.o(32046);
                    return false;
                }
            } else {
                if (dd < 1 || dd > lunarMonthDays(mm, yy)) {
                    MethodBeat.o(32046);
                    return false;
                }
            }
        } else {
            // 无年份
            if (dd < 1 || dd > 30) {
                MethodBeat.o(32046);
                return false;
            }
        }
        MethodBeat.o(32046);
        return true;
    }

}
