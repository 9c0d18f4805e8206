package com.melverel.cloudoffice.UI.Calendar.model;

import com.melverel.calendar.library.DayEventInfo;

/**
 * Adapts the checked, expanded and timestamp fields to the library's all-day, recurring and
 * start-time getters.
 */
public class DayInfo implements DayEventInfo {
    private String title;
    private boolean checked;
    private boolean expanded;
    private long timestamp;
    private boolean hasEvent;
    private long endTime;
    private boolean holiday;
    private String holidayName;

    /**
     * @param checked The isAllDay to set.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * @param expanded The isRecurring to set.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * @param timestamp The startTime to set.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @param title The label to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String getLabel() {
        return title;
    }

    /**
     * checked is the value reported as all-day.
     */
    @Override
    public boolean isAllDay() {
        return checked;
    }

    /**
     * expanded is the value reported as recurring.
     */
    @Override
    public boolean isRecurring() {
        return expanded;
    }

    @Override
    public long getStartTime() {
        return timestamp;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }

    /**
     * 当天日程的最晚结束时间（毫秒）
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }
}
