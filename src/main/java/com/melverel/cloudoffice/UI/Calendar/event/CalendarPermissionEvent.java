package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * The constructor is private, so instances come only from post.
 */
public class CalendarPermissionEvent {

    String gid;
    ScheduleListModel.ScheduleItem item;

    private CalendarPermissionEvent(String gid, ScheduleListModel.ScheduleItem item) {
        this.gid = gid;
        this.item = item;
    }


    public ScheduleListModel.ScheduleItem getItem() {
        return item;
    }

    public String getGid() {
        return gid;
    }

    public static void post(String gid, ScheduleListModel.ScheduleItem item) {
        MethodBeat.i(45753);
        EventBusUtil.post(new CalendarPermissionEvent(gid, item));
        MethodBeat.o(45753);
    }
}
