package com.melverel.calendar.library.month;

import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.DayInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日历事件闭集
 */

public class CalendarEventSet {

    /**
     * Holds one one-day span per event per day. The lane map gains an entry the first time a day
     * is looked up.
     */
    private List<EventSpan> events;
    private Map<CalendarDay, LaneOccupancy> lanesByDay;
    private int laneCount;
    //允许的事件列表
    private Set<String> allowedTags;
    //禁止的事件列表
    private Set<String> blockedTags;
    CalendarDay selectedDay;

    public CalendarEventSet() {
        MethodBeat.i(31177);
        events = new ArrayList<>();
        lanesByDay = new HashMap<>();
        MethodBeat.o(31177);
    }

    /**
     * get next free lane of day
     *
     * @param day day to be occupied
     * @return lane
     */
    int nextLane(CalendarDay day) {
        MethodBeat.i(31178);
        // findFreeSlot also marks the returned lane as taken, so each call uses up a lane.
        int i = getLanes(day).findFreeSlot();
        MethodBeat.o(31178);
        return i;
    }

    void occupyLane(CalendarDay day, int lane) {
        MethodBeat.i(31179);
        getLanes(day).occupy(lane);
        MethodBeat.o(31179);
    }

    boolean hasLane(int lane) {
        MethodBeat.i(31180);
        // Valid lanes are 0..laneCount-1; a laneCount of 0 or less makes every lane invalid.
        boolean inRange = LaneOccupancy.isInRange(lane, laneCount);
        MethodBeat.o(31180);
        return inRange;
    }

    public boolean isAllowedTag(String tag) {
        MethodBeat.i(31181);
        // With no allowed set, no tag counts as allowed.
        if (allowedTags == null) {
            MethodBeat.o(31181);
            return false;
        }
        boolean contains = allowedTags.contains(tag);
        MethodBeat.o(31181);
        return contains;
    }

    public boolean isBlockedTag(String tag) {
        MethodBeat.i(31182);
        // With no blocked set, no tag counts as blocked.
        if (blockedTags == null) {
            MethodBeat.o(31182);
            return false;
        }
        boolean contains = blockedTags.contains(tag);
        MethodBeat.o(31182);
        return contains;
    }

    public void setAllowedTags(Set<String> allowedTags) {
        // The set is kept as passed, so later changes to it by the caller take effect here.
        this.allowedTags = allowedTags;
    }

    public void setBlockedTags(Set<String> blockedTags) {
        this.blockedTags = blockedTags;
    }

    /**
     * get occupied lanes of day
     *
     * @param day day to be occupied
     */
    LaneOccupancy getLanes(CalendarDay day) {
        MethodBeat.i(31183);
        // Days are matched by CalendarDay equals/hashCode, and a lookup on a new day creates and
        // stores an empty occupancy.
        LaneOccupancy laneOccupancy = lanesByDay.get(day);
        if (laneOccupancy == null) {
            laneOccupancy = new LaneOccupancy(laneCount);
            lanesByDay.put(day, laneOccupancy);
        }
        MethodBeat.o(31183);
        return laneOccupancy;
    }


    /**
     * add a CalendarEvent to this set.
     *
     * @param item CalendarEvent
     * @return succeed
     */
    boolean addEvent(EventSpan item) {
        MethodBeat.i(31184);
        // A null span, or a span whose lane is out of range, is rejected, and the list stays
        // unchanged.
        if (item == null) {
            MethodBeat.o(31184);

            return false;
        }

        if (hasLane(item.lane)) {
            events.add(item);
            MethodBeat.o(31184);

            return true;
        } else {
            MethodBeat.o(31184);

            return false;
        }
    }

    public List<EventSpan> getEvents() {
        // This returns the live list; changes made by callers affect this set.
        return events;
    }

    public Map<CalendarDay, LaneOccupancy> getLanesByDay() {
        return lanesByDay;
    }

    /**
     * get CalendarEvents between min and max.
     *
     * @param min min day
     * @param max max day
     * @return list of CalendarEvent
     */
    public List<EventSpan> getEventsBetween(CalendarDay min, CalendarDay max) {
        MethodBeat.i(31185);
        // Both bounds are required and min must not be after max; equal days are allowed. Every
        // stored span is checked in turn.
        if (min == null || max == null) {
            IllegalArgumentException e = new IllegalArgumentException("must set min day and max day.");
            MethodBeat.o(31185);
            throw e;
        }
        if (min.isAfter(max)) {
            IllegalArgumentException e = new IllegalArgumentException("min day must smaller than max day.");
            MethodBeat.o(31185);
            throw e;
        }

        List<EventSpan> tempEventsList = new ArrayList<>();

        int count = 0;
        for (EventSpan calendarEvent : getEvents()) {
            count++;
            if (calendarEvent.overlaps(min, max)) {
                tempEventsList.add(calendarEvent);
            }
        }

        Log.e("Calendar", "CalendarEventList getCalendarEventList count = " + count);

        MethodBeat.o(31185);

        return tempEventsList;
    }

    /**
     * 构建日历事件闭集
     *
     * @param eventList 事件列表
     * @param laneCount 事件通道
     * @return CalendarEventSet
     */
    public static <T extends DayInfo> CalendarEventSet build(List<T> eventList, int laneCount) {
        return build(new CalendarEventSet(), eventList, laneCount);
    }

    /**
     * Fills the given set (a CalendarEventSet or a subclass) with the events and returns it.
     */
    static <S extends CalendarEventSet, T extends DayInfo> S build(S calendarEventSet, List<T> eventList, int laneCount) {
        // For each event, walks from its start day to its end day and adds a one-day span on that
        // day's first free lane. A null list throws here.
        MethodBeat.i(31186);

        // Day boundaries follow the default time zone of Calendar.getInstance().
        Calendar calendar = Calendar.getInstance();
        ((CalendarEventSet) calendarEventSet).laneCount = laneCount;

        CalendarDay start;
        CalendarDay end;
        CalendarDay current;

        int count = 0;
        for (T calendarEvent : eventList) {

            calendar.setTimeInMillis(calendarEvent.getTimeMillis());
            start = CalendarDay.from(calendar);
            // The end time in millis is read from getEventId().
            calendar.setTimeInMillis(calendarEvent.getEventId());
            end = CalendarDay.from(calendar);
            // Resets the calendar to the start so the walk below advances from the start day.
            calendar.setTimeInMillis(calendarEvent.getTimeMillis());
            current = CalendarDay.from(calendar);

            // The end day is included unless the end falls exactly at the start of that day. For
            // example, an end at 00:00 on the 5th stops the walk after the 4th.
            while (current.isInRange(start, end)
                    && (!current.isSameDay(end)
                    || (current.isSameDay(end) && !CalendarUtils.isStartOfDay(calendarEvent.getEventId())))) {
                count++;
                int lane = calendarEventSet.nextLane(current);

                // On a day with every lane taken the lane equals laneCount, so the event gets no
                // span that day, but the walk carries on to the next day.
                if (calendarEventSet.hasLane(lane)) {

                    calendarEventSet.occupyLane(current, lane);
                    calendarEventSet.addEvent(new EventSpan(calendarEvent, current, current, lane));
                }

                // move to next day
                calendar.add(Calendar.DATE, 1);
                current = CalendarDay.from(calendar);
            }
        }

        Log.e("Calendar", "CalendarEventSetUtil count = " + count);

        MethodBeat.o(31186);

        return calendarEventSet;
    }

}
