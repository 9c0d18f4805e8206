package com.melverel.cloudoffice.UI.Task.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a fixed fragment list with matching titles; both lists must have equal length and
 * order.
 */
public class NoticeMainAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private ArrayList<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(81056);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(81056);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81057);
        CharSequence title = titles.get(position);
        MethodBeat.o(81057);
        return title;
    }

    @Override
    public int getCount() {
        MethodBeat.i(81058);
        // Count follows fragments alone, so titles needs at least as many entries or getPageTitle
        // throws.
        int size = fragments.size();
        MethodBeat.o(81058);
        return size;
    }

    /**
     * Passes a null FragmentManager to the superclass.
     */
    protected NoticeMainAdapter() {
        super(null);
    }
}
