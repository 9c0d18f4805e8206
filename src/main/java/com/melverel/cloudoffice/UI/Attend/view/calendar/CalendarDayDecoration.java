package com.melverel.cloudoffice.UI.Attend.view.calendar;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Attend.model.AttendStatusText;

import java.util.Date;

/**
 * Per-day style applied by DayView.applyStyle. A color of 0 means that part keeps the view's
 * current color.
 */
public class CalendarDayDecoration {
    private CalendarDay date;
    private int backgroundColor = 0;
    private int solarTextColor = 0;
    private int lunarTextColor = 0;
    private int dayFormat = -1;

    public CalendarDayDecoration(CalendarDay date, int format, int backgroundColor, int solarTextColor, int lunarTextColor) {
        this.date = date;
        this.backgroundColor = backgroundColor;
        this.solarTextColor = solarTextColor;
        this.lunarTextColor = lunarTextColor;
        this.dayFormat = format;
    }

    public CalendarDay getDate() {
        return date;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSolarTextColor() {
        return solarTextColor;
    }

    public int getLunarTextColor() {
        return lunarTextColor;
    }

    /**
     * The label comes from the status text for the stored format code and this day's date. date
     * must not be null.
     */
    public String getLabel() {
        MethodBeat.i(70061);
        String label = formatLabel(dayFormat, date.getDate());
        MethodBeat.o(70061);
        return label;
    }

    public String formatLabel(int code, Date date) {
        MethodBeat.i(70062);
        // The code is passed through unchanged, including the -1 default when none was given.
        String historyDate = AttendStatusText.getStatusTextForDate(code, date);
        MethodBeat.o(70062);
        return historyDate;
    }
}
