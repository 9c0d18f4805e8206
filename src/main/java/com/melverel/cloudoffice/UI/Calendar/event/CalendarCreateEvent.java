package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted through EventBusUtil rather than the default EventBus directly.
 */
public class CalendarCreateEvent {
    /**
     * Calendar, gid and source tag are stored as given, including null.
     */
    public static void post(CalendarEvent3 calendar, String gid, String sourceTag) {
        MethodBeat.i(45768);
        CalendarCreateEvent event = new CalendarCreateEvent();
        event.setCalendar(calendar);
        event.setGid(gid);
        event.setSourceTag(sourceTag);
        EventBusUtil.post(event);
        MethodBeat.o(45768);
    }

    public CalendarEvent3 getCalendarEvent() {
        return calendar;
    }

    public void setCalendar(CalendarEvent3 calendar) {
        this.calendar = calendar;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    private CalendarEvent3 calendar;
    private String sourceTag;
    private String gid;

}
