package com.melverel.calendar.library.month_dialog;

/**
 * How a day cell looks: text and background colour, set by the decorations that match it.
 * A colour of 0 keeps the cell's own.
 */
public class DayStyle {

    private int textColor;
    private int backgroundColor;

    public void reset() {
        textColor = 0;
        backgroundColor = 0;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Copies the colours that are set into the other style. */
    public void applyTo(DayStyle other) {
        if (textColor != 0) {
            other.textColor = textColor;
        }
        if (backgroundColor != 0) {
            other.backgroundColor = backgroundColor;
        }
    }
}
