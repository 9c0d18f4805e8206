package com.melverel.calendar.library.month;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.content.Context;
import android.widget.TextView;

import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.ResourceIds;
import com.melverel.calendar.library.format.CalendarSource;

import java.util.Calendar;

/**
 * Day names of the week
 */
@SuppressLint("ViewConstructor")
class WeekDayView extends TextView {

    private CalendarSource formatter;
    private int dayOfWeek;

    protected WeekDayView() {
        super(null);

    }

    public WeekDayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        this.formatter = CalendarSource.DEFAULT_SOURCE;
    }

    public void setFormatter(CalendarSource formatter) {
        // A null formatter falls back to DEFAULT_SOURCE. The current day is then re-applied, so
        // dayOfWeek must already be 1..7.
        this.formatter = formatter == null ? CalendarSource.DEFAULT_SOURCE : formatter;
        setDayOfWeek(dayOfWeek);
    }

    public void setDayOfWeek(int day) {
        dayOfWeek = day;
        // day runs 1..7 (Calendar.SUNDAY is 1), and week_array is read at day - 1, so it needs at
        // least seven entries.
        setText(getContext().getResources().getStringArray(ResourceIds.ArrayIds.week_array)[day - 1]);
    }

    public void setCalendarDay(Calendar day) {
        setDayOfWeek(CalendarUtils.getDayOfWeek(day));
    }

}
