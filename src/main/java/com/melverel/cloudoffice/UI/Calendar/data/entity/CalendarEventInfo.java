package com.melverel.cloudoffice.UI.Calendar.data.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;

/**
 * 功能：日历事件项信息
 */
public class CalendarEventInfo {
    private long startTime;
    private long endTime;
    private String title;
    private RemindChoice startDate;
    private RepeatRule lunarDate;
    private int startDay;
    private int endDay;
    private boolean allDay;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public RemindChoice getStartDate() {
        return startDate;
    }

    /**
     * Also copies remindChoice.getValue() into startDay. A null choice throws only after startDate
     * has already been replaced.
     */
    public void setStartDate(RemindChoice remindChoice) {
        MethodBeat.i(43868);
        this.startDate = remindChoice;
        this.startDay = remindChoice.getValue();
        MethodBeat.o(43868);
    }

    public RepeatRule getLunarDate() {
        return lunarDate;
    }

    /**
     * Also copies repeatRule.getRepeatType() into endDay. A null rule throws only after lunarDate has
     * already been replaced.
     */
    public void setLunarDate(RepeatRule repeatRule) {
        MethodBeat.i(43869);
        this.lunarDate = repeatRule;
        this.endDay = repeatRule.getRepeatType();
        MethodBeat.o(43869);
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllDay() {
        return allDay;
    }
}
