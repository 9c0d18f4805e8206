package com.melverel.cloudoffice.UI.Calendar.event;

import com.melverel.calendar.library.CalendarDay;

/**
 * day is package-visible and data has no setter.
 */
public class CalendarDataHolder {

    CalendarDay day;
    private String data;

    public CalendarDay getDay() {
        return day;
    }

    public String getData() {
        return data;
    }

}
