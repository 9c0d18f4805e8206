package com.melverel.cloudoffice.Util;

import android.text.Html;
import android.text.Spanned;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


/**
 * Formats timestamps as Chinese relative or calendar text for display.
 */
public class TimeSpanUtil
{
	/**
	 * SimpleDateFormat is not thread-safe, and these shared instances are meant for single-thread
	 * use.
	 */
	private static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm");
	private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("M月d日 HH:mm");
	private static SimpleDateFormat yesterdayTimeFormat = new SimpleDateFormat("昨天 HH:mm");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
	private static SimpleDateFormat yearDateTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
	private static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static String grayColorHex = "#737373";
	public static String secondsAgoFormat = " %1$d 秒内";
	public static String halfMinuteAgo = " 半分钟前";
	public static String withinOneMinute = " 1 分钟内";
	public static String oneMinuteAgo = " 1 分钟前";
	public static String minutesAgoFormat = " %1$d 分钟前";
	public static String dateStringFormat = " %1$s";
	public static String todayFormat = " 今天 %1$s";
	public static String oneHourAgo = " 1 小时前";
	public static String hoursAgoFormat = " %1$d 小时前";
	public static String oneDayAgo = " 1 天前";
	public static String daysAgoFormat = " %1$d 天前";
	public static String weeksAgoFormat = " %1$d 星期前";
	public static String yesterdayFormat = " 昨天%1$s";
	public static String fullFormat = " %1$s %2$s %3$s";

	private static long todayStartMillis;
	private static long yesterdayStartMillis;
	private static long yearStartMillis;

	/**
	 * These bounds are fixed at class load and go stale after midnight. The isSame* methods
	 * recompute against the current clock instead.
	 */
	static 
	{
	    Calendar calendar = Calendar.getInstance();
	    // HOUR, AM_PM, MINUTE, SECOND and MILLISECOND together give local midnight.
	    calendar.set(Calendar.HOUR, 0);
	    calendar.set(Calendar.AM_PM, 0);
	    calendar.set(Calendar.MINUTE, 0);
	    calendar.set(Calendar.SECOND, 0);
	    calendar.set(Calendar.MILLISECOND, 0);
	    todayStartMillis = calendar.getTimeInMillis();
	    // Steps back one day.
	    calendar.add(Calendar.DAY_OF_MONTH, -1);
	    yesterdayStartMillis = calendar.getTimeInMillis();
	    // Starting from yesterday, this lands on January 1 of yesterday's year,
	    // which on January 1 is the previous year.
	    calendar.set(Calendar.MONTH, 0);
	    calendar.set(Calendar.DAY_OF_MONTH, 1);
	    calendar.set(Calendar.HOUR, 0);
	    calendar.set(Calendar.AM_PM, 0);
	    calendar.set(Calendar.MINUTE, 0);
	    calendar.set(Calendar.SECOND, 0);
	    calendar.set(Calendar.MILLISECOND, 0);
	    yearStartMillis = calendar.getTimeInMillis();
	}

    public static boolean isToday(long time)
    {
        return isSameDayAsToday(time);
    }
	
    public static boolean isYesterday(long time)
    {
        return isSameDayAsYesterday(time);
    }
	
    public static boolean isThisYear(long time)
    {
        return isSameYear(time);
    }
    
    public static Spanned toNoticeTimeSpanString(long time){
    	Spanned timeSpan = null;
    	// Zero means no time, shown as empty text.
    	if (time == 0){
    		timeSpan = toSpanned("", false);
    	}else{
    		Logger.debug("TimeSpanUtil toTimeSpanStringForNotice=" + time);
    		Date date = new Date(time);
        	if(isToday(time)) {
        		timeSpan = toSpanned(String.format(dateStringFormat, timeFormat.format(date)), false);
        	}else if(isYesterday(time)) {
        		timeSpan = toSpanned(String.format(yesterdayFormat, timeFormat.format(date)), false);
        	}else if(isThisYear(time)) {
        		// Example result: " 03月05日 周二 14:30".
        		timeSpan = toSpanned(String.format(fullFormat, chineseMonthDayFormat.format(date) , getWeekdayName(time) , timeFormat.format(date)), false);
        	}else {
        		timeSpan = toSpanned(String.format(fullFormat, isoDateFormat.format(date) , getWeekdayName(time) , timeFormat.format(date)), false);
        	}
    	}
    	return timeSpan;
    	
    	 
    }

	private static String getWeekdayName(long time) {
		Date date = new Date(time);
		int day = 0;
		Calendar   cal   =   Calendar.getInstance(); 
		cal.setTime(date); 
		day = cal.get(Calendar.DAY_OF_WEEK);
		String week = "";
		switch (day) {
		case 1:
			week = "周日";
			break;
		case 2:
			week = "周一";
			break;
		case 3:
			week = "周二";
			break;
		case 4:
			week = "周三";
			break;
		case 5:
			week = "周四";
			break;
		case 6:
			week = "周五";
			break;
		case 7:
			week = "周六";
			break;
		}
		return week;
	}
	
	public static boolean isSameDayAsToday(long paramLong)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// YEAR, MONTH and DAY_OF_MONTH are read in the default time zone.
		int currentYear = c.get(Calendar.YEAR);
		int currentMonth = c.get(Calendar.MONTH);
		int currentDay = c.get(Calendar.DAY_OF_MONTH);
		Calendar pc = Calendar.getInstance();
		pc.setTimeInMillis(paramLong);
		int year = pc.get(Calendar.YEAR);
		int month = pc.get(Calendar.MONTH);
		int day = pc.get(Calendar.DAY_OF_MONTH);
		if ((year == currentYear) && (currentMonth == month)&& ( currentDay == day))
			return true;		
		return false;
	}
	
	public static boolean isSameDayAsYesterday(long paramLong)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.DATE, -1);
		int currentYear = c.get(Calendar.YEAR);
		int currentMonth = c.get(Calendar.MONTH);
		int currentDay = c.get(Calendar.DAY_OF_MONTH);
		Calendar pc = Calendar.getInstance();
		pc.setTimeInMillis(paramLong);
		int year = pc.get(Calendar.YEAR);
		int month = pc.get(Calendar.MONTH);
		int day = pc.get(Calendar.DAY_OF_MONTH);
		if ((year == currentYear) && (currentMonth == month)&& ( currentDay == day))
			return true;
		return false;				
	}
	
	public static boolean isSameYear(long paramLong)
	{
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		Calendar pc = Calendar.getInstance();
		pc.setTimeInMillis(paramLong);
		int year = pc.get(Calendar.YEAR);
		if (year == currentYear)		
			return true;
		return false;
	}

    public static Spanned toTimeSpanString(long time)
    {
        // Elapsed time is truncated to int seconds. Future times give negative values and skip the
        // relative branch.
        int elapsed = (int)((System.currentTimeMillis() - time) / 1000);
        // Covers up to one hour; 3600 itself reaches formatElapsed and shows as one day ago.
        if(elapsed > 0 && elapsed <= 3600)
            return formatElapsed(elapsed, false);
        if(isSameDayAsToday(time))
            return toSpanned(String.format(dateStringFormat, timeFormat.format(new Date(time))), false);
        if(isSameDayAsYesterday(time))
            return toSpanned(yesterdayTimeFormat.format(new Date(time)), false);
        if(isSameYear(time))
            return toSpanned(shortDateTimeFormat.format(new Date(time)), false);
        else
            return toSpanned(yearDateTimeFormat.format(new Date(time)), false);
    }

    public static Spanned formatRelativeTime(Date date)
    {
        if(date == null)
            return toSpanned("", false);
        long time = date.getTime();
        long now = System.currentTimeMillis();
        long span = now - time;
        // Future dates show as an absolute date, not as relative time.
        if(span < 0L)
            return toSpanned(shortDateTimeFormat.format(date), false);
        int elapsed = (int)(span / 1000L);
        // Yesterday's times here fall through to the month-day form.
        if(elapsed > 3600)
            if(isToday(time))
                return toSpanned(String.format(dateStringFormat, timeFormat.format(date)), false);
            else
            if(isThisYear(time))
                return toSpanned(shortDateTimeFormat.format(date), false);
            else
                return toSpanned(yearDateTimeFormat.format(date), false);
        else
            return formatElapsedEmphasis(elapsed, true);
    }
    
    public static Spanned formatRelativeTimeWithYesterday(Date date)
    {
        if(date == null)
            return toSpanned("", false);
        long time = date.getTime();
        long now = System.currentTimeMillis();
        long span = now - time;
        if(span < 0L)
            return toSpanned(shortDateTimeFormat.format(date), false);
        int elapsed = (int)(span / 1000L);
        if(elapsed > 3600)
            if(isToday(time))
                return toSpanned(String.format(dateStringFormat, timeFormat.format(date)), false);
            else if (isYesterday(time)) {
            	return toSpanned(String.format(yesterdayFormat, timeFormat.format(date)), false);
            } else
            if(isThisYear(time))
                return toSpanned(shortDateTimeFormat.format(date), false);
            else
                return toSpanned(yearDateTimeFormat.format(date), false);
        else
            return formatElapsedEmphasis(elapsed, true);
    }
	
	
	public static Spanned formatElapsed(int elapsed, boolean emphasis)
    {
        Object span;
        // Thresholds in seconds: 60, 3600, 0x2a300 (172800, two days), 0x127500 (1209600, two
        // weeks) and 0x93a80 (604800, one week). Example: 300000 s gives " 3 天前".
        if(elapsed < 60)
            span = toSpanned(withinOneMinute, emphasis);
        else
        if(elapsed < 3600)
        {
            int count = elapsed / 60;
            span = count != 1 ? toSpanned(String.format(minutesAgoFormat, new Object[] {
                    Integer.valueOf(count)
                }), emphasis) : toSpanned(oneMinuteAgo, emphasis);
        } else
        if(elapsed < 0x2a300)
            span = toSpanned(oneDayAgo, false);
        else
        if(elapsed < 0x127500)
        {
            int count = elapsed / 86400;
            span = toSpanned(String.format(daysAgoFormat, new Object[] {
                    Integer.valueOf(count)
                }), false);
        } else
        {
            int count = elapsed / 0x93a80;
            span = toSpanned(String.format(weeksAgoFormat, new Object[] {
                    Integer.valueOf(count)
                }), false);
        }
        return ((Spanned) (span));
    }

    public static Spanned formatElapsedEmphasis(int elapsed, boolean emphasis)
    {
        Object span;
        if(elapsed < 60)
            span = toSpanned(withinOneMinute, emphasis);
        else
        if(elapsed < 3600)
        {
            int count = elapsed / 60;
            // Multi-minute counts are always emphasised, whatever the flag says. Emphasis has no
            // visible effect, though, because toSpanned ignores it.
            span = count != 1 ? toSpanned(String.format(minutesAgoFormat, new Object[] {
                    Integer.valueOf(count)
                }), true) : toSpanned(oneMinuteAgo, emphasis);
        } else
        if(elapsed < 0x2a300)
            span = toSpanned(oneDayAgo, false);
        else
        if(elapsed < 0x127500)
        {
            int count = elapsed / 86400;
            span = toSpanned(String.format(daysAgoFormat, new Object[] {
                    Integer.valueOf(count)
                }), false);
        } else
        {
            int count = elapsed / 0x93a80;
            span = toSpanned(String.format(weeksAgoFormat, new Object[] {
                    Integer.valueOf(count)
                }), false);
        }
        return ((Spanned) (span));
    }

    /**
     * The bolded flag is unused. Text is parsed as HTML, so markup characters in it are
     * interpreted.
     */
    private static Spanned toSpanned(String timeFormat, boolean bolded)
    {
        return Html.fromHtml(timeFormat);
    }
}
