package com.melverel.calendar.library.month_dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melverel.calendar.library.CalendarDay;

/**
 * Used by {@link DialogMaterialCalendarView} to notify you about the selected date.
 */
public interface OnDateSelectedListener {

    /**
     * Called when the user selects a date in the widget.
     *
     * @param widget the widget on which the date was selected
     * @param date   the CalendarDay object that was selected, may be null.
     */
    void onDateSelected(@NonNull DialogMaterialCalendarView widget, @Nullable CalendarDay date);

    /**
     * @param widget the widget on which the date was selected
     * @param date   the CalendarDay object, may be null.
     */
    void onDateUnselected(@NonNull DialogMaterialCalendarView widget, @Nullable CalendarDay date);
}
