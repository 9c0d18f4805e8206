package com.melverel.cloudoffice.UI.Calendar.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.MeetingEvent;

import java.util.Comparator;

/**
 * Orders MeetingEvent items by display start time, ascending. Any other element type throws
 * ClassCastException.
 */
public class EventTimeComparator implements Comparator{

    @Override
    public int compare(Object o, Object o1) {
        MethodBeat.i(42456);
        int result = compareByStartTime((MeetingEvent) o, (MeetingEvent) o1);
        MethodBeat.o(42456);
        return result;
    }

    public int compareByStartTime(MeetingEvent o1, MeetingEvent o2) {
        MethodBeat.i(42455);
        long time1 = o1.getDisplayStartTime();
        long time2 = o2.getDisplayStartTime();

        // Explicit comparisons are used rather than subtraction, which could overflow a long and
        // flip the sign.
        if (time1 < time2) {
            MethodBeat.o(42455);
            return -1;
        }

        if (time1 > time2) {
            MethodBeat.o(42455);
            return 1;
        }

        MethodBeat.o(42455);
        return 0;
    }

}
