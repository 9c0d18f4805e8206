package com.melverel.cloudoffice.UI.Calendar.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;

import java.util.Comparator;

/**
 * 排序接口实现
 */
public class EventComparator implements Comparator {
    /**
     * Raw Comparator: passing anything but CalendarEvent2 throws ClassCastException.
     */
    @Override
    public int compare(Object object1, Object object2) {
        MethodBeat.i(42445);
        int result = compareEvents((CalendarEvent2) object1, (CalendarEvent2) object2);
        MethodBeat.o(42445);
        return result;
    }

    /**
     * Ordering: visible events first, then pinned, then earlier start, then earlier end, then
     * shorter time zone string, then alphabetical time zone.
     */
    public int compareEvents(CalendarEvent2 event1, CalendarEvent2 event2) {
        MethodBeat.i(42444);

        if (event1.isVisible() || event2.isVisible()) {
            // Two visible events compare equal, so start and end times never order them against
            // each other; the same holds for two pinned events.
            if (event1.isVisible() && event2.isVisible()) {
                MethodBeat.o(42444);
                return 0;
            }
            if (event1.isVisible()) {
                MethodBeat.o(42444);
                return -1;
            }
            MethodBeat.o(42444);
            return 1;
        }

        if (event1.isPinned() || event2.isPinned()) {
            if (event1.isPinned() && event2.isPinned()) {
                MethodBeat.o(42444);
                return 0;
            }
            if (event1.isPinned()) {
                MethodBeat.o(42444);
                return -1;
            }
            MethodBeat.o(42444);
            return 1;
        }

        long start1 = event1.getStartSeconds();
        long start2 = event2.getStartSeconds();
        if (start1 != start2) {
            MethodBeat.o(42444);
            return (start1 < start2 ? -1 : 1);
        }

        long end1 = event1.getEndSeconds();
        long end2 = event2.getEndSeconds();
        if (end1 != end2) {
            MethodBeat.o(42444);
            return (end1 < end2 ? -1 : 1);
        }

        // An event's time zone is empty unless set. Comparing length first sorts "UTC" before "Asia/Tokyo".
        String tz1 = event1.getTimeZone();
        String tz2 = event2.getTimeZone();
        if (tz1.length() < tz2.length()) {
            MethodBeat.o(42444);
            return -1;
        } else if (tz1.length() > tz2.length()) {
            MethodBeat.o(42444);
            return 1;
        } else {
            int result = tz1.compareTo(tz2);
            MethodBeat.o(42444);
            return result;
        }
    }

}
