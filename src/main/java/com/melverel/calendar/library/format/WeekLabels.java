package com.melverel.calendar.library.format;

/**
 * Holds one label per weekday; the constructor rejects null and any array whose length is not
 * exactly 7.
 */
public class WeekLabels implements CalendarSource {

    private final CharSequence[] labels;

    public WeekLabels(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (labels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.labels = labels;
    }
}
