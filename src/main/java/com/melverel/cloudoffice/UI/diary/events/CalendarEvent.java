package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Event carrying a selected calendar day, posted through EventBusUtil rather than the EventBus
 * default instance directly.
 */
public class CalendarEvent {

    public CalendarDay calendarDay;

    public CalendarEvent(CalendarDay calendarDay){
        this.calendarDay = calendarDay;
    }

    /**
     * The day is passed through unchecked, so subscribers may receive null.
     */
    public static void post(CalendarDay calendarDay){
        MethodBeat.i(88981);
        EventBusUtil.post(new CalendarEvent(calendarDay));
        MethodBeat.o(88981);
    }
}
