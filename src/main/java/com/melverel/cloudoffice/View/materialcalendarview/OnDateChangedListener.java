package com.melverel.cloudoffice.View.materialcalendarview;

/**
 * Told when the user selects a day (null when the selection is cleared).
 */
public interface OnDateChangedListener {
    void onDateChanged(MaterialCalendarView widget, CalendarDay date);
}
