package com.melverel.cloudoffice.UI.Attend.view.calendar;

import com.melverel.calendar.library.CalendarDay;

/**
 * An interface to handle changes of the displayed month
 */
public interface OnMonthChangedListener {
    /**
     * position carries the month now shown in widget.
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay position);
}
