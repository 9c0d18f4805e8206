/*
 * Holds the events of one month and its sets of work and rest days, all looked up by
 * CalendarDay.getKey(). The constructor turns a null map or set into an empty one, so no lookup
 * needs its own null check, and every query answers false or null for a null day. hasDayEvent and
 * getDayEvent are only other names for hasEvent and getEvent.
 */
package com.melverel.calendar.library;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The events of one month, keyed by {@link CalendarDay#getKey()}, with the days marked as extra
 * working days (tags) and as rest days (labels).
 */
public class CalendarEvents {

    private final CalendarDay month;
    private final Map<String, DayEventInfo> itemMap;
    private final Set<String> workDays;
    private final Set<String> restDays;

    public CalendarEvents(CalendarDay month, Map<String, DayEventInfo> itemMap) {
        this(month, itemMap, null, null);
    }

    public CalendarEvents(CalendarDay month, Map<String, DayEventInfo> itemMap, Set<String> workDays, Set<String> restDays) {
        this.month = month;
        // The caller's map is kept by reference, so entries the caller adds later become visible
        // here.
        this.itemMap = itemMap != null ? itemMap : new HashMap<String, DayEventInfo>();
        // Collections.emptySet() cannot be changed, but these sets are only read by contains.
        this.workDays = workDays != null ? workDays : Collections.<String>emptySet();
        this.restDays = restDays != null ? restDays : Collections.<String>emptySet();
    }

    public CalendarDay getMonth() {
        return month;
    }

    public boolean hasEvent(CalendarDay day) {
        // A key mapped to null counts as no event, the same as a missing key.
        return day != null && itemMap.get(day.getKey()) != null;
    }

    public DayEventInfo getEvent(CalendarDay day) {
        return day == null ? null : itemMap.get(day.getKey());
    }

    public boolean hasDayEvent(CalendarDay day) {
        return hasEvent(day);
    }

    public DayEventInfo getDayEvent(CalendarDay day) {
        return getEvent(day);
    }

    public boolean isWorkDay(CalendarDay day) {
        return day != null && workDays.contains(day.getKey());
    }

    public boolean isRestDay(CalendarDay day) {
        return day != null && restDays.contains(day.getKey());
    }
}
