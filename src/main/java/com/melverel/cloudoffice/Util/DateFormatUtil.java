/*
 * Builds the app's date and time texts from Date values or long timestamps. Every long goes
 * through millis, which multiplies values whose magnitude is below 10^11 by 1000, so server
 * seconds and device milliseconds give the same text. Each call creates its own SimpleDateFormat
 * in Locale.CHINA and formats in the device's default time zone. The relative forms (today,
 * yesterday, same year) compare calendar fields with System.currentTimeMillis at call time. The
 * instance methods read no fields, so the instance from getInstance serves only as a handle for
 * them.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the app. A time given as a long is taken as milliseconds, or as seconds
 * when it is below 10^11 (the server sends seconds, the device keeps milliseconds). The formats
 * are created per call, so the helpers can be used from any thread.
 */
public class DateFormatUtil {
    /**
     * Returned by getInstance; one object is enough because the instance methods keep no state.
     */
    private static final DateFormatUtil INSTANCE = new DateFormatUtil();

    /** "yyyy-MM-dd", the date form that parseChineseDate reads. */
    public final SimpleDateFormat chineseDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; Calendar numbers Sunday as 1, so Sunday comes
     * first.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static DateFormatUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Example: 1600000000 is below 10^11, is taken as seconds and becomes 1600000000000 ms;
     * 1600000000000 is already milliseconds and passes unchanged.
     */
    private static long millis(long time) {
        return time < 100000000000L && time > -100000000000L ? time * 1000L : time;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A null date gives the empty string instead of an exception.
     */
    private static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Year and day of year must both match, so 31 December and 1 January of the next year are
     * different days.
     */
    private static boolean sameDay(long a, long b) {
        Calendar ca = calendar(a);
        Calendar cb = calendar(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Moves the time forward one day and checks that it lands on today; e.g. yesterday 23:59 plus
     * 24 h is today 23:59.
     */
    private static boolean isYesterday(long millis) {
        return sameDay(millis + DateUtils.DAY_IN_MILLIS, System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- parsing and plain dates

    /** "20201231" (a duty id) as "2020-12-31"; any other text is returned as it is. */
    public static String formatCompactDate(String compact) {
        // Exactly eight digits are required; "2020123", "2020-12-31" and null come back unchanged.
        if (compact != null && compact.matches("\\d{8}")) {
            return compact.substring(0, 4) + "-" + compact.substring(4, 6) + "-" + compact.substring(6, 8);
        }
        return compact;
    }

    /** Reads "yyyy-MM-dd"; null when the text is no such date. */
    public static Date parseChineseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Leading and trailing blanks are trimmed first; a ParseException maps to null, so callers
        // must check for null.
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDateText(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * Static; seconds and milliseconds are both accepted through millis.
     */
    public static String formatTimestampDate(long time) {
        return format("yyyy-MM-dd", millis(time));
    }

    public static String formatTimestampTime(long time) {
        return format("HH:mm", millis(time));
    }

    public static String formatTimestampWithSeconds(long time) {
        return format("HH:mm:ss", millis(time));
    }

    /**
     * No separators, e.g. "20201231", the form that formatCompactDate turns back into a dashed
     * date.
     */
    public String formatYyyyMMdd(long time) {
        return format("yyyyMMdd", millis(time));
    }

    public String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** The date, with the weekday when withWeekday is set. */
    public String formatDate(Context context, long time, boolean withWeekday) {
        // The context is not read; this method and formatFullDate both delegate to
        // formatDateOptionalWeekday.
        return formatDateOptionalWeekday(time, withWeekday);
    }

    public String formatFullDate(Context context, long time, boolean withWeekday) {
        return formatDateOptionalWeekday(time, withWeekday);
    }

    public String formatDateWithWeekday(Context context, long time, boolean withTime) {
        long m = millis(time);
        // Gives "yyyy-MM-dd 周x", with " HH:mm" appended when withTime is set; the context is not
        // read.
        return format("yyyy-MM-dd", m) + " " + weekdayOf(new Date(m)) + (withTime ? " " + format("HH:mm", m) : "");
    }

    public String formatDateOptionalWeekday(long time, boolean withWeekday) {
        long m = millis(time);
        return withWeekday ? format("yyyy-MM-dd", m) + " " + weekdayOf(new Date(m)) : format("yyyy-MM-dd", m);
    }

    /**
     * Reads the clock once, so the date and the weekday describe the same instant.
     */
    public String formatCurrentDateWithWeekday() {
        Date now = new Date();
        return format("yyyy-MM-dd", now) + " " + weekdayOf(now);
    }

    public static String weekdayOf(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives an index from
        // 0 to 6.
        return WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String weekdayOf(long time) {
        return weekdayOf(new Date(millis(time)));
    }

    /** The weekday of a "yyyy-MM-dd" text; "" when it is no date. */
    public static String weekdayOf(String date) {
        // An unparsable text makes parseChineseDate return null, which weekdayOf(Date) turns into
        // "".
        return weekdayOf(parseChineseDate(date));
    }

    public static boolean isSameDayAsPrevious(Date current, Date previous) {
        if (current == null || previous == null) {
            return false;
        }
        return sameDay(current.getTime(), previous.getTime());
    }

    /**
     * Compares the texts exactly, so it matches only when both use the same format, e.g. two
     * "yyyy-MM-dd" strings; a null current gives false.
     */
    public static boolean isSameDayAsPrevious(String current, String previous) {
        return current != null && current.equals(previous);
    }

    public boolean isSameYear(long time) {
        // Compares the calendar year of the time with the current year in the default time zone.
        return calendar(millis(time)).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    public boolean isWithinLastDay(long time) {
        // A future time gives a negative diff and is excluded; the window is the last 24 hours,
        // not the calendar day.
        long diff = System.currentTimeMillis() - millis(time);
        return diff >= 0 && diff < DateUtils.DAY_IN_MILLIS;
    }

    // ---------------------------------------------------------------- date and time

    public String formatTime(long time) {
        // formatTime, formatDateWithTime and formatDateTime(long) all give the same "yyyy-MM-dd
        // HH:mm" text.
        return format("yyyy-MM-dd HH:mm", millis(time));
    }

    public String formatDateWithTime(long time) {
        return format("yyyy-MM-dd HH:mm", millis(time));
    }

    public String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", millis(time));
    }

    public String formatDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public String formatDateTimeString(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * Millisecond values also pass despite the parameter name, since millis scales only values
     * below 10^11.
     */
    public String formatUnixDateTime(long seconds) {
        return format("yyyy-MM-dd HH:mm", millis(seconds));
    }

    public String formatUnixTimeOnly(long seconds) {
        return format("HH:mm", millis(seconds));
    }

    public String formatClockTime(Date date) {
        return format("HH:mm", date);
    }

    public String formatTimeOnly(Date date) {
        return format("HH:mm", date);
    }

    public String formatMonthDayTimeText(Date date) {
        return format("MM-dd HH:mm", date);
    }

    /** The date in the current year without the year ("MM-dd"), else with it. */
    public String formatMonthDayLabel(Date date) {
        if (date == null) {
            return "";
        }
        return isSameYear(date.getTime()) ? format("MM-dd", date) : format("yyyy-MM-dd", date);
    }

    /** Time of day for today, else month-day (and year outside the current year) with the time. */
    public String formatDateTimeWithTime(Date date) {
        if (date == null) {
            return "";
        }
        long m = date.getTime();
        // Three tiers: today shows only the time, other days of this year show month-day and time,
        // and other years show the full date and time.
        if (sameDay(m, System.currentTimeMillis())) {
            return format("HH:mm", m);
        }
        return isSameYear(m) ? format("MM-dd HH:mm", m) : format("yyyy-MM-dd HH:mm", m);
    }

    public String formatDateSmartText(Date date) {
        if (date == null) {
            return "";
        }
        long m = date.getTime();
        if (sameDay(m, System.currentTimeMillis())) {
            return format("HH:mm", m);
        }
        // Adds a yesterday tier between today and the month-day form, e.g. "昨天 09:15".
        if (isYesterday(m)) {
            return "昨天 " + format("HH:mm", m);
        }
        return isSameYear(m) ? format("MM-dd HH:mm", m) : format("yyyy-MM-dd HH:mm", m);
    }

    /** "HH:mm" today, "昨天" yesterday, the date before. */
    public String formatTodayYesterday(Date date) {
        if (date == null) {
            return "";
        }
        long m = date.getTime();
        if (sameDay(m, System.currentTimeMillis())) {
            return format("HH:mm", m);
        }
        if (isYesterday(m)) {
            return "昨天";
        }
        return isSameYear(m) ? format("MM-dd", m) : format("yyyy-MM-dd", m);
    }

    /**
     * Both label methods return the plain String of their delegate as a CharSequence.
     */
    public CharSequence formatDateLabel(Date date) {
        return formatTodayYesterday(date);
    }

    public CharSequence formatShortDateTime(Date date) {
        return formatDateTimeWithTime(date);
    }

    /**
     * Month-day within the current year and the full date otherwise, with no today or yesterday
     * tier.
     */
    public String formatDateShortOrFull(long time) {
        long m = millis(time);
        return isSameYear(m) ? format("MM-dd", m) : format("yyyy-MM-dd", m);
    }

    public String formatRecentDate(long time) {
        return formatTodayYesterday(new Date(millis(time)));
    }

    public CharSequence formatDayOrDate(Context context, long time) {
        return formatTodayYesterday(new Date(millis(time)));
    }

    // ---------------------------------------------------------------- relative times

    /** "刚刚", "n分钟前", "n小时前", "昨天", or the date. */
    public String formatTimeAgoShort(long time) {
        // Example: 90 s ago gives "1分钟前" by integer division, and 3 h ago on the same day gives
        // "3小时前". A future time makes diff negative and shows "刚刚".
        long m = millis(time);
        long diff = System.currentTimeMillis() - m;
        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return "刚刚";
        }
        if (diff < DateUtils.HOUR_IN_MILLIS) {
            return diff / DateUtils.MINUTE_IN_MILLIS + "分钟前";
        }
        // The hour tier also needs the same calendar day, so a time 3 h ago that fell before
        // midnight reads "昨天" instead of "3小时前".
        if (diff < DateUtils.DAY_IN_MILLIS && sameDay(m, System.currentTimeMillis())) {
            return diff / DateUtils.HOUR_IN_MILLIS + "小时前";
        }
        if (isYesterday(m)) {
            return "昨天";
        }
        return isSameYear(m) ? format("MM-dd", m) : format("yyyy-MM-dd", m);
    }

    /** As formatTimeAgoShort, with the time of day after yesterday and older dates when withTime. */
    public String formatTimeAgo(Context context, long time, boolean withTime) {
        String text = formatTimeAgoShort(time);
        long m = millis(time);
        // The time of day is appended only when at least 24 hours have passed, so it follows dates
        // and older "昨天" texts but never "刚刚" or the minute and hour texts.
        if (withTime && System.currentTimeMillis() - m >= DateUtils.DAY_IN_MILLIS) {
            text += " " + format("HH:mm", m);
        }
        return text;
    }

    public String formatRelativeTime(long time) {
        return formatTimeAgoShort(time);
    }

    public String formatRelativeSpan(Date date) {
        return date == null ? "" : formatTimeAgoShort(date.getTime());
    }

    public CharSequence formatRecentTime(long time) {
        return formatTimeAgoShort(time);
    }

    public CharSequence formatDateTimeSpan(long time) {
        return formatDateTimeWithTime(new Date(millis(time)));
    }

    /** The short time with the part before the first blank (the day) in grey. */
    private static Spanned span(String text) {
        // Text before the first blank is greyed; a text with no blank, or one that starts with a
        // blank, stays plain. E.g. "昨天 09:15" greys "昨天", while "09:15" is left uncoloured.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int blank = text.indexOf(' ');
        if (blank > 0) {
            builder.setSpan(new ForegroundColorSpan(0xff999999), 0, blank, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public Spanned formatCompactTime(long time) {
        // formatDateTimeWithTime never yields "昨天", so here the grey part is the month-day or the
        // full date, e.g. "12-31" of "12-31 09:15".
        return span(formatDateTimeWithTime(new Date(millis(time))));
    }

    public Spanned formatGroupDate(Context context, long time) {
        return span(formatTodayYesterday(new Date(millis(time))));
    }

    public Spanned formatSmartDate(Context context, long time) {
        return span(formatDateSmartText(new Date(millis(time))));
    }

    /** seconds as prefix + "mm:ss" (or "h:mm:ss"). */
    public static String formatDurationWithPrefix(int seconds, String prefix) {
        // Negative seconds are clamped to 0 and a null prefix counts as empty. Example: 3725 gives
        // "1:02:05" and 125 gives "02:05".
        int s = Math.max(0, seconds);
        String time = s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
        return (prefix == null ? "" : prefix) + time;
    }
}
