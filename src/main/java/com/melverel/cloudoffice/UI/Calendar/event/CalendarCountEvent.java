package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * count is stored without checks; zero and negative values are passed on.
 */
public class CalendarCountEvent {
    private int count;

    public CalendarCountEvent(int count) {
        this.count = count;
    }

    public static void post(int count) {
        MethodBeat.i(45772);
        EventBusUtil.post(new CalendarCountEvent(count));
        MethodBeat.o(45772);
    }

    public int getCount() {
        return count;
    }
}
