package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

public class BirthdayUtils {


    static String[] monthNames;

    static String[] tensNames;

    static String[] specialDayNames;

    static String[] unitNames;

    static {
        monthNames = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.ak);
        tensNames = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.aj);
        specialDayNames = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.ai);
        unitNames = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.ca);
    }

    public static String getLunarDay(int dayNum) {
        // Computed before the range check; a day ending in 0 maps to unit index 9, otherwise the
        // last digit minus one, e.g. 23 gives tens index 2 and unit index 2.
        int modDay = (dayNum % 10 == 0) ? 9 : ((dayNum % 10) - 1);

        // Days above 30 yield an empty string rather than an out-of-range lookup.
        if (dayNum > 30)
            return "";

        // Days 10, 20 and 30 use their own names instead of a tens-plus-unit pair.
        if (dayNum == 10)
            return specialDayNames[0];

        if (dayNum == 20)
            return specialDayNames[1];

        if (dayNum == 30)
            return specialDayNames[2];

        return tensNames[(dayNum / 10)] + unitNames[modDay];
    }

    /**
     * Returns {year, month, day}, falling back to 1985-01-01 for empty or dash-free input.
     */
    public static int[] parseDate(String birthday) {

        // 默认从1985年开始计算
        int[] calendarDate = new int[]{1985, 1, 1};

        if (TextUtils.isEmpty(birthday) || "0000-00-00".equals(birthday)
                || !birthday.contains("-")) {
            return calendarDate;
        }

        String[] ds = birthday.split("-");
        if (ds == null || ds.length == 0) {
            return calendarDate;
        }
        // A non-number or a missing part stops the fill at that field, keeping the fields already
        // parsed and the default for the rest.
        try {
            calendarDate[0] = Integer.valueOf(ds[0]);
            calendarDate[1] = Integer.valueOf(ds[1]);
            calendarDate[2] = Integer.valueOf(ds[2]);
        } catch (Exception e) {
            Logger.debug(e.toString());
        }


        return calendarDate;
    }

    public static boolean isEmptyDate(String birthday) {
        return TextUtils.isEmpty(birthday) || "0000-00-00".equals(birthday)
                || !birthday.contains("-");
    }


    @Nullable
    public static String getZodiacSign(String birthday) {

        if (TextUtils.isEmpty(birthday) || "0000-00-00".equals(birthday)
                || !birthday.contains("-")) {
            return null;
        }

        String[] ds = birthday.split("-");
        if (ds.length < 3) {
            return null;
        }

        int month = 0;
        int day = 0;
        try {
            month = Integer.valueOf(ds[1]);
            day = Integer.valueOf(ds[2]);
        } catch (Exception e) {
            Logger.debug(e.toString());
        }

        // Unparseable fields stay 0 and are rejected here; days past the month's end are not
        // checked.
        if (month > 12 || month <= 0 || day <= 0)
            return null;

        // Capricorn appears twice so late December (month index 12) wraps back to it.
        final String[] signs = {"魔羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
        // First day of the next sign within each month: before dayArr[month-1] the sign is
        // signs[month-1], otherwise signs[month].
        final int[] dayArr = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

        return signs[(day < dayArr[month - 1]) ? (month - 1) : month];
    }
}
