package com.melverel.cloudoffice.UI.Attend.model;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Comparable without a type argument, so compareTo casts. Comparing with anything that is not a
 * DayRecord throws ClassCastException.
 */
public class DayRecord implements Comparable {
    private int flag;
    private int kind;

    // 签到时间
    private long timestamp;
    private String name;
    private int count;
    private String title;
    // 状态
    private int level;
    private String label;
    private int mode;

    private List<AttendSchedule.ApplyItem> items;

    @Override
    public int compareTo(@NonNull Object another) {
        MethodBeat.i(69968);
        int i = compareByTimestamp((DayRecord) another);
        MethodBeat.o(69968);
        return i;
    }

    public int getFlag() {
        return flag;
    }

    public int getKind() {
        return kind;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Creates an empty list the first time it is called, so callers never get null and may add to
     * the returned list directly.
     */
    public List<AttendSchedule.ApplyItem> getItems() {
        MethodBeat.i(69966);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(69966);
        return items;
    }

    public void setItems(List<AttendSchedule.ApplyItem> items) {
        this.items = items;
    }

    /**
     * The long difference is cast to int. With a gap over about 2.1e9 (for example millisecond
     * times about 25 days apart) the sign can flip, and the sort order then breaks.
     */
    public int compareByTimestamp(@NonNull DayRecord another) {
        return (int) (timestamp - another.timestamp);
    }

    /**
     * Maps a punch item field by field; several fields take values under different names, e.g.
     * count takes atype, kind takes applyId, label takes orderId.
     */
    public static DayRecord fromDetail(AttendSchedule.PunchItem detail) {
        MethodBeat.i(69967);
        DayRecord record = new DayRecord();

        record.timestamp = detail.getAtime();
        record.name = detail.getAdate();
        record.count = detail.getAtype();
        record.title = detail.getAddress();
        record.level = detail.getAttendStatus();
        record.kind = detail.getApplyId();
        record.flag = detail.getId();
        record.label = detail.getOrderId();
        MethodBeat.o(69967);
        return record;
    }
}
