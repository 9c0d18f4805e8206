package com.melverel.cloudoffice.UI.Calendar.listener;

import com.melverel.calendar.library.CalendarDay;

/**
 * 功能： 日历事件选择回调
 */
public interface CalendarSelectionCallback {
    /**
     * Reports a date together with whether it is now selected or cleared.
     */
    void onCalendarSelected(CalendarDay date, boolean selected);

    void initData();

    CalendarDay getSelectedCalendar();
}
