package com.melverel.cloudoffice.UI.Calendar.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重复规则
 */
public class RepeatRule implements Parcelable {

    /**
     * 重复性参数
     */
    public static final int REPEAT_TYPE_NONE = 1;
    /**
     * The type codes from 2 to 7 double as 1-based indexes into R.array.h, so getTypeText and
     * getDescription read element repeatType - 1; reordering these values shifts those labels.
     */
    public static final int REPEAT_TYPE_EVERY_DAY = 2;
    public static final int REPEAT_TYPE_EVERY_WEEK = 3;
    public static final int REPEAT_TYPE_TWO_WEEK = 4;
    public static final int REPEAT_TYPE_EVERY_MONTH = 5;
    public static final int REPEAT_TYPE_THREE_MONTH = 6;
    public static final int REPEAT_TYPE_EVER_YEAR = 7;
    /**
     * The custom type sits outside the R.array.h index range, so getTypeText builds its label from
     * the mode instead, and getDescription indexes it directly.
     */
    public static final int REPEAT_TYPE_CUSTOM = 100;


    /**
     * 每日重复
     */
    public static final String REPEAT_MODE_DAY_PARAM = "DAILY";
    /**
     * 每周重复
     */
    public static final String REPEAT_MODE_WEEK_PARAM = "WEEKLY";
    /**
     * 每月重复
     */
    public static final String REPEAT_MODE_MONTH_PARAM = "MONTHLY";
    /**
     * 每年重复
     */
    public static final String REPEAT_MODE_YEAR_PARAM = "YEARLY";


    /**
     * The mode codes run 0 to 3 and are keys in both frequency and detail maps; the maps are sized
     * REPEAT_MODE_YEAR + 1, so a new mode should extend past YEAR.
     */
    public static final int REPEAT_MODE_DAY = 0;

    public static final int REPEAT_MODE_WEEK = 1;

    public static final int REPEAT_MODE_MONTH = 2;

    public static final int REPEAT_MODE_YEAR = 3;

    /**
     * 间隔最大值
     */
    public static final int REPEAT_FREQUENCY_UPPER_LIMIT = 99;
    /**
     * 间隔最小值
     */
    public static final int REPEAT_FREQUENCY_LOWER_LIMIT = 1;

    /**
     * Both formatters are built once when the class loads, from a pattern string and locale read
     * at that moment, so they need the application instance to exist and do not follow later
     * locale changes. SimpleDateFormat is not thread-safe, so sharing these statics calls for use
     * from one thread.
     */
    private static final SimpleDateFormat mRepeatModeYearDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.a4q), YYWCloudOfficeApplication.getInstance().getResources().getConfiguration().locale);

    private static final SimpleDateFormat FINISH_TIME_FORMAT = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.a4w),
            YYWCloudOfficeApplication.getInstance().getResources().getConfiguration().locale);

    /**
     * 初始化的时间
     */
    private long initialTime;

    private long repeatFinishTime;

    private int repeatType;

    private int repeatMode;

    /**
     * This keeps one interval per mode, so switching modes and back restores each mode's own
     * interval.
     */
    private final Map<Integer, Integer> repeatFrequencyArray = new HashMap<>(REPEAT_MODE_YEAR + 1);

    /**
     * This keeps a detail list per mode: weekdays for WEEK, month days for MONTH, months for YEAR;
     * DAY keeps an empty list.
     */
    private final Map<Integer, FrequencyDetail> repeatFrequencyDetailArray = new HashMap<>(REPEAT_MODE_YEAR + 1);

    public static RepeatRule fromTime(long time) {

        return new RepeatRule(time);
    }

    public static Map<Integer, String> getRepeatTypeLabels() {
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        Map<Integer, String> labels = new HashMap<>(7);
        labels.put(REPEAT_TYPE_NONE, context.getString(R.string.a4x));
        labels.put(REPEAT_TYPE_EVERY_DAY, context.getString(R.string.a4y));
        labels.put(REPEAT_TYPE_EVERY_WEEK, context.getString(R.string.a4z));
        labels.put(REPEAT_TYPE_TWO_WEEK, context.getString(R.string.a50));
        labels.put(REPEAT_TYPE_EVERY_MONTH, context.getString(R.string.a51));
        labels.put(REPEAT_TYPE_THREE_MONTH, context.getString(R.string.a52));
        labels.put(REPEAT_TYPE_EVER_YEAR, context.getString(R.string.a53));

        return labels;
    }

    /**
     * Empty or unknown input falls back to 0, which is REPEAT_MODE_DAY, so a bad value reads as
     * daily.
     */
    public static int parseRepeatMode(String mode) {
        if (TextUtils.isEmpty(mode)) {
            return 0;
        }
        switch (mode) {
            case REPEAT_MODE_DAY_PARAM:
                return REPEAT_MODE_DAY;
            case REPEAT_MODE_WEEK_PARAM:
                return REPEAT_MODE_WEEK;
            case REPEAT_MODE_MONTH_PARAM:
                return REPEAT_MODE_MONTH;
            case REPEAT_MODE_YEAR_PARAM:
                return REPEAT_MODE_YEAR;
        }

        return 0;
    }

    /**
     * Weekday takes the Calendar.DAY_OF_WEEK numbering, 1 to 7, so 1 reads element 0 of R.array.k.
     * Out-of-range input throws ArrayIndexOutOfBoundsException.
     */
    public static String getWeekdayName(int weekday) {
        return YYWCloudOfficeApplication.getInstance()
                .getApplicationContext()
                .getResources()
                .getStringArray(R.array.k)[weekday - 1];
    }

    /**
     * This is the inverse of getWeekdayName, matched without regard to case. Empty or unmatched
     * names give 1 rather than failing.
     */
    public static int parseWeekday(String weekdayName) {
        if (TextUtils.isEmpty(weekdayName)) {
            return 1;
        }
        String[] weekdays = YYWCloudOfficeApplication.getInstance()
                .getApplicationContext()
                .getResources()
                .getStringArray(R.array.k);

        for (int i = 0; i < weekdays.length; i++) {

            if (weekdays[i].equalsIgnoreCase(weekdayName)) {
                return i + 1;
            }
        }
        return 1;
    }

    /**
     * This keeps the interval within 1 to 99: 0 becomes 1 and 150 becomes 99.
     */
    private static int clampFrequency(int frequency) {

        return Math.min(REPEAT_FREQUENCY_UPPER_LIMIT, Math.max(REPEAT_FREQUENCY_LOWER_LIMIT, frequency));
    }

    public RepeatRule(long initialTime) {
        setInitialTime(initialTime);
        resetDefaults();
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing either side alone
     * corrupts the unparcelled rule.
     */
    protected RepeatRule(Parcel in) {
        initialTime = in.readLong();
        repeatFinishTime = in.readLong();
        repeatType = in.readInt();
        repeatMode = in.readInt();
        in.readMap(repeatFrequencyArray, Integer.class.getClassLoader());
        in.readMap(repeatFrequencyDetailArray, FrequencyDetail.class.getClassLoader());
    }

    /**
     * The maps are deep-copied, so later edits to either rule do not touch the other.
     */
    public RepeatRule(RepeatRule rule) {
        copyState(rule);

    }

    /**
     * 设置初始时间
     */
    public void setInitialTime(long initialTime) {
        this.initialTime = initialTime;
    }

    /**
     * 获取初始时间
     */
    public long getInitialTime() {
        return initialTime;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;

    }

    public int getRepeatType() {
        return repeatType;
    }

    public long getRepeatFinishTime() {
        return repeatFinishTime;
    }

    public void setRepeatFinishTime(long repeatFinishTime) {
        this.repeatFinishTime = repeatFinishTime;
    }

    /**
     * 判断是否为自定义重复
     */
    public boolean isCustomRepeat() {

        return getRepeatType() == REPEAT_TYPE_CUSTOM;
    }

    /**
     * 设置自定义重复
     */
    public void setCustomRepeat(boolean selected) {
        if (selected) {
            setRepeatType(REPEAT_TYPE_CUSTOM);
        } else {
            setRepeatType(REPEAT_TYPE_NONE);
        }
    }

    /**
     * 是否重复
     */
    public boolean isRepeating() {

        return repeatType != REPEAT_TYPE_NONE;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * 设置重复模式
     */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * 获得当前频率
     */
    public int getFrequency(int mode) {
        // A mode never set counts as interval 1, and the result is clamped even when stored.
        Integer f = repeatFrequencyArray.get(mode);
        if (f == null) {
            f = REPEAT_FREQUENCY_LOWER_LIMIT;
        }

        return clampFrequency(f);
    }

    public int getCurrentFrequency() {

        return getFrequency(getRepeatMode());
    }

    /**
     * 设置当前频率
     */
    public void setFrequency(int mode, int f) {
        f = clampFrequency(f);
        repeatFrequencyArray.put(mode, f);
    }

    /**
     * 获得重复特征
     */
    public List<Integer> getRepeatDetails(int mode) {
        // On first read of a mode, the detail list is seeded from initialTime and stored. For
        // example, an initial time on the 15th seeds MONTH with [15]. This means a getter can
        // change state, so call setInitialTime before the first read.
        FrequencyDetail array = repeatFrequencyDetailArray.get(mode);
        if (array == null) {
            List<Integer> l = new ArrayList<>();
            switch (mode) {
                case REPEAT_MODE_DAY:
                    break;
                case REPEAT_MODE_WEEK:
                    l.add(getDayOfWeek());
                    break;
                case REPEAT_MODE_MONTH:
                    l.add(getDayOfMonth());
                    break;
                case REPEAT_MODE_YEAR:
                    l.add(getMonth());
                    break;
            }
            setRepeatDetails(mode, l);
            array = repeatFrequencyDetailArray.get(mode);
        }

        List<Integer> result = new ArrayList<>();
        if (array != null) {
            result.addAll(array.array);
        }
        // The caller gets a sorted copy, so changing it does not affect the stored list, and
        // output lists ascending values.
        Collections.sort(result);
        return result;
    }

    /**
     * 设置重复细节
     */
    public void setRepeatDetails(int mode, List<Integer> details) {
        // Null drops the mode's entry, so the next getRepeatDetails seeds it again from
        // initialTime. An empty list is stored as empty.
        if (details == null) {
            repeatFrequencyDetailArray.remove(mode);
            return;
        }
        FrequencyDetail array = repeatFrequencyDetailArray.get(mode);
        if (array == null) {
            array = new FrequencyDetail();
            repeatFrequencyDetailArray.put(mode, array);
        }
        array.setArray(details);

    }

    // Long.MIN_VALUE marks a rule without a finish time
    public boolean hasFinishTime() {
        // resetDefaults sets this value. writeToForm also checks it to decide whether to send
        // form[runtil].
        return repeatFinishTime != Long.MIN_VALUE;
    }

    public void copyFrom(RepeatRule src) {
        if (src == null) {
            return;
        }
        if (src == this) {
            return;
        }
        copyState(src);

    }

    public String getDescription(Context context) {
        String text;
        if (hasFinishTime()) {
            // Both branches give the same text for a non-repeating rule; only repeating types show
            // the finish time.
            if (repeatType == REPEAT_TYPE_NONE) {
                text = context.getString(R.string.a4s);
            } else {
                // A custom type would index R.array.h at 99; this path assumes a preset type from
                // 1 to 7.
                text = context.getString(R.string.a4u,
                        context.getResources().getStringArray(R.array.h)[getRepeatType() - 1],
                        getFinishTimeText());
            }
        } else {
            if (repeatType == REPEAT_TYPE_NONE) {
                text = context.getString(R.string.a4s);
            } else {
                text = context.getString(R.string.a4t,
                        context.getResources().getStringArray(R.array.h)[getRepeatType() - 1]);
            }
        }
        return text;
    }

    /**
     * 获得频率文本
     */
    public String getFrequencyText(Context context) {
        int frequency = getFrequency(repeatMode);
        String text = "";
        switch (repeatMode) {
            case REPEAT_MODE_DAY:
                if (hasFinishTime()) {
                    text = context.getString(R.string.a4i,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getFinishTimeText());
                } else {
                    text = context.getString(R.string.a4h, frequency > 1 ? String.valueOf(frequency) : "");
                }
                break;
            case REPEAT_MODE_WEEK:
                if (hasFinishTime()) {
                    text = context.getString(R.string.a4n,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getDetailsText(context, repeatMode),
                            getFinishTimeText());
                } else {
                    text = context.getString(R.string.a4m,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getDetailsText(context, repeatMode));
                }
                break;
            case REPEAT_MODE_MONTH:
                if (hasFinishTime()) {
                    text = context.getString(R.string.a4k,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getDetailsText(context, repeatMode),
                            getFinishTimeText());
                } else {
                    text = context.getString(R.string.a4j,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getDetailsText(context, repeatMode));
                }
                break;
            case REPEAT_MODE_YEAR:
                if (hasFinishTime()) {
                    text = context.getString(R.string.a4p,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getDetailsText(context, repeatMode),
                            getFinishTimeText());
                } else {
                    text = context.getString(R.string.a4o,
                            frequency > 1 ? String.valueOf(frequency) : "",
                            getDetailsText(context, repeatMode));
                }
                break;

        }

        return text;
    }

    /**
     * 获得类型文本
     */
    public String getTypeText(Context context) {
        String text;
        if (repeatType != REPEAT_TYPE_CUSTOM) {
            text = context.getResources().getStringArray(R.array.h)[getRepeatType() - 1];

        } else {
            switch (repeatMode) {
                case REPEAT_MODE_DAY:
                    text = context.getString(R.string.a4d) + context.getString(R.string.a47);
                    break;
                case REPEAT_MODE_WEEK:
                    text = context.getString(R.string.a4f) + context.getString(R.string.a47);
                    break;
                case REPEAT_MODE_MONTH:
                    text = context.getString(R.string.a4e) + context.getString(R.string.a47);
                    break;
                case REPEAT_MODE_YEAR:
                    text = context.getString(R.string.a4g) + context.getString(R.string.a47);
                    break;
                default:
                    text = context.getString(R.string.a47);

            }
        }

        return text;
    }

    public String getFinishTimeText() {
        return hasFinishTime() ? FINISH_TIME_FORMAT.format(getRepeatFinishTime()) : "";
    }

    public void writeToForm(RequestParams form) {
        if (form == null) {
            return;
        }
        form.putInt("form[ctype]", repeatType);
        if (repeatFinishTime != Long.MIN_VALUE) {
            // The server gets the finish time in seconds: 1700000000123 ms is sent as 1700000000.
            form.putLong("form[runtil]", repeatFinishTime / 1000L);
        }
        // Interval, mode and details go out only for custom rules; preset types send just ctype
        // and runtil.
        if (repeatType == RepeatRule.REPEAT_TYPE_CUSTOM) {
            String mode = getModeParam(repeatMode);

            if (!TextUtils.isEmpty(mode)) {
                form.put("form[recurr_rule][rfreq]", mode);
            }
            form.putInt("form[recurr_rule][rinterval]", getFrequency(repeatMode));
            // Reading the details may seed and store a default list, so sending the form can
            // change this rule.
            List<Integer> list = getRepeatDetails(repeatMode);
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                StringBuilder sb = new StringBuilder();
                switch (repeatMode) {
                    case RepeatRule.REPEAT_MODE_DAY:
                        break;
                    case RepeatRule.REPEAT_MODE_WEEK:
                        for (int i = 0; i < size; i++) {
                            // Weekdays go out as names from R.array.k; month days and months go
                            // out as plain numbers.
                            sb.append(getWeekdayName(list.get(i)));
                            if (i < size - 1) {
                                sb.append(",");
                            }
                        }
                        break;
                    case RepeatRule.REPEAT_MODE_MONTH:
                    case RepeatRule.REPEAT_MODE_YEAR:
                        for (int i = 0; i < size; i++) {
                            sb.append(list.get(i));
                            if (i < size - 1) {
                                sb.append(",");
                            }
                        }
                        break;
                }

                switch (repeatMode) {
                    case RepeatRule.REPEAT_MODE_DAY:
                        break;
                    case RepeatRule.REPEAT_MODE_WEEK:
                        form.put("form[recurr_rule][byday]", sb.toString());
                        break;
                    case RepeatRule.REPEAT_MODE_MONTH:
                        form.put("form[recurr_rule][bymonthday]", sb.toString());
                        break;
                    case RepeatRule.REPEAT_MODE_YEAR:
                        form.put("form[recurr_rule][bymonth]", sb.toString());
                        break;
                }
            }
        }
    }

    private void resetDefaults() {
        repeatType = REPEAT_TYPE_NONE;
        repeatMode = REPEAT_MODE_DAY;
        // Long.MIN_VALUE marks a rule with no finish time.
        repeatFinishTime = Long.MIN_VALUE;
    }

    /**
     * The finish time is copied along with the type and mode. Existing
     * FrequencyDetail objects are reused, and modes missing from src are kept rather than removed
     * unless src has none at all.
     */
    private void copyState(RepeatRule src) {
        if (src == null) {
            return;
        }
        initialTime = src.initialTime;
        repeatFinishTime = src.repeatFinishTime;
        repeatType = src.repeatType;
        repeatMode = src.repeatMode;
        repeatFrequencyArray.clear();
        repeatFrequencyArray.putAll(src.repeatFrequencyArray);
        if (src.repeatFrequencyDetailArray.size() == 0) {
            repeatFrequencyDetailArray.clear();
        } else {
            FrequencyDetail dst;
            for (Map.Entry<Integer, FrequencyDetail> item : src.repeatFrequencyDetailArray.entrySet()) {
                Integer key = item.getKey();
                dst = repeatFrequencyDetailArray.get(key);
                if (dst == null) {
                    dst = new FrequencyDetail();
                }
                repeatFrequencyDetailArray.put(key, dst);
                dst.copyFrom(item.getValue());
            }
        }
    }

    private String getDetailsText(Context context, int mode) {
        List<Integer> details = getRepeatDetails(mode);
        if (details == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = details.size();
        switch (mode) {
            case REPEAT_MODE_DAY:
                break;
            case REPEAT_MODE_WEEK:
                String[] labels = context.getResources().getStringArray(R.array.j);
                for (int i = 0; i < size; i++) {
                    // Weekday 1 reads label 0 of R.array.j, in the same Calendar numbering as
                    // getWeekdayName.
                    sb.append(labels[details.get(i) - 1]);
                    if (i < size - 1) {
                        sb.append(context.getResources().getString(R.string.a4r));
                    }
                }
                break;
            case REPEAT_MODE_MONTH:
                for (int i = 0; i < size; i++) {
                    sb.append(context.getResources().getString(R.string.a4l, details.get(i)));
                    if (i < size - 1) {
                        sb.append(context.getResources().getString(R.string.a4r));
                    }
                }
                break;
            case REPEAT_MODE_YEAR:
                // In each listed month, the day shown is the day of the initial time. Calendar is
                // lenient by default, so day 31 in a 30-day month rolls into the next month.
                int day = getDayOfMonth();
                Calendar c = Calendar.getInstance();
                for (int i = 0; i < size; i++) {
                    c.set(Calendar.MONTH, details.get(i) - 1);
                    c.set(Calendar.DAY_OF_MONTH, day);
                    sb.append(mRepeatModeYearDateFormat.format(c.getTime()));
                    if (i < size - 1) {
                        sb.append(context.getResources().getString(R.string.a4r));
                    }
                }
                break;

        }

        return sb.toString();
    }

    private int getDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initialTime);

        return c.get(Calendar.DAY_OF_MONTH);
    }

    private int getDayOfWeek() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initialTime);

        return c.get(Calendar.DAY_OF_WEEK);
    }

    private int getMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initialTime);

        // Calendar.MONTH is 0-based, so this adds 1 to give January as 1, matching the values sent
        // in bymonth.
        return c.get(Calendar.MONTH) + 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(initialTime);
        dest.writeLong(repeatFinishTime);
        dest.writeInt(repeatType);
        dest.writeInt(repeatMode);
        dest.writeMap(repeatFrequencyArray);
        dest.writeMap(repeatFrequencyDetailArray);
    }

    public static final Parcelable.Creator<RepeatRule> CREATOR = new Parcelable.Creator<RepeatRule>() {
        @Override
        public RepeatRule createFromParcel(Parcel in) {
            return new RepeatRule(in);
        }

        @Override
        public RepeatRule[] newArray(int size) {
            return new RepeatRule[size];
        }
    };


    public static class FrequencyDetail implements Parcelable {

        private final List<Integer> array = new ArrayList<>();

        public FrequencyDetail() {

        }

        protected FrequencyDetail(Parcel in) {
            // Fills the final list in place, keeping the field final.
            in.readList(array, Integer.class.getClassLoader());
        }

        public void copyFrom(FrequencyDetail src) {
            if (src == null) {
                return;
            }
            array.clear();
            array.addAll(src.array);

        }

        /**
         * This copies the elements, so later edits to the caller's list do not show up here. Null
         * leaves the list empty.
         */
        public void setArray(List<Integer> l) {
            array.clear();
            if (l == null) {
                return;
            }
            array.addAll(l);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(array);
        }

        public static final Parcelable.Creator<FrequencyDetail> CREATOR = new Parcelable
                .Creator<FrequencyDetail>() {
            @Override
            public FrequencyDetail createFromParcel(Parcel in) {
                return new FrequencyDetail(in);
            }

            @Override
            public FrequencyDetail[] newArray(int size) {
                return new FrequencyDetail[size];
            }
        };
    }


    /**
     * An unknown mode gives null, and writeToForm then leaves out rfreq.
     */
    public static String getModeParam(int mode) {

        String result = null;
        switch (mode) {
            case REPEAT_MODE_DAY:
                result = REPEAT_MODE_DAY_PARAM;
                break;
            case REPEAT_MODE_WEEK:
                result = REPEAT_MODE_WEEK_PARAM;
                break;
            case REPEAT_MODE_MONTH:
                result = REPEAT_MODE_MONTH_PARAM;
                break;
            case REPEAT_MODE_YEAR:
                result = REPEAT_MODE_YEAR_PARAM;
                break;
        }

        return result;
    }

}
