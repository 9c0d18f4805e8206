package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.ResumeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two resume lists, types 1 and 2, sharing the same user, group, filter and sort arguments.
 */
public class TaskResumePageAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments;
    List<String> titles;

    private FragmentManager fragmentManager;
    private Context context;
    String groupId;
    int filterType;
    int sortOrder;
    String userId;

    public TaskResumePageAdapter(Context context, FragmentManager fm, String userId, String groupId, int filterType, int sortOrder) {
        super(fm);
        MethodBeat.i(81125);
        this.fragments = new ArrayList<Fragment>();
        this.titles = new ArrayList<String>();
        this.fragmentManager = fm;
        this.context = context;
        this.groupId = groupId;
        this.filterType = filterType;
        this.sortOrder = sortOrder;
        this.userId = userId;
        // The list is new and therefore empty here; titles fix the page count used by
        // restoreFragments.
        titles.clear();
        titles.add(context.getResources().getString(R.string.fa));
        titles.add(context.getResources().getString(R.string.cz4));
        MethodBeat.o(81125);
    }

    /**
     * Clears first so a repeated call does not duplicate pages.
     */
    public void initFragments() {
        MethodBeat.i(81126);
        fragments.clear();
        fragments.add(ResumeListFragment.newInstance(1, userId, groupId, filterType, sortOrder));
        fragments.add(ResumeListFragment.newInstance(2, userId, groupId, filterType, sortOrder));
        MethodBeat.o(81126);
    }

    /**
     * Appends one entry per title from the saved state, so call this instead of initFragments, not
     * after it, or the list doubles. Missing keys get a new page of the matching type.
     */
    public void restoreFragments(Bundle savedInstanceState) {
        MethodBeat.i(81127);
        for (int i = 0; i < titles.size(); i++) {
            // The key must match saveFragments exactly: "FragmentTabPager:0",
            // "FragmentTabPager:1".
            Fragment fragment = fragmentManager.getFragment(savedInstanceState, "FragmentTabPager:" + i);
            if (fragment == null) {
                fragment = ResumeListFragment.newInstance(i + 1, userId, groupId, filterType, sortOrder);
            }
            fragments.add(fragment);
        }
        MethodBeat.o(81127);
    }


    public void saveFragments(Bundle outState) {
        MethodBeat.i(81128);
        // putFragment throws IllegalStateException for a fragment not attached to this manager;
        // such a page is skipped and the remaining pages are still saved.
        for (int i = 0; i < fragments.size(); i++) {
            try {
                if (i < fragments.size()) {
                    String key = "FragmentTabPager:" + i;
                    fragmentManager.putFragment(outState, key, getItem(i));
                }
            } catch (IllegalStateException e) {

            }
        }
        MethodBeat.o(81128);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(81129);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(81129);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(81130);
        int count = fragments.size();
        MethodBeat.o(81130);
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81131);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(81131);
        return charSequence;
    }

}
