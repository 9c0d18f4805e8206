package com.melverel.calendar.library.month_dialog;

import com.melverel.calendar.library.CalendarDay;

/**
 * A style and the days it applies to.
 */
public class DayDecoration {

    /** Decides whether a day gets the style. */
    public interface Decorator {
        boolean shouldDecorate(CalendarDay day);
    }

    public final Decorator decorator;
    public final DayStyle result;

    public DayDecoration(Decorator decorator, DayStyle result) {
        this.decorator = decorator;
        this.result = result;
    }
}
