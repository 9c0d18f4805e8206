package com.melverel.cloudoffice.UI.Calendar.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 提醒设置
 * <p>
 * A normal remind is one of the preset values of R.array.i (1-based, 1 = no remind). A custom
 * remind, when enabled, replaces it and works in one of two modes: fixed time points of the day
 * (mode 0) or a period from a start to an end time, repeated every interval hours (mode 1).
 * Times of day are kept in milliseconds from midnight.
 */
public class RemindChoice implements Parcelable {

    /**
     * 不提醒
     */
    public static final int REMIND_TYPE_NONE = 1;
    /**
     * 自定义提醒，还没有选择时间
     */
    public static final int REMIND_TYPE_CUSTOM = 100;
    /**
     * 自定义提醒，已选择时间
     */
    public static final int REMIND_TYPE_CUSTOM_TIME = 101;

    /**
     * 自定义模式：时间点
     */
    public static final int MODE_TIME_POINT = 0;
    /**
     * 自定义模式：时间段
     */
    public static final int MODE_TIME_PERIOD = 1;

    private static final long HOUR_MILLIS = 60L * 60L * 1000L;
    private static final long MINUTE_MILLIS = 60L * 1000L;
    private static final long DAY_MILLIS = 24L * HOUR_MILLIS;

    private int normalRemind = REMIND_TYPE_NONE;
    private boolean enabled;
    private int remindType = MODE_TIME_POINT;
    private final List<Long> timePoints = new ArrayList<>();
    private long startTime;
    private long endTime;
    private int interval = 1;

    public static RemindChoice create() {
        return new RemindChoice();
    }

    /**
     * No remind, and a custom period of 9:00 to 18:00 every hour ready for the custom page.
     */
    public static RemindChoice createDefault() {
        RemindChoice choice = new RemindChoice();
        choice.setStartTime(9, 0, 0L);
        choice.setEndTime(18, 0, 0L);
        return choice;
    }

    public static long hourOf(long time) {
        return (time % DAY_MILLIS) / HOUR_MILLIS;
    }

    public static long minuteOf(long time) {
        return (time % HOUR_MILLIS) / MINUTE_MILLIS;
    }

    /**
     * 10:05 for 36300000.
     */
    public static String formatTime(long time) {
        return String.format(Locale.getDefault(), "%02d:%02d", hourOf(time), minuteOf(time));
    }

    public static String formatLabel(long date) {
        return formatTime(date);
    }

    private static long toTime(int hour, int minute, long millis) {
        return hour * HOUR_MILLIS + minute * MINUTE_MILLIS + millis;
    }

    public RemindChoice() {
    }

    public RemindChoice(RemindChoice src) {
        copyFrom(src);
    }

    protected RemindChoice(Parcel in) {
        normalRemind = in.readInt();
        enabled = in.readByte() != 0;
        remindType = in.readInt();
        long[] points = in.createLongArray();
        if (points != null) {
            for (long p : points) {
                timePoints.add(p);
            }
        }
        startTime = in.readLong();
        endTime = in.readLong();
        interval = in.readInt();
    }

    public void copyFrom(RemindChoice src) {
        if (src == null || src == this) {
            return;
        }
        normalRemind = src.normalRemind;
        enabled = src.enabled;
        remindType = src.remindType;
        timePoints.clear();
        timePoints.addAll(src.timePoints);
        startTime = src.startTime;
        endTime = src.endTime;
        interval = src.interval;
    }

    /**
     * 1 for none, 2 and up for the presets of R.array.i, 100 or 101 for a custom remind.
     */
    public int getType() {
        if (enabled) {
            return hasCustomTime() ? REMIND_TYPE_CUSTOM_TIME : REMIND_TYPE_CUSTOM;
        }
        return normalRemind;
    }

    public int getValue() {
        return getType();
    }

    public int getNormalRemind() {
        return normalRemind;
    }

    public void setNormalRemind(int normalRemind) {
        this.normalRemind = normalRemind;
    }

    /**
     * The presets are hidden while a custom remind is switched on.
     */
    public boolean isNormalRemindHidden() {
        return enabled;
    }

    public boolean getCustomRemind() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRemindEnabled() {
        return enabled;
    }

    public int getRemindType() {
        return remindType;
    }

    /**
     * A remind type read from the server also switches the custom remind on.
     */
    public void setRemindType(int remindType) {
        this.remindType = remindType;
        this.enabled = remindType == MODE_TIME_POINT || remindType == MODE_TIME_PERIOD;
    }

    public int getMode() {
        return remindType;
    }

    public void setMode(int mode) {
        this.remindType = mode;
    }

    public boolean hasCustomTime() {
        if (remindType == MODE_TIME_PERIOD) {
            return endTime > startTime;
        }
        return !timePoints.isEmpty();
    }

    /**
     * A sorted copy; changing it leaves the choice as it is.
     */
    public List<Long> getTimePoints() {
        List<Long> result = new ArrayList<>(timePoints);
        Collections.sort(result);
        return result;
    }

    public void addRemindTime(long time) {
        if (!timePoints.contains(time)) {
            timePoints.add(time);
        }
    }

    /**
     * Returns false when that time is already there.
     */
    public boolean addTime(int hour, int minute, long millis) {
        long time = toTime(hour, minute, millis);
        if (timePoints.contains(time)) {
            return false;
        }
        timePoints.add(time);
        return true;
    }

    public void removeTime(int hour, int minute, long millis) {
        removeTimePoint(toTime(hour, minute, millis));
    }

    public void removeTimePoint(long time) {
        timePoints.remove(Long.valueOf(time));
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTime(int hour, int minute, long millis) {
        this.startTime = toTime(hour, minute, millis);
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEndTime(int hour, int minute, long millis) {
        this.endTime = toTime(hour, minute, millis);
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setRemindValue(int value) {
        this.interval = value;
    }

    /**
     * The custom remind in words: "09:00, 12:30" for time points, "09:00-18:00" and the interval
     * text for a period.
     */
    public String getCustomDesc(Context context) {
        if (remindType == MODE_TIME_PERIOD) {
            return formatTime(startTime) + "-" + formatTime(endTime) + " "
                    + context.getString(R.string.a3w, interval);
        }
        List<String> labels = new ArrayList<>();
        for (Long time : getTimePoints()) {
            labels.add(formatTime(time));
        }
        return TextUtils.join(", ", labels);
    }

    public String getDisplayText(Context context) {
        int type = getType();
        switch (type) {
            case REMIND_TYPE_CUSTOM:
                return context.getString(R.string.a3s);
            case REMIND_TYPE_CUSTOM_TIME:
                return getCustomDesc(context);
            default:
                String[] labels = context.getResources().getStringArray(R.array.i);
                return type >= 1 && type <= labels.length ? labels[type - 1] : "";
        }
    }

    /**
     * A preset goes out as form[remind_time]; a custom remind as form[remind_type] with its rule:
     * the times in milliseconds of the day, comma separated, or the period and its interval.
     */
    public void writeToForm(RequestParams form) {
        if (form == null) {
            return;
        }
        if (!enabled) {
            form.putInt("form[remind_time]", normalRemind);
            return;
        }
        form.putInt("form[remind_type]", remindType);
        if (remindType == MODE_TIME_PERIOD) {
            form.putLong("form[remind_rule][stime]", startTime);
            form.putLong("form[remind_rule][etime]", endTime);
            form.putInt("form[remind_rule][val]", interval);
        } else {
            form.put("form[remind_rule][times]", TextUtils.join(",", getTimePoints()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(normalRemind);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(remindType);
        long[] points = new long[timePoints.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = timePoints.get(i);
        }
        dest.writeLongArray(points);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(interval);
    }

    public static final Creator<RemindChoice> CREATOR = new Creator<RemindChoice>() {
        @Override
        public RemindChoice createFromParcel(Parcel in) {
            return new RemindChoice(in);
        }

        @Override
        public RemindChoice[] newArray(int size) {
            return new RemindChoice[size];
        }
    };
}
