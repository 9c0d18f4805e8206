package com.melverel.cloudoffice.UI.user.contact.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 FragmentPager 适配器
 *
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Pages in display order; getItem and getCount read only this list.
     */
    List<Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(64730);
        fragments = new ArrayList<>();
        MethodBeat.o(64730);
    }

    public void addFragment(Fragment fragment) {
        MethodBeat.i(64731);
        fragments.add(fragment);
        MethodBeat.o(64731);
    }

    public void clearFragments() {
        MethodBeat.i(64732);
        fragments.clear();
        MethodBeat.o(64732);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(64733);
        // The position must be below fragments.size(), or get throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        MethodBeat.o(64733);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(64734);
        int count = fragments.size();
        MethodBeat.o(64734);
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-request every page on
        // notifyDataSetChanged, so pages change after clearFragments and addFragment.
        return POSITION_NONE;
    }

}
