package com.melverel.calendar.library.format;

import android.text.SpannableStringBuilder;

import com.melverel.calendar.library.CalendarDay;

/**
 * Builds the month label from an array of month labels and the year.
 */
public class MonthLabelFormatter implements TextFormatter {
    /**
     * Indexed by CalendarDay.getMonth(), so entries 0 to 11 must be present; extra entries are
     * ignored.
     */
    private final CharSequence[] labels;

    public MonthLabelFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }

        // Longer arrays are accepted; only a length under 12 is rejected.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }

        this.labels = labels;
    }

    /**
     * @param day day that you can use in order to decide which String to show
     * @return the label for the given day
     */
    @Override
    public CharSequence format(CalendarDay day) {
        // An empty label still gives a leading space before the year, e.g. " 2024".
        return new SpannableStringBuilder().append(labels[day.getMonth()]).append(" ").append(String.valueOf(day.getYear()));
    }
}
