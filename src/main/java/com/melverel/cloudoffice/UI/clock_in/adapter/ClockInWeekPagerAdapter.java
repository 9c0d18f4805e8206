package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.content.Context;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarWeekPagerAdapter;

/**
 * 周视图
 */

public class ClockInWeekPagerAdapter extends CalendarWeekPagerAdapter {
    /**
     * The week view starts with minDate already selected.
     */
    public ClockInWeekPagerAdapter(Context context, int selectedColor, CalendarDay minDate) {
        super(context, selectedColor, minDate);
        selectedDate = minDate;
    }
}
