package com.melverel.cloudoffice.UI.Calendar.event;

import com.melverel.cloudoffice.UI.Calendar.data.entity.CalendarEventInfo;

/**
 * No setters or constructor arguments, so the fields stay at 0 and null unless set elsewhere.
 */
public class CalendarTypeItem {

    private int type;
    private CalendarEventInfo eventInfo;


    public CalendarEventInfo getEventInfo() {
        return eventInfo;
    }

    public int getType() {
        return type;
    }
}
