package com.melverel.cloudoffice.UI.Calendar.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;

import java.util.Comparator;

/**
 * 排序接口实现
 */
public class StartTimeComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        MethodBeat.i(42401);
        int result = compareStartTime((CalendarEvent2) object1, (CalendarEvent2) object2);
        MethodBeat.o(42401);
        return result;
    }

    /**
     * Orders by start second only, so equal starts compare equal and a stable sort keeps their
     * input order.
     */
    public int compareStartTime(CalendarEvent2 event1, CalendarEvent2 event2) {
        MethodBeat.i(42400);
        long start1 = event1.getStartSeconds();
        long start2 = event2.getStartSeconds();
        if (start1 < start2) {
            MethodBeat.o(42400);
            return -1;
        } else if (start1 > start2) {
            MethodBeat.o(42400);
            return 1;
        }
        MethodBeat.o(42400);
        return 0;
    }
}
