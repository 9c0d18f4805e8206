/*
 * Formats lunar-calendar day labels and parses birthday strings. toChineseDay joins a tens prefix
 * with a units name taken from the lookup tables, with special entries for days 10, 20 and 30.
 * parseBirthday splits a hyphenated date into year, month and day, falling back to default values.
 */
package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

/**
 * 农历单位时间处理类
 * 
 */
public class BirthdayUtil {

    static String[] months = new String[] {
            "正月", "二月", "三月", "四月",
            "五月", "六月", "七月", "八月",
            "九月", "十月", "冬月", "腊月"
    };

    static String[] tenPrefixes = new String[] { "初", "十", "廿", "卅" };

    static String[] tenNames = new String[] { "初十", "二十", "三十" };

    static String[] dayNames = new String[] { "一", "二", "三",
            "四", "五", "六",
            "七", "八", "九", "十",
            "十一", "十二" };

    /**
     * 将天数数字转换成中文表示
     */
    public static String toChineseDay(int day) {

        // Index into dayNames for the units digit, where a multiple of ten maps to index 9; for
        // day 23 this gives 2, so the label is tenPrefixes[2] + dayNames[2].
        int dayIndex = day % 10 == 0 ? 9 : day % 10 - 1;

        // 超过30日返回空字符串
        if (day > 30) {
            return "";
        }

        if (day == 10) {
            return tenNames[0];
        }
        if (day == 20) {
            return tenNames[1];
        }
        if (day == 30) {
            return tenNames[2];
        }

        // The tens digit picks the prefix: days 1–9 use index 0, 11–19 use index 1 and 21–29 use
        // index 2; for example, day 15 gives tenPrefixes[1] + dayNames[4].
        return tenPrefixes[day / 10] + dayNames[dayIndex];

    }

    /**
     * 解析生日字符串返回年月日数组
     */
    public static int[] parseBirthday(String birthday) {

        // A new array on each call, returned unchanged for empty input, the all-zero date or a
        // string without a hyphen.
        int[] result = new int[] { 1985, 1, 1 }; // 默认值

        if (TextUtils.isEmpty(birthday) || "0000-00-00".equals(birthday)) {
            return result;
        }

        if (!birthday.contains("-")) {
            return result;
        }

        String[] birArr = birthday.split("-");
        if (birArr == null || birArr.length == 0) {
            return result;
        }
        // Fields are filled in order, so a failure part way through keeps the values already
        // parsed; "1990-05" throws at birArr[2] and returns {1990, 5, 1}.
        try {
            result[0] = Integer.valueOf(birArr[0]);
            result[1] = Integer.valueOf(birArr[1]);
            result[2] = Integer.valueOf(birArr[2]);
        } catch (Exception ex) {
            Logger.debug(ex.toString());
        }
        return result;
    }
}
