package com.melverel.calendar.library;

/**
 * Called when the calendar shows another month.
 */
public interface OnMonthChangedListener {

    /**
     * @param widget the calendar whose month changed
     * @param date   the first day of the month now shown
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
