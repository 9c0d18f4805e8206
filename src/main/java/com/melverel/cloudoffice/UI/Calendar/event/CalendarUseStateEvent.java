package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

import de.greenrobot.event.EventBus;

/**
 * The state value is what receivers such as CalendarTypeFilterActivity compare against. There, 2
 * closes the screen.
 */
public class CalendarUseStateEvent {

    private int state;

    /**
     * Calendar gid.
     */
    private String gid;

    private ScheduleTypeList.ScheduleType type;

    /**
     * Here the second argument is the state; in post it is named type.
     */
    public CalendarUseStateEvent(String gid, int state, ScheduleTypeList.ScheduleType type) {
        this.gid = gid;
        this.state = state;
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public String getGid() {
        return gid;
    }


    public static void post(String gid, int type, ScheduleTypeList.ScheduleType scheduleType) {
        MethodBeat.i(45766);
        EventBus.getDefault().post(new CalendarUseStateEvent(gid, type, scheduleType));
        MethodBeat.o(45766);
    }
}
