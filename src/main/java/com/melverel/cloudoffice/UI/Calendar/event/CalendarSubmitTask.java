package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 功能：携带日期发送的事件
 */
public class CalendarSubmitTask {
    private CalendarDay mCalendarDay;

    /**
     * Stores the day unchecked in a new event and posts it, so subscribers may receive a null day.
     */
    public static void submit(CalendarDay calendarDay) {
        MethodBeat.i(45748);
        CalendarSubmitTask task = new CalendarSubmitTask();
        task.mCalendarDay = calendarDay;
        EventBusUtil.post(task);
        MethodBeat.o(45748);
    }

    /**
     * Returns the day given to submit.
     */
    public CalendarDay getCalendar() {
        return mCalendarDay;
    }
}
