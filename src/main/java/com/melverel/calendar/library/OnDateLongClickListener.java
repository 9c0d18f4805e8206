package com.melverel.calendar.library;

/**
 * Date long click listener for calendar
 */
public interface OnDateLongClickListener {

    /**
     * On date long click  by the user.
     *
     * @param widget calendar where the user has changed the date
     * @param date the date the user has long click
     */
    void onDateLongClick(MaterialCalendarView widget, CalendarDay date);
}
