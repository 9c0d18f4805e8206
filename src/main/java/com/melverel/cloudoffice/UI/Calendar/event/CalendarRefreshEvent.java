package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Asks calendar screens to reload. Posted through post() it carries no data; a screen that turns
 * an edit of one event into a refresh fills in that event's id, its new id and start time.
 */
public class CalendarRefreshEvent {
    private String eventId;
    private String calendarId;
    private long startTime;

    public CalendarRefreshEvent() {
    }

    public CalendarRefreshEvent(String eventId, String calendarId, long startTime) {
        this.eventId = eventId;
        this.calendarId = calendarId;
        this.startTime = startTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public long getStartTime() {
        return startTime;
    }

    public static void post() {
        MethodBeat.i(45764);
        EventBusUtil.post(new CalendarRefreshEvent());
        MethodBeat.o(45764);
    }
}
