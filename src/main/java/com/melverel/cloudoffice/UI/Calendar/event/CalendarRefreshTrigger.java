package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 功能 ： 刷新日历触发事件
 */
public class CalendarRefreshTrigger {
    /**
     * Posts a new field-less event. Subscribers treat its arrival as the signal to reload calendar
     * data, since it carries nothing else.
     */
    public static void trigger() {
        MethodBeat.i(45755);
        EventBusUtil.post(new CalendarRefreshTrigger());
        MethodBeat.o(45755);
    }
}
