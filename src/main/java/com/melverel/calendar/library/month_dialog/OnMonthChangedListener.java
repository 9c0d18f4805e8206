package com.melverel.calendar.library.month_dialog;

import com.melverel.calendar.library.CalendarDay;

/**
 * Used by {@link DialogMaterialCalendarView} to notify you that the month has changed.
 */
public interface OnMonthChangedListener {

    /**
     * Called when the month changes.
     *
     * @param widget the widget on which the month was changed
     * @param date   the new month.
     */
    void onMonthChanged(DialogMaterialCalendarView widget, CalendarDay date);

}
