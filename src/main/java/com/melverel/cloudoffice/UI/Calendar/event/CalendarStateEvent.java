package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;

import de.greenrobot.event.EventBus;

/**
 * Stores a CalendarDay rebuilt from day's info rather than day itself. A null day throws here,
 * before anything is posted.
 */
public class CalendarStateEvent {
    private String gid;
    private CalendarDay day;

    public CalendarStateEvent(String gid, CalendarDay day) {
        MethodBeat.i(45746);
        this.gid = gid;
        this.day = CalendarDay.from(day.getDayInfo());
        MethodBeat.o(45746);
    }

    public static void post(String gid, CalendarDay day) {
        MethodBeat.i(45747);
        EventBus.getDefault().post(new CalendarStateEvent(gid, day));
        MethodBeat.o(45747);
    }
}
