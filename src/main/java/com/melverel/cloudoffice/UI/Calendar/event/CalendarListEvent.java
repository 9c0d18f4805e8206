package com.melverel.cloudoffice.UI.Calendar.event;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayItem;

import java.util.List;

/**
 * Only getters, so the fields stay null unless set elsewhere.
 */
public class CalendarListEvent {

    private String gid;
    private CalendarDay day;
    private List<CalendarDayItem> events;

    public List<CalendarDayItem> getEvents() {
        return events;
    }

    public CalendarDay getDay() {
        return day;
    }

    public String getGid() {
        return gid;
    }
}
