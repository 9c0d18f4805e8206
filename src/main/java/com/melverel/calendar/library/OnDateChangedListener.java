package com.melverel.calendar.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Date changed listener for calendar
 */
public interface OnDateChangedListener {

    /**
     * On date was selected by the user.
     *
     * @param widget calendar where the user has changed the date
     * @param date the date the user has selected
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date);

    /**
     * On date was unselected by the user.
     *
     * @param widget calendar where the user has changed the date
     * @param date the date the user has unselected
     */
    void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date);

    /**
     * The date of the calendar changed; by default the same as a selection.
     */
    default void onDateChanged(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        onDateSelected(widget, date);
    }
}
