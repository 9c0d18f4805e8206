package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.language.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间日期帮助类
 */
public class DateUtil {

    /**
     * 格式化中文日期，不包含时间,yyyy年MM月dd日
     *
     * @param timestamp 毫秒数
     * @return 得到的时间格式 yyyy年MM月dd日
     */
    public static String formatChineseDate(long timestamp) {
        MethodBeat.i(86401);
        // A new SimpleDateFormat is created on each call because instances are not thread-safe. It
        // uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(timestamp);
        sdf.format(date);
        String str = sdf.format(date);
        MethodBeat.o(86401);
        return str;
    }

    /**
     * yyyy-MM-dd 格式化日期
     *
     * @param timestamp 毫秒数
     * @return 得到的时间格式 yyyy-MM-dd
     */
    public static String formatIsoDate(long timestamp) {
        MethodBeat.i(86402);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        sdf.format(date);
        String str = sdf.format(date);
        MethodBeat.o(86402);
        return str;
    }

    /**
     * 格式化中文日期时间，包含时间,yyyy年MM月dd日 HH点mm分
     *
     * @param timestamp 毫秒数
     * @return 得到的时间格式 yyyy年MM月dd日 HH点mm分
     */
    public static String formatChineseDateTime(long timestamp) {
        MethodBeat.i(86403);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");
        Date date = new Date(timestamp);
        sdf.format(date);
        String str = sdf.format(date);
        MethodBeat.o(86403);
        return str;
    }

    public static String formatNow(String format) {
        MethodBeat.i(86404);
        // Locale.CHINESE only affects the calendar that supplies the current time. The pattern
        // still formats with the default locale and time zone.
        String str = new SimpleDateFormat(format).format(Calendar.getInstance(Locale.CHINESE).getTime());
        MethodBeat.o(86404);
        return str;
    }


    /**
     * Drops the year when timeStamp falls in the current year, giving "M月d日 HH:mm"; otherwise the
     * full year is shown. The weekday setting adds the E field to both patterns.
     */
    public static String formatSmartDate(long timeStamp) {
        MethodBeat.i(86405);
        SimpleDateFormat yearDateFormat, monthDateFormat, momentDateFormat;
        if (SettingManager.getInstance().getGlobalSettings().isWeekdayShown()) {
            yearDateFormat = new SimpleDateFormat("yyyy年M月d日 E HH:mm");
            momentDateFormat = new SimpleDateFormat("M月d日 E HH:mm");
            // The year-only pattern is the same in both branches. It is used only to compare
            // years, both in the default time zone.
            monthDateFormat = new SimpleDateFormat("yyyy");
        } else {
            yearDateFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm");
            momentDateFormat = new SimpleDateFormat("M月d日 HH:mm");
            monthDateFormat = new SimpleDateFormat("yyyy");
        }
        //如果时间戳指向的年份与当前年份相同
        if (monthDateFormat.format(new Date(timeStamp)).equals(monthDateFormat.format(new Date(System.currentTimeMillis())))) {
            String str = momentDateFormat.format(new Date(timeStamp));
            MethodBeat.o(86405);
            return str;
        } else {
            String str = yearDateFormat.format(new Date(timeStamp));
            MethodBeat.o(86405);
            return str;
        }
    }

    /**
     * English uses Locale.ENGLISH, so weekday and month names come out in English. Other languages
     * use the default locale, and yy keeps only the last two digits of the year.
     */
    public static String formatLocalizedDate(Context context, long timeStamp) {
        MethodBeat.i(86406);
        SimpleDateFormat yearDateFormat, momentDateFormat;
        if (LocaleManager.getInstance(context).isEnglish()) {
            yearDateFormat = new SimpleDateFormat("HH:mm E MMM d,yyyy", Locale.ENGLISH);
            momentDateFormat = new SimpleDateFormat("HH:mm E MMM d", Locale.ENGLISH);
        } else {
            yearDateFormat = new SimpleDateFormat("yy年M月d日 E HH:mm");
            momentDateFormat = new SimpleDateFormat("M月d日 E HH:mm");
        }

        SimpleDateFormat monthDateFormat = new SimpleDateFormat("yyyy");

        //如果时间戳指向的年份与当前年份相同
        if (monthDateFormat.format(new Date(timeStamp)).equals(monthDateFormat.format(new Date(System.currentTimeMillis())))) {
            String str = momentDateFormat.format(new Date(timeStamp));
            MethodBeat.o(86406);
            return str;
        } else {
            String str = yearDateFormat.format(new Date(timeStamp));
            MethodBeat.o(86406);
            return str;
        }
    }
}
