package com.melverel.calendar.library.month;

/**
 * Called when the user selects or unselects a day of the month calendar.
 */
public interface OnDateChangedListener extends DateSelectionListener {
}
