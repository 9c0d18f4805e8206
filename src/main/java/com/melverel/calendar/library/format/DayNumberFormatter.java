package com.melverel.calendar.library.format;

import androidx.annotation.NonNull;

import com.melverel.calendar.library.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Renders only the day of month, for example 5 rather than 05, in the default locale.
 */
public class DayNumberFormatter implements DayTextFormatter {

    /**
     * SimpleDateFormat is not thread-safe, so share one instance only on a single thread.
     */
    private final DateFormat dateFormat;

    public DayNumberFormatter() {
        this.dateFormat = new SimpleDateFormat("d", Locale.getDefault());
    }

    @NonNull
    @Override
    public String formatText(@NonNull CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
