package com.melverel.calendar.library.meeting.v2;

import java.util.ArrayList;

/**
 * One column of the meeting-room usage chart: a room (or a day) with its bookings.
 */
public interface PubItemData {

    /** Bookings that use the hour (0-23). */
    int getHourCount(int hour);

    String getName();

    String getTypeId();

    ArrayList<? extends PubItemEvent> getEvents();

    boolean isSelected();

    /** Title of the column, passed to the click listeners. */
    default String getDateText() {
        return getName();
    }

    /** Time of the first booking, or "" without bookings. */
    default String getTimeText() {
        ArrayList<? extends PubItemEvent> events = getEvents();
        return events == null || events.isEmpty() ? "" : events.get(0).getTimeText();
    }

    /** Whether the first booking takes the whole day. */
    default boolean isAllDay() {
        ArrayList<? extends PubItemEvent> events = getEvents();
        return events != null && !events.isEmpty() && events.get(0).isAllDay();
    }
}
