package com.melverel.calendar.library.meeting.v2;

/**
 * One booking shown in the meeting-room usage chart.
 */
public interface PubItemEvent {

    boolean isAllDay();

    /** Hour (0-23) the booking starts in. */
    int getStartHour();

    /** First hour slot after the booking (a started hour counts as used). */
    int getEndSlot();

    /** Index of the booking colour. */
    int getColorIndex();

    String getContent();

    String getTimeText();

    String getUserId();

    /** Text drawn on the booking's block. */
    default String getStartLabel() {
        return getContent();
    }

    default String getEndLabel() {
        return getTimeText();
    }
}
