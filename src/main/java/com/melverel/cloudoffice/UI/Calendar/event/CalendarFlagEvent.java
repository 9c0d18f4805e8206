package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * The no-arg constructor leaves flag false.
 */
public class CalendarFlagEvent {

    private boolean flag;

    public CalendarFlagEvent(boolean flag) {
        this.flag = flag;
    }

    public CalendarFlagEvent() {
    }

    public boolean isFlag() {
        return flag;
    }

    public static void post(boolean flag) {
        MethodBeat.i(45771);
        EventBusUtil.post(new CalendarFlagEvent(flag));
        MethodBeat.o(45771);
    }
}
