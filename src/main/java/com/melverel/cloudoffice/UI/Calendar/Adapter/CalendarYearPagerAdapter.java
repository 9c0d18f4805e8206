package com.melverel.cloudoffice.UI.Calendar.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melverel.cloudoffice.UI.Calendar.CalendarYearRange;
import com.melverel.cloudoffice.UI.Calendar.Fragment.year.CalendarYearFragment;

import java.util.Calendar;

/**
 * Pager with one page per year in CalendarYearRange, centered on the current year moved into the
 * supported range.
 */
public class CalendarYearPagerAdapter extends FragmentPagerAdapter {

    /**
     * Time of the center page, with the year clamped to the supported range.
     */
    long baseMillis = 0;

    final int yearCount;

    final int centerIndex;
    Calendar calendar;

    public CalendarYearPagerAdapter(FragmentManager fm) {
        super(fm);
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int newYear = CalendarYearRange.clampYear(year);
        if (year != newYear) {
            calendar.set(Calendar.YEAR, newYear);
        }

        baseMillis = calendar.getTimeInMillis();

        yearCount = CalendarYearRange.getYearCount();
        // The index is counted from the minimum year, so the center page is the clamped current
        // year.
        centerIndex = calendar.get(Calendar.YEAR) - CalendarYearRange.getMinYear();
    }

    @Override
    public Fragment getItem(int position) {
        return CalendarYearFragment.newInstance(getMillisAt(position));
    }

    @Override
    public int getCount() {
        return yearCount;
    }

    public int getCenterIndex() {
        return centerIndex;
    }

    public long getMillisAt(int position) {
        // Clearing first, then resetting to baseMillis, means the previous call's state never
        // leaks into this one.
        calendar.clear();
        calendar.setTimeInMillis(baseMillis);
        int centerIndex = getCenterIndex();
        if (position == centerIndex) {
            return baseMillis;
        }

        int diff = position - centerIndex;
        // Adding years keeps the month and day; a leap day moves to the nearest valid date.
        calendar.add(Calendar.YEAR, diff);
        return calendar.getTimeInMillis();
    }

    public int getYearAt(int position) {
        long millis = getMillisAt(position);
        // Resets the calendar only when getMillisAt returned early and left it already on
        // baseMillis.
        if (millis != calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(millis);
        }
        return calendar.get(Calendar.YEAR);
    }

    public int getPositionFor(long millis) {
        calendar.clear();
        calendar.setTimeInMillis(baseMillis);

        int baseYear = calendar.get(Calendar.YEAR);

        calendar.clear();
        calendar.setTimeInMillis(millis);

        int pageYear = calendar.get(Calendar.YEAR);
        int diff = pageYear - baseYear;

        // This is not bounded, so a year outside the range gives a position below zero or at least
        // getCount().
        int position = getCenterIndex() + diff;
        return position;
    }

}
