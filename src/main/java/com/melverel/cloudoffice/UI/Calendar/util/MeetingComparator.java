package com.melverel.cloudoffice.UI.Calendar.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.MeetingEvent;

import java.util.Comparator;

/**
 * 会议比较
 */
public class MeetingComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        MethodBeat.i(42403);
        int ret = compareMeetings((MeetingEvent) a, (MeetingEvent) b);
        MethodBeat.o(42403);
        return ret;
    }

    /**
     * Compare two meetings by start time.
     *
     * @param a First meeting.
     * @param b Second meeting.
     * @return -1 if a starts before b, 1 if a starts after b, 0 if both start at the same time.
     */
    public int compareMeetings(MeetingEvent a, MeetingEvent b) {
        MethodBeat.i(42402);
        if (a.getStartHour() < b.getStartHour()) {
            MethodBeat.o(42402);
            return -1;
        }
        if (a.getStartHour() > b.getStartHour()) {
            MethodBeat.o(42402);
            return 1;
        }
        if (a.getStartMinute() < b.getStartMinute()) {
            MethodBeat.o(42402);
            return -1;
        }
        if (a.getStartMinute() > b.getStartMinute()) {
            MethodBeat.o(42402);
            return 1;
        }
        MethodBeat.o(42402);
        return 0;
    }
}
