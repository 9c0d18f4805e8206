package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;

import de.greenrobot.event.EventBus;

/**
 * day is null when posted through post(int).
 */
public class CalendarDateEvent {
    private int type;
    private CalendarDay day;

    public CalendarDateEvent(int type, CalendarDay day) {
        this.type = type;
        this.day = day;
    }

    public int getType() {
        return type;
    }

    public CalendarDay getDay() {
        return day;
    }

    /**
     * Posts with a null day.
     */
    public static void post(int type) {
        MethodBeat.i(45769);
        post(type, null);
        MethodBeat.o(45769);
    }

    public static void post(int type, CalendarDay day) {
        MethodBeat.i(45770);
        EventBus.getDefault().post(new CalendarDateEvent(type, day));
        MethodBeat.o(45770);
    }
}
