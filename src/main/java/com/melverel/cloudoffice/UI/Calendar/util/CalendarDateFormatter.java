package com.melverel.cloudoffice.UI.Calendar.util;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared SimpleDateFormat instances live in static fields. SimpleDateFormat keeps mutable state,
 * so concurrent callers of the unsynchronized helpers share one formatter; only formatRelativeDate
 * is synchronized.
 */
public class CalendarDateFormatter {
    private static final SimpleDateFormat fullDateFormat;
    private static final SimpleDateFormat monthDayFormat;
    private static final SimpleDateFormat chineseWeekdayFormat;
    private static final SimpleDateFormat weekdayChinaFormat;
    private static final SimpleDateFormat weekdayUsFormat;
    private static final SimpleDateFormat timeFormat;
    private static final SimpleDateFormat shortMonthDayTimeFormat;
    private static final SimpleDateFormat monthDayTimeFormat;
    private static final SimpleDateFormat paddedMonthDayFormat;
    public static final SimpleDateFormat yearMonthFormat;
    private static final SimpleDateFormat longDateTimeFormat;
    private static final SimpleDateFormat chineseDateFormat;
    private static final SimpleDateFormat chineseMonthDayFormat;
    private static final SimpleDateFormat isoDateFormat;
    private static final SimpleDateFormat isoDateTimeFormat;
    public static final SimpleDateFormat chineseYearMonthFormat;
    private static final SimpleDateFormat shortMonthDayFormat;
    private static final SimpleDateFormat monthYearEnglishFormat;
    private static final SimpleDateFormat monthDayYearEnglishFormat;

    static {
        MethodBeat.i(42379);
        // The first three patterns come from string resources, so this class must not be loaded
        // before the application instance exists. A missing instance fails class initialization
        // and every later use of the class.
        fullDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgj));
        monthDayFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgi));
        chineseWeekdayFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.bql));
        // Locale.CHINA and Locale.US pin the weekday language. The other patterns follow the
        // device default locale.
        weekdayChinaFormat = new SimpleDateFormat("EEEE", Locale.CHINA);
        weekdayUsFormat = new SimpleDateFormat("EEEE", Locale.US);
        timeFormat = new SimpleDateFormat("HH:mm");
        shortMonthDayTimeFormat = new SimpleDateFormat("M-d HH:mm");
        monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
        paddedMonthDayFormat = new SimpleDateFormat("MM-d");
        yearMonthFormat = new SimpleDateFormat("yyyy-MM");
        longDateTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm");
        chineseDateFormat = new SimpleDateFormat("yyyy年M月d日");
        chineseMonthDayFormat = new SimpleDateFormat("M月d日");
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        chineseYearMonthFormat = new SimpleDateFormat("yyyy年M月");
        shortMonthDayFormat = new SimpleDateFormat("M-d");
        // Locale.ENGLISH keeps "MMM" as an English month abbreviation whatever the device locale
        // is.
        monthYearEnglishFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
        monthDayYearEnglishFormat = new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH);
        MethodBeat.o(42379);
    }

    public static String formatFullDate(Date date) {
        MethodBeat.i(42356);
        String str = fullDateFormat.format(date);
        MethodBeat.o(42356);
        return str;
    }

    public static String formatMonthDay(Date date) {
        MethodBeat.i(42357);
        String str = monthDayFormat.format(date);
        MethodBeat.o(42357);
        return str;
    }

    public static String formatYearMonth(Date date) {
        MethodBeat.i(42358);
        // This uses the resource-driven pattern held in chineseWeekdayFormat, not yearMonthFormat.
        // The output is whatever that resource pattern yields.
        String str = chineseWeekdayFormat.format(date);
        MethodBeat.o(42358);
        return str;
    }

    public static String formatWeekdayChina(Date date) {
        MethodBeat.i(42359);
        String str = weekdayChinaFormat.format(date);
        MethodBeat.o(42359);
        return str;
    }

    public static String formatWeekdayLabel(Date date) {
        MethodBeat.i(42360);
        // This rewrites the China-locale weekday by replacing one resource string with another. If
        // the first string does not occur, the weekday comes back unchanged.
        String weekday = formatWeekdayChina(date).replace(YYWCloudOfficeApplication.getInstance().getString(R.string.dfk), YYWCloudOfficeApplication.getInstance().getString(R.string.dfj));
        MethodBeat.o(42360);
        return weekday;
    }

    public static String formatDateOrWeekday(Date date, boolean english) {
        MethodBeat.i(42361);
        String format = english ? weekdayUsFormat.format(date) : formatWeekdayLabel(date);
        MethodBeat.o(42361);
        return format;
    }

    public static String formatTime(Date date) {
        MethodBeat.i(42362);
        String format = timeFormat.format(date);
        MethodBeat.o(42362);
        return format;
    }

    public static String formatTimeMillis(long millis) {
        MethodBeat.i(42363);
        String time = formatTime(new Date(millis));
        MethodBeat.o(42363);
        return time;
    }

    public static String formatFullDateTime(Date date) {
        MethodBeat.i(42364);
        if (SettingManager.getInstance().getGlobalSettings().isShowWeekday()) {
            // With the weekday setting on, the weekday name comes from the string array rather
            // than a pattern. The result is date, weekday, then HH:mm, separated by single spaces.
            String str = chineseDateFormat.format(date) + " " + weekdayName(CalendarDay.fromDate(date).getWeekday()) + " " + formatTime(date);
            MethodBeat.o(42364);
            return str;
        }
        String format = longDateTimeFormat.format(date);
        MethodBeat.o(42364);
        return format;
    }

    public static String formatDateWithLunar(Date date) {
        MethodBeat.i(42365);
        if (SettingManager.getInstance().getGlobalSettings().isShowWeekday()) {
            String str = chineseDateFormat.format(date) + " " + weekdayName(CalendarDay.fromDate(date).getWeekday());
            MethodBeat.o(42365);
            return str;
        }
        String format = chineseDateFormat.format(date);
        MethodBeat.o(42365);
        return format;
    }

    public static String weekdayName(int weekday) {
        MethodBeat.i(42366);
        // The weekday is 1-based, so 1 maps to index 0. Values outside 1..array length throw
        // ArrayIndexOutOfBoundsException.
        String str = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.c7)[weekday - 1];
        MethodBeat.o(42366);
        return str;
    }

    /**
     * The numeric flag picks hyphen patterns such as "3-5" or "2023-03-05". Otherwise it picks
     * 年/月/日 patterns. The year is dropped only when the date falls in the current year.
     */
    public static synchronized String formatRelativeDate(Date date, boolean numeric) {
        MethodBeat.i(42367);
        boolean isSameYear = isSameYear(date.getTime());
        String format;
        if (numeric) {
            if (isSameYear) {
                format = shortMonthDayFormat.format(date);
            } else {
                format = isoDateFormat.format(date);
            }
        } else if (isSameYear) {
            format = chineseMonthDayFormat.format(date);
        } else {
            format = chineseDateFormat.format(date);
        }
        MethodBeat.o(42367);
        return format;
    }

    /**
     * Only start and end choose the pattern, while the text formatted is always date. A same-day
     * range gives HH:mm, a same-year range gives MM-dd HH:mm, and otherwise the full date-time.
     */
    public static String formatTimeRange(Date date, long start, long end) {
        MethodBeat.i(42368);
        boolean isSameDay = DateUtils.isSameDay(start, end);
        String format;
        if (DateUtils.isSameYear(start, end)) {
            if (isSameDay) {
                format = timeFormat.format(date);
            } else {
                format = monthDayTimeFormat.format(date);
            }
        } else {
            format = isoDateTimeFormat.format(date);
        }
        MethodBeat.o(42368);
        return format;
    }

    /**
     * The date argument is ignored. This returns true exactly when start and end fall on the same
     * day; the year check adds nothing, because the same day implies the same year.
     */
    public static boolean isAllDayRange(Date date, long start, long end) {
        MethodBeat.i(42369);
        boolean isSameDay = DateUtils.isSameDay(start, end);
        if (DateUtils.isSameYear(start, end)) {
            if (isSameDay) {
                MethodBeat.o(42369);
                return true;
            }
        }
        MethodBeat.o(42369);
        return false;
    }

    public static boolean isSameYear(long millis) {
        MethodBeat.i(42370);
        // Both sides use the default time zone, so "now" and the given instant are compared as
        // local years.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        boolean sameYear = calendar.get(Calendar.YEAR) == currentYear;
        MethodBeat.o(42370);
        return sameYear;
    }

    public static String formatLunarDate(Date date, boolean withTime, boolean leapMonth) {
        MethodBeat.i(42371);
        CalendarDay calendarDay = CalendarDay.fromDate(date);
        // The converter takes day, month, year and returns {day, month, year, leap}. CalendarDay's
        // month is zero-based, so 1 is added for it. For example, March gives month 2 plus 1, which is 3.
        int[] lunarDate = CalendarConverter.solarToLunar(calendarDay.getDay(), calendarDay.getMonth() + 1, calendarDay.getYear());
        Log.e("NLDATE", calendarDay.getMonth() + "   " + calendarDay.getDay());
        Context applicationContext = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        // The month and day names come from CalendarDay's own lunar fields, while lunarDate only
        // feeds the lunar year. When lunarDate is null, the solar year takes its place
        // before "年".
        String monthNameWithLeap = LunarFormatter.getMonthNameWithLeap(applicationContext, calendarDay.getLunarMonth(), leapMonth);
        String dayName = LunarFormatter.getDayName(applicationContext, calendarDay.getLunarDay());
        String result;
        // When weekday display is on, the weekday name is appended after the optional time.
        if (!SettingManager.getInstance().getGlobalSettings().isShowWeekday() || CalendarDay.fromDate(date) == null) {
            if (lunarDate != null) {
                result = lunarDate[2] + "年" + monthNameWithLeap + "" + dayName + (withTime ? " " + formatTime(date) : "");
            } else {
                result = calendarDay.getYear() + "年" + monthNameWithLeap + "" + dayName + (withTime ? " " + formatTime(date) : "");
            }
        } else if (lunarDate != null) {
            result = lunarDate[2] + "年" + monthNameWithLeap + "" + dayName + (withTime ? " " + formatTime(date) : "") + " " + weekdayName(CalendarDay.fromDate(date).getWeekday());
        } else {
            result = calendarDay.getYear() + "年" + monthNameWithLeap + "" + dayName + (withTime ? " " + formatTime(date) : "") + " " + weekdayName(CalendarDay.fromDate(date).getWeekday());
        }
        MethodBeat.o(42371);
        return result;
    }

    public static String formatLunarDayLabel(Date date) {
        MethodBeat.i(42372);
        CalendarDay calendarDay = CalendarDay.fromDate(date);
        Context applicationContext = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        String monthName = LunarFormatter.getMonthName(applicationContext, calendarDay.getLunarMonth());
        String dayName = LunarFormatter.getDayName(applicationContext, calendarDay.getLunarDay());
        StringBuilder builder = new StringBuilder();
        builder.append(monthName);
        builder.append(dayName);
        String label = builder.toString();
        MethodBeat.o(42372);
        return label;
    }

    public static String formatEnglishMonthYear(Date date) {
        MethodBeat.i(42373);
        String format = monthYearEnglishFormat.format(date);
        MethodBeat.o(42373);
        return format;
    }

    /**
     * The day is not used. The full "MMM d yyyy" form is shown only when year and the 1-based
     * month equal the current ones; otherwise it shows "MMM yyyy".
     */
    public static String formatDateRelativeToNow(Date date, int year, int month, int day) {
        MethodBeat.i(42374);
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare against the
        // caller's 1-based month.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (year == currentYear && currentMonth == month) {
            String format = monthDayYearEnglishFormat.format(date);
            MethodBeat.o(42374);
            return format;
        }
        String format = monthYearEnglishFormat.format(date);
        MethodBeat.o(42374);
        return format;
    }

    public static String formatDateCompact(int year, int month, int day) {
        MethodBeat.i(42375);
        String result;
        // The year prefix is omitted only for the current year. For example, (2024, 3, 5) in 2024
        // gives "3月5日", otherwise "2024年3月5日".
        if (year == Calendar.getInstance().get(Calendar.YEAR)) {
            result = month + "月" + day + "日";
        } else {
            result = year + "年" + month + "月" + day + "日";
        }
        MethodBeat.o(42375);
        return result;
    }

    public static String formatMonthDayCompact(int year, int month, int day) {
        MethodBeat.i(42376);
        Calendar now = Calendar.getInstance();
        String result;
        if (year == now.get(Calendar.YEAR)) {
            int currentMonth = now.get(Calendar.MONTH) + 1;
            StringBuilder builder = new StringBuilder();
            builder.append(month);
            builder.append("月");
            // Within the current year, the day is shown only for the current month. For example,
            // month 3 gives "3月5日" in March but "3月" in any other month.
            if (currentMonth == month) {
                result = day + "日";
            } else {
                result = "";
            }
            builder.append(result);
            result = builder.toString();
            MethodBeat.o(42376);
            return result;
        }
        result = year + "年" + month + "月" + day + "日";
        MethodBeat.o(42376);
        return result;
    }

    public static String formatMonthWeek(int year, int month, int day, int week) {
        MethodBeat.i(42377);
        Calendar now = Calendar.getInstance();
        String str;
        if (year == now.get(Calendar.YEAR)) {
            int currentMonth = now.get(Calendar.MONTH) + 1;
            StringBuilder builder;
            if (currentMonth == month) {
                // Calendar.WEEK_OF_YEAR follows the default locale's first-day
                // and minimal-days rules. The day is appended only when the given week matches the
                // current one.
                int currentWeek = now.get(Calendar.WEEK_OF_YEAR);
                builder = new StringBuilder();
                builder.append(month);
                builder.append("月");
                if (currentWeek == week) {
                    str = day + "日";
                } else {
                    str = "";
                }
                builder.append(str);
                str = builder.toString();
                MethodBeat.o(42377);
                return str;
            }
            builder = new StringBuilder();
            builder.append(month);
            builder.append("月");
            str = builder.toString();
            MethodBeat.o(42377);
            return str;
        }
        str = year + "年" + month + "月";
        MethodBeat.o(42377);
        return str;
    }

    /**
     * Only the week-of-year number is compared, not the year. A date exactly one year away can
     * therefore match if its week number is the same.
     */
    public static boolean isSameWeek(long millis) {
        MethodBeat.i(42378);
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(millis));
        if (calendar.get(Calendar.WEEK_OF_YEAR) == currentWeek) {
            MethodBeat.o(42378);
            return true;
        }
        MethodBeat.o(42378);
        return false;
    }
}
