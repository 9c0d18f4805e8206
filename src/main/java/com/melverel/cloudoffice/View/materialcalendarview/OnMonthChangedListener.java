package com.melverel.cloudoffice.View.materialcalendarview;

/**
 * Told when the calendar shows another month; date is the first day of that month.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
