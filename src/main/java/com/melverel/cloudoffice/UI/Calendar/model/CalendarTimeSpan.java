package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.MeetingEvent;

/**
 * Adapts a CalendarEvent2 time range to the MeetingEvent view interface.
 */
public class CalendarTimeSpan implements MeetingEvent {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    String label;
    boolean allDay;
    CalendarEvent2 event;
    float top, bottom;
    int position;

    public CalendarTimeSpan(int startHour, int startMinute, int endHour, int endMinute, String label, CalendarEvent2 event) {
        MethodBeat.i(45430);
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.label = label;
        // All-day means exactly 00:00 to 23:59. Any other range, including 00:00 to 00:00, is not
        // all-day.
        this.allDay = (startHour == 0 && startMinute == 0 && endHour == 23 && endMinute == 59);
        this.event = event;
        MethodBeat.o(45430);
    }

    @Override
    public void setTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        // allDay is recomputed here so it stays consistent with the new range.
        this.allDay = (startHour == 0 && startMinute == 0 && endHour == 23 && endMinute == 59);
    }

    @Override
    public int getStartHour() {
        return startHour;
    }

    @Override
    public int getStartMinute() {
        return startMinute;
    }

    @Override
    public int getEndHour() {
        return endHour;
    }

    @Override
    public int getEndMinute() {
        return endMinute;
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public boolean isAllDay() {
        return allDay;
    }

    @Override
    public void setTopOffset(float top) {
        this.top = top;
    }

    @Override
    public void setBottomOffset(float bottom) {
        this.bottom = bottom;
    }

    @Override
    public float getTopOffset() {
        return top;
    }

    @Override
    public float getBottomOffset() {
        return bottom;
    }

    @Override
    public String getTag() {
        MethodBeat.i(45431);
        // For example, 9:05 to 14:30 gives "(09:05～14:30)".
        String string = "(" + formatTime(startHour, startMinute) + "～" + formatTime(endHour, endMinute) + ")";
        MethodBeat.o(45431);
        return string;
    }

    private String padTwoDigits(int value) {
        MethodBeat.i(45432);
        // Pads to two digits: 7 becomes "07" and 12 becomes "12". A negative value gets a leading
        // "0", giving "0-1".
        String string = value > 9 ? (value + "") : ("0" + value);
        MethodBeat.o(45432);
        return string;
    }

    private String formatTime(int hour, int minute) {
        MethodBeat.i(45433);
        String string = padTwoDigits(hour) + ":" + padTwoDigits(minute);
        MethodBeat.o(45433);
        return string;
    }

    @Override
    public void setLane(int index) {
        this.position = index;
    }

    /**
     * Returns the lane index set by setLane, not a color value.
     */
    @Override
    public int getColor() {
        return position;
    }

    @Override
    public String getDescription() {
        MethodBeat.i(45434);
        if (event == null) {
            MethodBeat.o(45434);
            return null;
        }
        String title3 = event.getTitle3();
        MethodBeat.o(45434);
        return title3;
    }

    /**
     * Returns the event's repeat rule, or null when there is no event.
     */
    @Override
    public String getOwnerName() {
        MethodBeat.i(45435);
        if (event == null) {
            MethodBeat.o(45435);
            return null;
        }
        String repeatRule = event.getRepeatRule();
        MethodBeat.o(45435);
        return repeatRule;
    }
}
