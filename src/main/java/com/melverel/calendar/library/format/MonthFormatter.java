package com.melverel.calendar.library.format;

import com.melverel.calendar.library.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthFormatter implements TextFormatter {

    private final DateFormat dateFormat;

    public MonthFormatter() {
        // The pattern yields four-digit year and two-digit month with the literal characters, e.g.
        // 2024年03月.
        this.dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    }

    @Override
    public CharSequence format(CalendarDay value) {
        return dateFormat.format(value.getDate());
    }
}
