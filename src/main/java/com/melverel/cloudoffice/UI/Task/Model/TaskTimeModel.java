package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date range for a task filter, kept as yyyyMMdd strings, plus a period code that matchPeriod
 * sets.
 */
public class TaskTimeModel implements Parcelable {
    public static final Parcelable.Creator<TaskTimeModel> CREATOR;

    static {
        MethodBeat.i(83406);
        CREATOR = new Parcelable.Creator<TaskTimeModel>() {
            @Override
            public TaskTimeModel createFromParcel(Parcel parcel) {
                MethodBeat.i(83366);
                TaskTimeModel taskTimeModel = readFromParcel(parcel);
                MethodBeat.o(83366);
                return taskTimeModel;
            }

            @Override
            public TaskTimeModel[] newArray(int i) {
                MethodBeat.i(83365);
                TaskTimeModel[] taskTimeModels = createArray(i);
                MethodBeat.o(83365);
                return taskTimeModels;
            }

            public TaskTimeModel readFromParcel(Parcel parcel) {
                MethodBeat.i(83364);
                TaskTimeModel taskTimeModel = new TaskTimeModel(parcel);
                MethodBeat.o(83364);
                return taskTimeModel;
            }

            public TaskTimeModel[] createArray(int i) {
                return new TaskTimeModel[i];
            }
        };
        MethodBeat.o(83406);
    }

    private final SimpleDateFormat simpleDateFormat;

    public String startTime;

    public String endTime;

    public int periodTime;

    @Deprecated
    public int timeType;

    /**
     * Reads fields in the same order writeToParcel writes them: timeType, startTime, endTime,
     * periodTime.
     */
    protected TaskTimeModel(Parcel parcel) {
        MethodBeat.i(83396);
        this.simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        this.timeType = parcel.readInt();
        this.startTime = parcel.readString();
        this.endTime = parcel.readString();
        this.periodTime = parcel.readInt();
        MethodBeat.o(83396);
    }

    public String toString() {
        MethodBeat.i(83397);
        String str = "TaskTimeModel{timeType=" + this.timeType + ", startTime='" + this.startTime + '\'' + ", endTime='" + this.endTime + '\'' + ", periodTime=" + this.periodTime + ", simpleDateFormat=" + this.simpleDateFormat + '}';
        MethodBeat.o(83397);
        return str;
    }

    public TaskTimeModel() {
        MethodBeat.i(83398);
        this.simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // -1 in timeType and periodTime means no period has been chosen yet.
        this.timeType = -1;
        this.startTime = "";
        this.endTime = "";
        this.periodTime = -1;
        MethodBeat.o(83398);
    }

    public int describeContents() {
        return 0;
    }

    public void fillCurrentMonth() {
        MethodBeat.i(83399);
        Calendar instance = Calendar.getInstance();
        // The range runs from day 1 to the month's actual last day, so February gives 28 or 29.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        this.startTime = this.simpleDateFormat.format(instance.getTime());
        instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        this.endTime = this.simpleDateFormat.format(instance.getTime());
        MethodBeat.o(83399);
    }

    public void fillLastMonth() {
        MethodBeat.i(83400);
        Calendar instance = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous month.
        instance.set(Calendar.DAY_OF_MONTH, 0);
        this.endTime = this.simpleDateFormat.format(instance.getTime());
        // Adding 0 leaves the date unchanged, so the calendar stays in
        // the previous month for the next step.
        instance.add(Calendar.MONTH, 0);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        this.startTime = this.simpleDateFormat.format(instance.getTime());
        MethodBeat.o(83400);
    }

    public void fillCurrentWeek() {
        MethodBeat.i(83401);
        Calendar instance = Calendar.getInstance();
        // In Calendar.DAY_OF_WEEK Sunday is 1 and Monday is 2; Sunday becomes 8 so
        // that it counts as the end of a Monday-based week.
        int i = instance.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            i += 7;
        }
        // Move back to Monday of the current week.
        instance.add(Calendar.DAY_OF_MONTH, 2 - i);
        this.startTime = this.simpleDateFormat.format(instance.getTime());
        instance.setTime(instance.getTime());
        // Six days after Monday gives Sunday, so the range covers Monday to Sunday.
        instance.add(Calendar.DAY_OF_WEEK, 6);
        this.endTime = this.simpleDateFormat.format(instance.getTime());
        MethodBeat.o(83401);
    }

    /**
     * Sets the range from Monday to Sunday of the previous week.
     */
    public void fillLastWeek() {
        MethodBeat.i(83402);
        Calendar instance = Calendar.getInstance();
        // On a Sunday, setting DAY_OF_WEEK to 1 would stay on today, so the calendar first moves
        // back one week.
        if (instance.get(Calendar.DAY_OF_WEEK) - 1 == 0) {
            instance.add(Calendar.WEEK_OF_YEAR, -1);
            instance.set(Calendar.DAY_OF_WEEK, 1);
            this.endTime = this.simpleDateFormat.format(instance.getTime());
            instance.add(Calendar.DAY_OF_WEEK, -6);
            this.startTime = this.simpleDateFormat.format(instance.getTime());
        } else {
            // On any other day, setting DAY_OF_WEEK to Sunday moves back to the Sunday just
            // passed.
            instance.set(Calendar.DAY_OF_WEEK, 1);
            this.endTime = this.simpleDateFormat.format(instance.getTime());
            // Six days before that Sunday is the Monday that starts the week.
            instance.add(Calendar.DAY_OF_WEEK, -6);
            this.startTime = this.simpleDateFormat.format(instance.getTime());
        }
        MethodBeat.o(83402);
    }

    private void fillToday() {
        MethodBeat.i(83403);
        Date date = new Date();
        this.startTime = this.simpleDateFormat.format(Long.valueOf(date.getTime()));
        this.endTime = this.simpleDateFormat.format(Long.valueOf(date.getTime()));
        MethodBeat.o(83403);
    }

    /**
     * Finds the preset period whose range equals str to str2 and returns its label string id. This
     * overwrites startTime and endTime, which end up holding today's date unless a preset matched.
     * Both arguments must be non-null.
     */
    public int matchPeriod(String str, String str2) {
        MethodBeat.i(83404);
        fillCurrentMonth();
        // Periods are tested in the order month, week, last month, last week, so a range that
        // matches two presets takes the first one.
        if (str.equals(this.startTime) && str2.equals(this.endTime)) {
            this.periodTime = 3;
            MethodBeat.o(83404);
            return R.string.d0w;
        }
        fillCurrentWeek();
        if (str.equals(this.startTime) && str2.equals(this.endTime)) {
            this.periodTime = 1;
            MethodBeat.o(83404);
            return R.string.d0x;
        }
        fillLastMonth();
        if (str.equals(this.startTime) && str2.equals(this.endTime)) {
            this.periodTime = 4;
            MethodBeat.o(83404);
            return R.string.d0r;
        }
        fillLastWeek();
        if (str.equals(this.startTime) && str2.equals(this.endTime)) {
            this.periodTime = 2;
            MethodBeat.o(83404);
            return R.string.d0s;
        }
        fillToday();
        // If both arguments are empty, this returns 0 and leaves periodTime unchanged.
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            MethodBeat.o(83404);
            return 0;
        }
        // 0 marks a custom range that matches no preset.
        this.periodTime = 0;
        MethodBeat.o(83404);
        return R.string.d0u;
    }

    /**
     * The write order must stay in step with the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        MethodBeat.i(83405);
        parcel.writeInt(this.timeType);
        parcel.writeString(this.startTime);
        parcel.writeString(this.endTime);
        parcel.writeInt(this.periodTime);
        MethodBeat.o(83405);
    }
}
