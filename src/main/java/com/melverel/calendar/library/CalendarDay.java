package com.melverel.calendar.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One day of the calendar: year, month (0-based, as in {@link Calendar#MONTH}) and day of month.
 * Equal days are equal objects, so a day works as a map key.
 */
public final class CalendarDay implements Parcelable, Comparable<CalendarDay> {

    private int year;
    private int month;
    private int day;

    /** Built on first use by getCalendar()/getDate(). */
    private transient Calendar calendar;
    /** {lunar day, lunar month, lunar year, leap flag}, computed on first use. */
    private transient int[] lunar;

    public CalendarDay() {
        this(Calendar.getInstance());
    }

    public CalendarDay(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CalendarDay(Date date) {
        this(toCalendar(date.getTime()));
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay of(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar);
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        return new CalendarDay(date);
    }

    public static CalendarDay from(long timeMillis) {
        return new CalendarDay(toCalendar(timeMillis));
    }

    public static CalendarDay fromDate(Date date) {
        return from(date);
    }

    public static CalendarDay fromMillis(long timeMillis) {
        return from(timeMillis);
    }

    public static CalendarDay fromTimeMillis(long timeMillis) {
        return from(timeMillis);
    }

    private static Calendar toCalendar(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        return c;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Day of week as in {@link Calendar#DAY_OF_WEEK}: 1 is Sunday, 7 is Saturday. */
    public int getDayOfWeek() {
        return getCalendar().get(Calendar.DAY_OF_WEEK);
    }

    public int getWeekday() {
        return getDayOfWeek();
    }

    /** A number unique to the day, increasing with the date: yyyyMMdd with a 1-based month. */
    public int getDayId() {
        return year * 10000 + (month + 1) * 100 + day;
    }

    /** The day as yyyy-MM-dd. */
    public String toDateString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public String getKey() {
        return toDateString();
    }

    /** The month as yyyy-MM, as the month pickers label it. */
    public String getMonthLabel() {
        return getCacheKey();
    }

    /** The start of the day in a new Calendar, from which an equal day can be built. */
    public Calendar getDayInfo() {
        return getCalendar();
    }

    /** Moves this day to the date of the given calendar. */
    public void setDate(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.calendar = null;
        this.lunar = null;
    }

    public void setCalendar(Calendar calendar) {
        setDate(calendar);
    }

    /** The month as yyyy-MM, shared by every day of the month. */
    public String getCacheKey() {
        return String.format(Locale.US, "%04d-%02d", year, month + 1);
    }

    /** Start of the day (00:00 local time), in a new Calendar. */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            copyTo(calendar);
        }
        return (Calendar) calendar.clone();
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    /** Start of the day in milliseconds. */
    public long getTimeInMillis() {
        return getCalendar().getTimeInMillis();
    }

    /** Start of the day in seconds, as the server takes times. */
    public long getTimestamp() {
        return getTimeInMillis() / 1000L;
    }

    public void copyTo(Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return !(minDate != null && minDate.isAfter(this)) && !(maxDate != null && maxDate.isBefore(this));
    }

    /** Whether the day lies between start and end, both included; a null bound is open. */
    public boolean isBetween(CalendarDay start, CalendarDay end) {
        return isInRange(start, end);
    }

    public boolean isBefore(CalendarDay other) {
        return compareTo(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compareTo(other) > 0;
    }

    public boolean isLaterThan(CalendarDay other) {
        return isAfter(other);
    }

    public boolean isSameDay(CalendarDay other) {
        return equals(other);
    }

    public boolean isSameMonth(CalendarDay other) {
        return other != null && year == other.year && month == other.month;
    }

    /** Whether the two days share the month, the period the month view shows. */
    public boolean isSamePeriod(CalendarDay other) {
        return isSameMonth(other);
    }

    public boolean isInMonth(CalendarDay month) {
        return isSameMonth(month);
    }

    /** The day's key (yyyy-MM-dd) as the clock-in records name it. */
    public String getDateKey() {
        return getKey();
    }

    /** The day's key (yyyy-MM-dd) as the work/rest tag lists name it. */
    public String getTag() {
        return getKey();
    }

    /** The day's key (yyyy-MM-dd) under which the month's events are kept. */
    public String getIndex() {
        return getKey();
    }

    public boolean isToday() {
        return equals(today());
    }

    public boolean isToday(CalendarDay today) {
        return equals(today);
    }

    /** A new day, amount days (may be negative) away from this one. */
    public CalendarDay add(int amount) {
        Calendar c = getCalendar();
        c.add(Calendar.DAY_OF_MONTH, amount);
        return from(c);
    }

    private int[] lunar() {
        if (lunar == null) {
            int[] value = CalendarConverter.solarToLunar(day, month + 1, year);
            lunar = value != null ? value : new int[]{day, month + 1, year, 0};
        }
        return lunar;
    }

    /** Lunar day of month, 1-based. */
    public int getLunarDay() {
        return lunar()[0];
    }

    /** Lunar month, 1-based. */
    public int getLunarMonth() {
        return lunar()[1];
    }

    public boolean isLeapMonth() {
        return lunar()[3] != 0;
    }

    @Override
    public int compareTo(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public CalendarDay(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
