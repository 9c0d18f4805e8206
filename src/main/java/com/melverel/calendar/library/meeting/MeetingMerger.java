package com.melverel.calendar.library.meeting;

import java.util.ArrayList;

/**
 * 时间重叠合并类,合并时间跨度后,需要将新的开始终止时间标注
 */
public class MeetingMerger {

    /**
     * 合并重叠的项目
     *
     * @param meetingLevels 所有的项目
     * @return 合并重叠项目
     */
    public static ArrayList<MeetingEvent> mergeOverlaps(ArrayList<MeetingEvent> meetingLevels) {
        if (meetingLevels == null) {
            return null;
        }

        if (meetingLevels.size() < 2) {
            return meetingLevels;
        }

        ArrayList<MeetingEvent> results = new ArrayList<>();
        // If any item is all-day, the result is only the first such item, and the others are
        // dropped.
        for (MeetingEvent item : meetingLevels) {
            if (item.isAllDay()) {
                results.add(item);
                return results;
            }
        }

        // Works on a copy of the list, but setTimeRange changes the caller's event objects
        // themselves.
        ArrayList<MeetingEvent> countItems = new ArrayList<>();
        countItems.addAll(meetingLevels);
        ArrayList<MeetingEvent> removeEvents = new ArrayList<>();
        int size = countItems.size();
        // Pairs are checked in list order, which assumes the events are sorted by start time.
        for (int i = 0; i < size; i++) {
            MeetingEvent e1 = countItems.get(i);
            for (int j = i + 1; j < size; j++) {
                MeetingEvent e2 = countItems.get(j);
                int e2StartHour = e2.getStartHour();
                int e1EndHour = e1.getEndHour();
                // An overlap is decided mainly by hours. e2 is dropped from the check only when it
                // starts in e1's end hour at a later minute. A start minute equal to e1's end
                // minute counts as overlapping, so touching events merge.
                if (e2StartHour <= e1EndHour) {
                    if (e2StartHour == e1EndHour && e2.getStartMinute() > e1.getEndMinute()) {
                        // e2 在 e1 结束之后才开始,不重叠
                        continue;
                    }
                    // The absorbed event e1 is removed later; e2 takes e1's start and the later of
                    // the two ends. For example, 9:00–10:30 and 10:00–11:00 become a single
                    // 9:00–11:00.
                    removeEvents.add(e1);
                    if (e2.getEndHour() > e1.getEndHour()) {
                        e2.setTimeRange(e1.getStartHour(), e1.getStartMinute(), e2.getEndHour(), e2.getEndMinute());
                    } else {
                        if (e2.getEndHour() == e1.getEndHour()) {
                            int maxMinute = (e2.getEndMinute() > e1.getEndMinute()) ? e2.getEndMinute() : e1.getEndMinute();
                            e2.setTimeRange(e1.getStartHour(), e1.getStartMinute(), e2.getEndHour(), maxMinute);
                        } else {
                            e2.setTimeRange(e1.getStartHour(), e1.getStartMinute(), e1.getEndHour(), e1.getEndMinute());
                        }
                    }
                }
            }
        }

        // removeAll uses equals, so duplicate references are all removed.
        countItems.removeAll(removeEvents);
        // Keeps the all-day rule after merging; a merged all-day item alone is returned.
        for (MeetingEvent event : countItems) {
            if (event.isAllDay()) {
                results.add(event);
                return results;
            }
        }

        results.addAll(countItems);
        countItems.clear();

        removeEvents.clear();
        return results;
    }

}
