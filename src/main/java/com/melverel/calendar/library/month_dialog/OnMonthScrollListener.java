package com.melverel.calendar.library.month_dialog;

/**
 * Told whether the month grid is scrolled up or down by the user.
 */
public interface OnMonthScrollListener {
}
