/*
 * Converts between epoch milliseconds, Date objects and text, and compares times by calendar day,
 * month or year, or by fixed spans from now. Each method builds its own SimpleDateFormat, so all
 * formatting and parsing uses the device's default time zone and locale. The parse helpers differ
 * on failure: parseDay and parseDateTime return 0, while parseDateWithPattern rethrows the
 * ParseException unchecked.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    public static String formatDateTime(Date d) {
        MethodBeat.i(89563);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 年-月-日 小时:分钟:秒

        String result = mSimpleDateFormat.format(d);
        MethodBeat.o(89563);
        return result;
    }

    public static String formatDate(Date d, String formatStr) {
        MethodBeat.i(89564);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(formatStr);

        String result = mSimpleDateFormat.format(d);
        MethodBeat.o(89564);
        return result;
    }

    /**
     * Reads the day of the month in the default time zone through the %td conversion, which always
     * yields two digits.
     */
    private static int dayOfMonth(long time) {
        MethodBeat.i(89565);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int day = 0;
        Formatter formatter = new Formatter(Locale.CHINA);
        String dayStr = formatter.format("%1$td", cal).toString();

        if (dayStr.substring(0).equals("0")) {
            day = Integer.parseInt(dayStr.substring(1));
        } else {
            day = Integer.parseInt(dayStr);
        }

        MethodBeat.o(89565);
        return day;
    }

    /**
     * Expects compact digits in yyyyMMdd form. An unparseable string is logged and gives 0, which
     * cannot be told apart from the epoch.
     */
    public static long parseDay(String str) {
        MethodBeat.i(89566);
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = ft.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long result = date != null ? date.getTime() : 0;
        MethodBeat.o(89566);
        return result;
    }

    /**
     * Same as parseDay with the time of day added, down to seconds; failure also gives 0.
     */
    public static long parseDateTime(String str) {
        MethodBeat.i(89567);
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = ft.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long result = date != null ? date.getTime() : 0;
        MethodBeat.o(89567);
        return result;
    }

    /**
     * 解析时间
     *
     * @throws ParseException
     */
    public static long parseDateWithPattern(String times, String pattern) {
        // A ParseException from empty input or a failed parse escapes through sneakyThrow although
        // the signature does not declare it, so callers must catch Exception to handle it.
        try {
            MethodBeat.i(89568);
            if (TextUtils.isEmpty(times)) {
                ParseException parseException = new ParseException("time is null", 0);
                MethodBeat.o(89568);
                throw parseException;
            }
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            long result = df.parse(times).getTime();
            MethodBeat.o(89568);
            return result;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    public static boolean isSameDay(long t1, long t2) {
        MethodBeat.i(89569);
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd");
        // Days are compared as calendar dates in the default time zone, not as 24-hour spans:
        // 23:59 and 00:01 on the next day count as different days.
        if (ft.format(new Date(t1)).equals(ft.format(new Date(t2)))) {
            MethodBeat.o(89569);
            return true;
        } else {
            MethodBeat.o(89569);
            return false;
        }
    }

    public static boolean isSameYear(long t1, long t2) {
        MethodBeat.i(89570);
        SimpleDateFormat ft = new SimpleDateFormat("yyyy");
        if (ft.format(new Date(t1)).equals(ft.format(new Date(t2)))) {
            MethodBeat.o(89570);
            return true;
        } else {
            MethodBeat.o(89570);
            return false;
        }
    }

    /**
     * 两个日期之间间隔天数
     *
     * @param startTime 最早的日期
     * @param endTime   最晚的日期
     * @return 间隔天数
     * @throws ParseException
     */
    public static int daysBetween(Date startTime, Date endTime) throws ParseException {
        MethodBeat.i(89571);
        // Formatting and reparsing drops the milliseconds of both dates before they are
        // subtracted.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date begin = format.parse(format.format(startTime));
        final Date end = format.parse(format.format(endTime));
        final Calendar cal = Calendar.getInstance();
        cal.setTime(begin);
        final long time1 = cal.getTimeInMillis();
        cal.setTime(end);
        final long time2 = cal.getTimeInMillis();
        double betweenDays = (time2 - time1) / (double) (1000 * 3600 * 24);
        int i = (int) betweenDays;
        // A fractional gap is rounded up unless it is under one day. Example: 36 hours gives 1.5
        // and returns 2, 12 hours gives 0.5 and returns 0, and -36 hours gives -1.
        if (i != 0 && betweenDays > i) {
            int result = i + 1; //有余数的情况，向上取整返回天数
            MethodBeat.o(89571);
            return result;
        }
        MethodBeat.o(89571);
        return i;
    }

    public static String formatRelativeTime(Context context, long time) {
        MethodBeat.i(89572);
        // A null context falls back to the application instance.
        if (context == null) {
            context = YYWCloudOfficeApplication.getInstance();
        }
        long nowtime = Long.valueOf(System.currentTimeMillis());
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM");
        if (ft.format(new Date(time)).equals(ft.format(new Date(nowtime)))) {
            // Reached only when both times fall in the same year and month, so the difference
            // counts day numbers, not elapsed hours: a time at 23:00 on the previous day gives 1
            // even an hour later.
            int days = dayOfMonth(nowtime) - dayOfMonth(time);
            // A difference of 0 or 1 gets a fixed string. Larger gaps, and negative ones from
            // future times in the same month, are formatted with the dgk pattern.
            if (days <= 1) {
                if (days == 0) {
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(new Date(time));
                    String result = context.getString(R.string.d5g);
                    MethodBeat.o(89572);
                    return result;
                } else if (days == 1) {
                    String result = context.getString(R.string.dh2);
                    MethodBeat.o(89572);
                    return result;
                } else {
                    String result = new SimpleDateFormat(context.getString(R.string.dgk)).format(new Date(time));
                    MethodBeat.o(89572);
                    return result;
                }
            } else {
                String result = new SimpleDateFormat(context.getString(R.string.dgk)).format(new Date(time));
                MethodBeat.o(89572);
                return result;
            }
        } else {
            String result = new SimpleDateFormat(context.getString(R.string.dgk)).format(new Date(time));
            MethodBeat.o(89572);
            return result;
        }
    }


    /**
     * Leaves the two relative-day strings and the empty string untouched. Any other input keeps
     * its first two characters, loses leading zeros from the next three, and drops everything
     * after index 5: AB007xyz becomes AB7. Such input must be at least 5 characters long.
     */
    public static String trimLeadingZeros(String dateStr) {
        MethodBeat.i(89573);
        if (!dateStr.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.d5g)) &&
                !dateStr.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.dh2)) && !dateStr.equals("")) {
            dateStr = dateStr.substring(0, 2) + dateStr.substring(2, 5).replaceFirst("^0+", "");
            MethodBeat.o(89573);
            return dateStr;
        } else {
            MethodBeat.o(89573);
            return dateStr;
        }
    }

    /**
     * 判断时间是否在当前时间的未来30天内
     *
     * @param time 毫秒
     */
    public static boolean isWithinNextThirtyDays(long time) {
        MethodBeat.i(89574);
        long gap = time - System.currentTimeMillis();

        // 2592000000 ms is 30 days of 86400000 ms each; the window excludes now and includes
        // exactly 30 days ahead.
        boolean result = gap <= 2592000000l && gap > 0l;
        MethodBeat.o(89574);
        return result;
    }

    /**
     * @param time 毫秒
     */
    public static long daysUntil(long time) {
        MethodBeat.i(89575);
        long gap = time - System.currentTimeMillis();
        // Integer division truncates toward zero: 36 hours ahead gives 1, and past times give zero
        // or negative values.
        long result = gap / 86400000;
        MethodBeat.o(89575);
        return result;
    }

    /**
     * @param time 毫秒
     */
    public static long hoursUntil(long time) {
        MethodBeat.i(89576);
        long gap = time - System.currentTimeMillis();
        // Counts whole hours, truncated the same way: 90 minutes ahead gives 1.
        long result = gap / 3600000;
        MethodBeat.o(89576);
        return result;
    }

    /**
     * 判断时间是否在当前时间的过去30天内
     *
     * @param time 毫秒
     */
    public static boolean isWithinPastThirtyDays(long time) {
        MethodBeat.i(89577);
        long gap = System.currentTimeMillis() - time;

        // Mirrors isWithinNextThirtyDays for the past: now is excluded and exactly 30 days ago is
        // included.
        boolean result = gap <= 2592000000l && gap > 0l;
        MethodBeat.o(89577);
        return result;
    }

    // 抛出受检异常而不在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
