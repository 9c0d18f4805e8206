package com.melverel.cloudoffice.UI.Calendar.Adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMultiModeViewFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.week.CalendarWeekDayListFragment;

/**
 * Two fixed pages: index 0 is the multi-mode view and index 1 is the week day list; the getters
 * cast by these indexes.
 */
public class CalendarMultiModeViewPagerAdapter extends BaseFragmentPagerAdapter {

    public CalendarMultiModeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The order of addFragment must match the indexes used in the getters below and getPageCount.
     */
    public void populateFragments() {
        MethodBeat.i(43732);
        addFragment(CalendarMultiModeViewFragment.newInstance());
        addFragment(CalendarWeekDayListFragment.newInstance());
        MethodBeat.o(43732);
    }

    public CalendarMultiModeViewFragment getMultiModeFragment() {
        MethodBeat.i(43733);
        CalendarMultiModeViewFragment fragment = (CalendarMultiModeViewFragment) getItem(0);
        MethodBeat.o(43733);
        return fragment;
    }

    public CalendarWeekDayListFragment getWeekListFragment() {
        MethodBeat.i(43734);
        CalendarWeekDayListFragment fragment = (CalendarWeekDayListFragment) getItem(1);
        MethodBeat.o(43734);
        return fragment;
    }

    @Override
    protected String getTagPrefix() {
        return "CalendarMultiModeViewPagerAdapter:";
    }

    @Override
    protected int getPageCount() {
        return 2;
    }
}
