package com.melverel.calendar.library.month;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melverel.calendar.library.CalendarDay;

/**
 * 日期选择回调
 */
public interface DateSelectionListener {
    /**
     * The date is nullable on both callbacks, per the annotations.
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date);
    void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date);
}
