package com.melverel.cloudoffice.UI.Calendar.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

/**
 * Pages are the fragments in the fragments list, in list order; the list must be set before the
 * pager asks for pages.
 */
public class CalendarNoticePagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    @Override
    public Fragment getItem(int pos) {
        MethodBeat.i(43735);
        Fragment fragment = fragments.get(pos);
        MethodBeat.o(43735);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(43736);
        int size = fragments.size();
        MethodBeat.o(43736);
        return size;
    }

    protected CalendarNoticePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

}
