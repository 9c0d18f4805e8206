package com.melverel.cloudoffice.UI.user.contact.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

/**
 * fragments is never assigned here, so getItem and getCount throw until it is set.
 */
public class ContactInvitePagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(64454);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(64454);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(64455);
        int count = fragments.size();
        MethodBeat.o(64455);
        return count;
    }

    /**
     * Passes a null FragmentManager to the superclass.
     */
    protected ContactInvitePagerAdapter() {
        super(null);
    }
}
