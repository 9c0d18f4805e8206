package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.MeChildFragment;
import com.melverel.cloudoffice.UI.app.fragment.AppFragment;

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

    public FragmentMeTabPager(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.fragments = new ArrayList<>();
    }

    /**
     * Page 0 is the app list and page 1 the "me" list, matching TITLES.
     */
    public void addDefaultFragments() {
        fragments.add(new AppFragment());
        fragments.add(MeChildFragment.newInstance("me", true, null, false, true, null));
        notifyDataSetChanged();
    }

    /**
     * Adds a page restored from saved state; a null fragment is skipped.
     */
    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
            notifyDataSetChanged();
        }
    }
}
