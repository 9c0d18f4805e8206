package com.melverel.calendar.library.month;

import com.melverel.calendar.library.CalendarDay;

public interface DateChangeListener {

    /**
     * Receives the widget that raised the change together with the new date.
     */
    void onDateChanged(MaterialCalendarView widget, CalendarDay date);

}
