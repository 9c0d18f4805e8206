package com.melverel.cloudoffice.UI.Calendar;

/**
 * 年份范围的全局设置，项目中统一引用此类方法。
 */

public class CalendarYearRange {
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Lower bound used by clampYear; the upper bound is 2099.
     */
    public static int getMinYear() {
        return 1931;
    }

    /**
     * Forces a year into 1931..2099, for example 1900 becomes 1931 and 2150 becomes 2099.
     */
    public static int clampYear(int year) {
        if (year < getMinYear()) {
            year = getMinYear();
        } else if (year > 2099) {
            year = 2099;
        }
        return year;
    }

    /**
     * 2099 - 1931 + 1 = 169 years in the range; change this together with the bounds.
     */
    public static int getYearCount() {
        return 169;
    }
}
