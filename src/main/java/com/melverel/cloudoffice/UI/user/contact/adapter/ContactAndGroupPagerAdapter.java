package com.melverel.cloudoffice.UI.user.contact.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list that only grows; it has no getItemPosition override, so pages added after the
 * first show keep their cached fragments.
 */
public class ContactAndGroupPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;

    public ContactAndGroupPagerAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(64547);
        fragments = new ArrayList<>();
        MethodBeat.o(64547);
    }

    public void addFragment(Fragment fragment) {
        MethodBeat.i(64548);
        fragments.add(fragment);
        MethodBeat.o(64548);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(64549);
        // The position must be in range of the list added through addFragment.
        Fragment fragment = fragments.get(position);
        MethodBeat.o(64549);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(64550);
        int count = fragments.size();
        MethodBeat.o(64550);
        return count;
    }
}
