package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries no data; the type of the event is the whole message.
 */
public class CalendarLoadEvent {

    public static void post() {
        MethodBeat.i(45743);
        EventBusUtil.post(new CalendarLoadEvent());
        MethodBeat.o(45743);
    }
}
