package com.melverel.calendar.library.month;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.DayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件跨度
 */

public class EventSpan {

    private final DayInfo item;

    /**
     * start day of this span
     */
    public CalendarDay prev;

    /**
     * end day of this span
     */
    public CalendarDay next;
    /**
     * lane index of this span
     */
    public int lane;
    public String title;
    public String displayText;

    /**
     * Labels are stored per week row, so one span can show different text in each row it crosses.
     */
    private Map<WeekEventDrawer, String> labels = new HashMap<>();

    public EventSpan(@NonNull DayInfo item, CalendarDay prev, CalendarDay next, int lane) {
        MethodBeat.i(31169);
        this.item = item;
        this.prev = prev;
        this.next = next;
        this.title = item.getTitle();
        this.displayText = title;
        this.lane = lane;
        MethodBeat.o(31169);
    }

    public DayInfo getItem() {
        return item;
    }

    /**
     * test overlapping, check two ranges if overlapping
     */
    public boolean overlaps(@Nullable CalendarDay min, @Nullable CalendarDay max) {
        MethodBeat.i(31170);
        // True when either end of [min, max] falls in [prev, next], or when [min, max] encloses
        // the span on both sides. A null end counts only through the other end, and two nulls give
        // false.
        boolean overlaps = (min != null && min.isInRange(prev, next))
                || (max != null && max.isInRange(prev, next))
                || (min != null && min.isBefore(prev) && max != null && max.isAfter(next));
        MethodBeat.o(31170);
        return overlaps;
    }

    void reset() {
        MethodBeat.i(31171);
        // Restores the display text from the title and drops every per-row label.
        this.displayText = title;
        labels.clear();
        MethodBeat.o(31171);
    }

    public String getLabel(WeekEventDrawer row) {
        MethodBeat.i(31172);
        String string = labels.get(row);
        MethodBeat.o(31172);
        return string;
    }

    public void setLabel(WeekEventDrawer row, String label) {
        MethodBeat.i(31173);
        labels.put(row, label);
        MethodBeat.o(31173);
    }
}
