package com.melverel.calendar.library.month_dialog;

import com.melverel.calendar.library.CalendarDay;

import java.util.HashMap;
import java.util.Map;

/**
 * One event bar of the month grid: its title, first and last day, lane and colours. The title cut
 * to the width of a row is kept per row.
 */
public class EventSpan {

    public final String title;
    public final CalendarDay start;
    public final CalendarDay end;
    public final int lane;
    private final DayStyle style;
    private final Map<Object, String> cachedTexts = new HashMap<>();

    public EventSpan(String title, CalendarDay start, CalendarDay end, int lane, DayStyle style) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.lane = lane;
        this.style = style != null ? style : new DayStyle();
    }

    public DayStyle getStyle() {
        return style;
    }

    public String getCachedText(Object row) {
        return cachedTexts.get(row);
    }

    public void setCachedText(Object row, String text) {
        cachedTexts.put(row, text);
    }

    /** Forgets the cut titles, e.g. after the row width changed. */
    public void reset() {
        cachedTexts.clear();
    }

    /** Whether the span shares a day with min..max; a null bound is open. */
    public boolean overlaps(CalendarDay min, CalendarDay max) {
        return !(max != null && start.isAfter(max)) && !(min != null && end.isBefore(min));
    }
}
