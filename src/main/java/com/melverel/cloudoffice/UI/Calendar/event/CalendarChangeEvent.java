package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * One event class for several kinds of change. Which fields are set depends on the post overload
 * used, and unset fields stay null or 0.
 */
public class CalendarChangeEvent {

    private int type;

    public String calendarId;
    private String calendarNewId;
    private long time;

    private CalendarChangeEvent() {
    }

    /**
     * Event of calendar changed.
     */
    public static void post() {
        MethodBeat.i(45756);
        CalendarChangeEvent event = new CalendarChangeEvent();

        EventBus.getDefault().post(event);
        MethodBeat.o(45756);
    }

    public static void post(String calendarId, String calendarNewId, long time) {
        MethodBeat.i(45757);
        CalendarChangeEvent event = new CalendarChangeEvent();
        event.calendarId = calendarId;
        event.calendarNewId = calendarNewId;
        event.time = time;

        EventBus.getDefault().post(event);
        MethodBeat.o(45757);
    }

    /**
     * type is caller-chosen. Passing 4 or 5 makes isUpdateType or isFinishType true.
     */
    public static void post(String calendarId, int type) {
        MethodBeat.i(45758);
        CalendarChangeEvent event = new CalendarChangeEvent();
        event.calendarId = calendarId;
        event.type = type;

        EventBus.getDefault().post(event);
        MethodBeat.o(45758);
    }

    /**
     * Type 5 is the value isFinishType checks for.
     */
    public static void postFinish() {
        MethodBeat.i(45759);
        CalendarChangeEvent event = new CalendarChangeEvent();
        event.type = 5;
        EventBus.getDefault().post(event);
        MethodBeat.o(45759);
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getCalendarNewId() {
        return calendarNewId;
    }

    public long getTime() {
        return time;
    }

    public boolean isFinishType() {
        return type == 5;
    }

    public boolean isUpdateType() {
        return 4 == type;
    }

    @Override
    public String toString() {
        MethodBeat.i(45760);
        String calendarChangeEvent = "CalendarChangeEvent{" +
                "type=" + type +
                ", calendarId='" + calendarId + '\'' +
                ", calendarNewId='" + calendarNewId + '\'' +
                ", time=" + time +
                '}';
        MethodBeat.o(45760);
        return calendarChangeEvent;
    }
}
