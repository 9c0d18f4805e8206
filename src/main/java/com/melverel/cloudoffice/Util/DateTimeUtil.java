package com.melverel.cloudoffice.Util;

import android.content.Context;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Returns null when the text cannot be parsed; each thread gets its own formatter from the
     * holder, so concurrent callers do not share parse state.
     */
    public static Date parseDate(ThreadLocal<SimpleDateFormat> threadFormat, String dateString) {
        MethodBeat.i(89461);
        try {
            Date obj = threadFormat.get().parse(dateString);
            MethodBeat.o(89461);
            return obj;

        } catch (ParseException e) {
        }

        MethodBeat.o(89461);
        return null;
    }

    /**
     * Any failure while formatting is reported through CrashReport and turns into an empty string,
     * so callers never see an exception.
     */
    public static String formatMillisTimestamp(long timeInMills) {
        MethodBeat.i(89462);
        BuglyLog.d(DateTimeUtil.class.getSimpleName(), "timeInMills:" + timeInMills);
        try {
            String formatDate = formatRelativeDate(new Date(timeInMills));
            MethodBeat.o(89462);
            return formatDate;

        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        MethodBeat.o(89462);
        return "";
    }

    /**
     * Relative labels: minutes or hours for today, fixed labels for one and two days back, a day
     * count up to 10, then month-day within the same year, else the full day.
     */
    public static String formatRelativeDate(Date date) {

        MethodBeat.i(89463);
        if (date == null) {
            MethodBeat.o(89463);
            return "Unknown";
        }

        String dateString = "";
        Calendar currentCalendar = Calendar.getInstance();
        // Compares local calendar days by formatting both to yyyy-MM-dd, so "today" follows the
        // device time zone.
        if (dayFormatHolder.get().format(currentCalendar.getTime()).equals(dayFormatHolder.get().format(date))) {

            // Whole hours elapsed, truncated: 59 minutes gives 0, which falls through to the
            // minute branch.
            int hour = (int) ((currentCalendar.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
            if (hour == 0) {
                // Clamped to at least 1, so anything under a minute, including a future time on
                // the same day, reads as 1 minute.
                long minute = Math.max((currentCalendar.getTimeInMillis() - date.getTime()) / (1000 * 60), 1);
                dateString = minute + YYWCloudOfficeApplication.getInstance().getString(R.string.bpt);
            } else {
                dateString = hour + YYWCloudOfficeApplication.getInstance().getString(R.string.bes);
            }
            MethodBeat.o(89463);
            return dateString;
        }
        // Day numbers here are counted from the epoch after shifting by the local zone offset, so
        // they follow the local day used above. For
        // example, 90,000,000 ms divided by 86,400,000 gives day 1.
        long timeInDays = (date.getTime() + currentCalendar.getTimeZone().getOffset(date.getTime())) / (1000 * 60 * 60 * 24);
        int days = (int) ((currentCalendar.getTimeInMillis() + currentCalendar.getTimeZone().getOffset(currentCalendar.getTimeInMillis())) / (1000 * 60 * 60 * 24) - timeInDays);

        // Kept for a matching day count; the elapsed-time text
        // is repeated for that case.
        if (days == 0) {

            int hour = (int) ((currentCalendar.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
            if (hour == 0) {
                long minute = Math.max((currentCalendar.getTimeInMillis() - date.getTime()) / (1000 * 60), 1);
                dateString = minute + YYWCloudOfficeApplication.getInstance().getString(R.string.bpt);
            } else {
                dateString = hour + YYWCloudOfficeApplication.getInstance().getString(R.string.bes);
            }
        } else if (days == 1) {
            dateString = YYWCloudOfficeApplication.getInstance().getString(R.string.dh2);
        } else if (days == 2) {
            dateString = YYWCloudOfficeApplication.getInstance().getString(R.string.xz);
        } else if (days > 2 && days <= 10) {
            dateString = days + YYWCloudOfficeApplication.getInstance().getString(R.string.atz);
        } else if (days > 10) {

            Calendar cale = Calendar.getInstance();
            cale.setTime(date);
            if (cale.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                dateString = monthDayFormatHolder.get().format(date);

            } else {
                dateString = dayFormatHolder.get().format(date);
            }

        }

        MethodBeat.o(89463);
        return dateString;
    }

    public static String formatNowFileName() {
        MethodBeat.i(89464);
        Date date = new Date();

        // A new formatter on each call, so no shared state; the result sorts by time, e.g.
        // 20240131_235959.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String str = format.format(date);

        MethodBeat.o(89464);
        return str;

    }

    /**
     * dayFormat is a single shared instance, not a per-thread one, so calls from several threads
     * use the same SimpleDateFormat.
     */
    public static CharSequence formatDay(long timeMS) {
        MethodBeat.i(89465);
        Date date = new Date(timeMS);
        String dayString = dayFormat.format(date);
        MethodBeat.o(89465);
        return dayString;
    }

    public static CharSequence formatConfiguredDate(long timeMS) {
        MethodBeat.i(89466);
        Date date = new Date(timeMS);
        CharSequence dateString = configuredDateFormat.format(date);
        MethodBeat.o(89466);
        return dateString;
    }

    /**
     * Treats the argument as an absolute deadline in epoch milliseconds; the result is negative
     * once it has passed.
     */
    public static long remainingMillis(long timeoutMs) {
        MethodBeat.i(89467);
        long remaining = timeoutMs - new Date().getTime();
        MethodBeat.o(89467);
        return remaining;
    }

    public static String formatMinute(Date date) {
        MethodBeat.i(89468);
        String minuteString = minuteFormat.format(date);
        MethodBeat.o(89468);
        return minuteString;
    }

    public static String formatWith(SimpleDateFormat df, Date date) {
        MethodBeat.i(89469);
        String value = df.format(date);
        MethodBeat.o(89469);
        return value;
    }

    /**
     * Whole-day difference on UTC day boundaries; future timestamps and anything three or more
     * days back use the full date.
     */
    public static String formatDayLabel(long timestampMs) {
        MethodBeat.i(89470);
        long messageDayNumber = timestampMs / (24 * 60 * 60 * 1000);
        long currentDayNumber = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
        long diffDays = currentDayNumber - messageDayNumber;

        String value;
        if (diffDays == 0) {
            value = YYWCloudOfficeApplication.getInstance().getString(R.string.d5g);
        } else if (diffDays == 1) {
            value = YYWCloudOfficeApplication.getInstance().getString(R.string.dh2);
        } else if (diffDays == 2) {
            value = YYWCloudOfficeApplication.getInstance().getString(R.string.xz);
        } else {
            value = CalendarDateFormatter.formatFullDate(new Date(timestampMs));
        }
        MethodBeat.o(89470);
        return value;
    }

    public static int currentHour() {
        MethodBeat.i(89471);
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        MethodBeat.o(89471);
        return hourOfDay;
    }

    public static final SimpleDateFormat minuteFormat;
    public static final SimpleDateFormat isoDateTimeFormat;
    public static final SimpleDateFormat dayFormat;
    public static final SimpleDateFormat configuredDateFormat;
    public static final SimpleDateFormat hourMinuteFormat;
    public static final SimpleDateFormat compactDayFormat;

    public static String formatDebugTimestamp(long timestampMs) {
        MethodBeat.i(89472);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        Date date = new Date(timestampMs);
        format.format(date);
        String value = format.format(date);
        MethodBeat.o(89472);
        return value;
    }

    /**
     * The calendar is set but never read; the text is the configured pattern followed by the date
     * or weekday part.
     */
    public static String formatFullDateTime(Context context, long timestampMs, boolean fullDateTime) {
        MethodBeat.i(89473);
        Date date = new Date(timestampMs);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String value = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgj)).format(date) + " "
                + CalendarDateFormatter.formatDateOrWeekday(date, fullDateTime);

        MethodBeat.o(89473);
        return value;
    }

    private static final ThreadLocal<SimpleDateFormat> dateTimeSecondFormatHolder;

    public static final ThreadLocal<SimpleDateFormat> dayFormatHolder;

    public static final ThreadLocal<SimpleDateFormat> monthDayFormatHolder;

    public static final ThreadLocal<SimpleDateFormat> hourMinuteFormatHolder;

    static {
        MethodBeat.i(89474);
        minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The pattern comes from a string resource, so the application instance must exist before
        // this class loads.
        configuredDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgj));
        hourMinuteFormat = new SimpleDateFormat("HH:mm");
        // The three-letter year pattern still prints the full year, e.g. 2024.
        compactDayFormat = new SimpleDateFormat("yyyMMdd");

        // ThreadLocal holders give each thread its own formatter, because SimpleDateFormat keeps
        // mutable state while working.
        dateTimeSecondFormatHolder = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                MethodBeat.i(89138);
                SimpleDateFormat format = createDateTimeSecondFormat();
                MethodBeat.o(89138);
                return format;
            }

            protected SimpleDateFormat createDateTimeSecondFormat() {
                MethodBeat.i(89137);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                MethodBeat.o(89137);
                return dateFormat;
            }
        };

        dayFormatHolder = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                MethodBeat.i(89542);
                SimpleDateFormat format = createDayFormat();
                MethodBeat.o(89542);
                return format;
            }

            protected SimpleDateFormat createDayFormat() {
                MethodBeat.i(89541);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                MethodBeat.o(89541);
                return dateFormat;
            }
        };

        monthDayFormatHolder = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                MethodBeat.i(89345);
                SimpleDateFormat format = createMonthDayFormat();
                MethodBeat.o(89345);
                return format;
            }

            protected SimpleDateFormat createMonthDayFormat() {
                MethodBeat.i(89344);
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
                MethodBeat.o(89344);
                return dateFormat;
            }
        };

        hourMinuteFormatHolder = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                MethodBeat.i(89423);
                SimpleDateFormat format = createHourMinuteFormat();
                MethodBeat.o(89423);
                return format;
            }

            protected SimpleDateFormat createHourMinuteFormat() {
                MethodBeat.i(89422);
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                MethodBeat.o(89422);
                return dateFormat;
            }
        };
        MethodBeat.o(89474);
    }

}
