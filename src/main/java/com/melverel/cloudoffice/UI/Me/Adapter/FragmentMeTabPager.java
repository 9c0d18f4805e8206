package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;

/**
 * The page count comes from fragments while the titles come from TITLES. A position beyond
 * TITLES.length makes getPageTitle throw.
 */
public class FragmentMeTabPager extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    Context context;

    public static final int[] TITLES = {R.string.s5, R.string.bnp};

    @Override
    public CharSequence getPageTitle(int i) {
        MethodBeat.i(76794);
        String string = this.context.getString(TITLES[i]);
        MethodBeat.o(76794);
        return string;
    }

    @Override
    public int getCount() {
        MethodBeat.i(76795);
        int size = this.fragments.size();
        MethodBeat.o(76795);
        return size;
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(76796);
        Fragment fragment = this.fragments.get(i);
        MethodBeat.o(76796);
        return fragment;
    }

    protected FragmentMeTabPager() {
        super(null);
    }
}
