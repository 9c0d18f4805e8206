package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitFirstPageResumeListFragment;

import java.util.ArrayList;
import java.util.List;

public class RecruitFirstPageAdapter extends BaseFragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private final Context context;

    public RecruitFirstPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

        reloadPages();
    }

    /**
     * Each page turns on exactly one of the three filter arguments (1) and leaves the other two at
     * -1. The order of titles must match the order of fragments.
     */
    void addPages() {
        fragments.clear();
        titles.clear();

        fragments.add(RecruitFirstPageResumeListFragment.newInstance(
                1, -1, -1));

        fragments.add(RecruitFirstPageResumeListFragment.newInstance(
                -1, 1, -1));

        fragments.add(RecruitFirstPageResumeListFragment.newInstance(
                -1, -1, 1));

        titles.add(context.getResources().getString(R.string.cbk));
        titles.add(context.getResources().getString(R.string.cbd));
        titles.add(context.getResources().getString(R.string.u0));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Rebuilds the lists without calling notifyDataSetChanged. The caller has to trigger the
     * refresh.
     */
    public void reloadPages() {
        addPages();
    }

    @Override
    protected int getPageCount() {
        return fragments.size();
    }

    @Override
    protected String getTagPrefix() {
        return "RecruitFirstPageAdapter";
    }

    /**
     * POSITION_NONE makes the pager recreate every page on each refresh.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
