package com.melverel.cloudoffice.UI.clock_in.view2;

import com.melverel.calendar.library.CalendarDay;

/**
 * Notified when the shown date changes, together with the adapter position of the item.
 */
public interface ClockInDateListener {
    void onDateChanged(CalendarDay oldDate, CalendarDay newDate, int itemPosition);
}
