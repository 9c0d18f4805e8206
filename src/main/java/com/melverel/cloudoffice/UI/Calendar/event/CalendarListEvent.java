package com.melverel.cloudoffice.UI.Calendar.event;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;

import java.util.List;

/**
 * Only getters, so the fields stay null unless set elsewhere.
 */
public class CalendarListEvent {

    private String gid;
    private String flag;
    private CalendarDay day;
    private List<CalendarEvent2> events;

    public List<CalendarEvent2> getEvents() {
        return events;
    }

    public CalendarDay getDay() {
        return day;
    }

    public CalendarDay getCalendarDay() {
        return day;
    }

    public String getFlag() {
        return flag;
    }

    public String getGid() {
        return gid;
    }
}
