package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDetail;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted through EventBusUtil rather than the default EventBus directly.
 */
public class CalendarCreateEvent {
    /**
     * Both calendar and gid are stored as given, including null.
     */
    public static void post(CalendarDetail calendar, String gid) {
        MethodBeat.i(45768);
        CalendarCreateEvent event = new CalendarCreateEvent();
        event.setCalendar(calendar);
        event.setGid(gid);
        EventBusUtil.post(event);
        MethodBeat.o(45768);
    }

    public CalendarDetail getCalendar() {
        return calendar;
    }

    public void setCalendar(CalendarDetail calendar) {
        this.calendar = calendar;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    private CalendarDetail calendar;
    private String gid;

}
