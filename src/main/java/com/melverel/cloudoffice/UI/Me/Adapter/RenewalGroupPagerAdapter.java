package com.melverel.cloudoffice.UI.Me.Adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter that serves a fixed list of fragments with matching titles. The fragments and
 * titles lists are never assigned in this class, so they must be set before the pager asks for
 * pages.
 */
public class RenewalGroupPagerAdapter extends BaseFragmentPagerAdapter {

    List<Fragment> fragments;

    private List<String> titles;

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(76832);
        // Position must be within the list; getCount and getPageCount both report the fragments
        // size.
        Fragment fragment = fragments.get(position);
        MethodBeat.o(76832);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(76833);
        // Titles are read by the same position, so they need at least as many entries as there are
        // fragments.
        CharSequence charSequence = titles != null ? titles.get(position) : null;
        MethodBeat.o(76833);
        return charSequence;
    }

    @Override
    public int getCount() {
        MethodBeat.i(76834);
        int size = fragments.size();
        MethodBeat.o(76834);
        return size;
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(76835);
        int size = fragments.size();
        MethodBeat.o(76835);
        return size;
    }

    @Override
    protected String getTagPrefix() {
        return null;
    }

    protected RenewalGroupPagerAdapter() {
        // The base class receives null here, and getTagPrefix also returns null.
        super(null);
    }

}
