package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.BaseRecruitListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed tabs, each a recruit list fragment sharing the same filter.
 */
public class RecruitPageAdapter extends FragmentPagerAdapter {


    String filter;
    List<Fragment> fragments;
    List<String> titles;

    public RecruitPageAdapter(Context context, FragmentManager fragmentManager, String filter) {
        super(fragmentManager);
        MethodBeat.i(86598);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        this.filter = filter;
        initPages(context);
        MethodBeat.o(86598);
    }

    /**
     * Fragments and titles are added in matching order. Tab index i shows fragments[i] under
     * titles[i]. Clearing first keeps a repeated call from doubling the lists.
     */
    private void initPages(Context context) {
        MethodBeat.i(86599);
        fragments.clear();
        titles.clear();
        // The first argument of createFragment, 1 to 3, selects each tab's list. The filter string
        // is passed unchanged to every tab.
        fragments.add(BaseRecruitListFragment.createFragment(1, filter));
        fragments.add(BaseRecruitListFragment.createFragment(2, filter));
        fragments.add(BaseRecruitListFragment.createFragment(3, filter));
        titles.add(context.getResources().getString(R.string.cnc));
        titles.add(context.getResources().getString(R.string.cz4));
        titles.add(context.getResources().getString(R.string.c9x));
        MethodBeat.o(86599);
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(86600);
        // The pager only asks for 0 to getCount()-1. Any other index throws
        // IndexOutOfBoundsException.
        Fragment fragment = fragments.get(i);
        MethodBeat.o(86600);
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of fragments and titles added in initPages.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(86601);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(86601);
        return charSequence;
    }
}
