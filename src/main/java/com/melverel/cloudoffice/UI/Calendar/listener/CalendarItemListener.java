package com.melverel.cloudoffice.UI.Calendar.listener;

import com.melverel.calendar.library.CalendarDay;

/**
 * 功能：日历 item 监听
 */
public interface CalendarItemListener {
    /**
     * item view 改变监听
     */
    void onCalendarItemChanged(CalendarDay day, int position);
}
