package com.melverel.cloudoffice.UI.Calendar.event;

import de.greenrobot.event.EventBus;

/**
 * Posted when the remark of a calendar entry is saved or deleted; an empty remark means it was
 * removed.
 */
public class CalendarRemarkEvent {

    private String eventId;
    private String oldRemark;
    private String remark;

    public static void post(String eventId, String oldRemark, String remark) {
        CalendarRemarkEvent event = new CalendarRemarkEvent();
        event.eventId = eventId;
        event.oldRemark = oldRemark;
        event.remark = remark;
        EventBus.getDefault().post(event);
    }

    public String getEventId() {
        return eventId;
    }

    public String getRemark() {
        return remark;
    }
}
