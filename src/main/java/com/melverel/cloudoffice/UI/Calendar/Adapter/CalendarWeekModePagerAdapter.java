package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.UI.Calendar.Fragment.week.CalendarWeekModeFragment;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Pager of week pages around a center page. Page getCenterPosition() shows selectedDate's week and
 * each page step moves one week, so page 5251 is the week after the center.
 */
public class CalendarWeekModePagerAdapter extends FragmentPagerAdapter {

    /**
     * Reused calendar for date arithmetic.
     */
    private final Calendar anchorCalendar = CalendarUtils.newCalendar();

    private CalendarDay selectedDate;
    private boolean lunarMode = true;
    /**
     * Keyed by position and weakly held, so refreshToday can reach a live page without keeping a
     * destroyed fragment alive.
     */
    private HashMap<Integer, WeakReference<CalendarWeekModeFragment>> fragmentRefs = new HashMap<>();

    public CalendarWeekModePagerAdapter(FragmentManager fm) {
        super(fm);
        lunarMode = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new dates
        // and flags reach all pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);

        CalendarWeekModeFragment fragment = (CalendarWeekModeFragment) obj;

        // Flags and start time are set here as well as at creation because a reattached fragment
        // skips getItem and would keep old values.
        fragment.setShowLunar(lunarMode);

        // start time of the page's week, in seconds
        fragment.setStartTime(getDateAt(position).getCalendar().getTimeInMillis() / 1000);

        fragmentRefs.put(position, new WeakReference<CalendarWeekModeFragment>(fragment));

        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    public CalendarWeekModeFragment createFragment(int position) {
        CalendarDay calendardate = getDateAt(position);
        return CalendarWeekModeFragment.newInstance(calendardate);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getCount() {
        // 10500 pages leave 5250 weeks, about a hundred years, on each side of the center.
        return 10500;
    }

    public int getCenterPosition() {
        return getCount() / 2;
    }

    /**
     * Sets the date shown at the center page, moved to the start of its week.
     */
    public void setSelectedDate(CalendarDay day) {
        day.copyTo(anchorCalendar);
        // The anchor is stored already moved to the start of its week, so every page offset lands
        // on a week start.
        selectedDate = CalendarDay.from(CalendarUtils.getWeekStartMillis(anchorCalendar, SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()));
    }

    public CalendarDay getDateAt(int position) {
        if (selectedDate != null) {
            if (position == getCenterPosition()) {
                return selectedDate;
            } else {
                // Reuses one calendar, so the returned day must be taken from it before the next
                // call changes it.
                selectedDate.copyTo(anchorCalendar);
                int offset = (position - getCenterPosition()) * 7;
                anchorCalendar.add(Calendar.DAY_OF_MONTH, offset);
                return CalendarDay.from(anchorCalendar);
            }
        } else {
            return CalendarDay.today();
        }
    }

    /**
     * Needs setSelectedDate first; selectedDate is dereferenced without a null check.
     */
    public int getPositionFor(CalendarDay day) {
        int weekStartDay = SettingManager.getInstance().getCalendarSettings().getWeekFirstDay();

        // number of whole weeks between the day's week start and the center week
        int weekCount = (int) Math.round((CalendarUtils.getWeekStartMillis(day.getCalendar(), weekStartDay) - selectedDate.getCalendar().getTimeInMillis()) / 1000 / 86400.0 / 7);

        int position = getCenterPosition() + weekCount;

        // out of range falls back to the center page
        if (position < 0 || position >= getCount()) {
            position = getCenterPosition();
        }
        return position;
    }

    public void refreshToday() {
        // Only a page that is currently instantiated is refreshed; otherwise nothing happens.
        int position = getPositionFor(CalendarDay.today());
        WeakReference<CalendarWeekModeFragment> fragmentReference = fragmentRefs.get(position);
        if (fragmentReference != null) {
            CalendarWeekModeFragment fragment = fragmentReference.get();
            if (fragment != null) {
                fragment.initData();
            }
        }
    }

    public void setLunarMode(boolean isLunarMode) {
        lunarMode = isLunarMode;
    }
}
