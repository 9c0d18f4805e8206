package com.melverel.cloudoffice.UI.circle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.CategorySettingFragment;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;

import java.util.ArrayList;

/**
 * Two fixed pages that share the same selected categories. The titles are added in the same order
 * as the fragments, so index i of each list describes one page.
 */
public class CircleTopicCategorySetAdapter extends FragmentStatePagerAdapter {
    ArrayList<BaseFragment> fragments;
    ArrayList<String> titles;

    public CircleTopicCategorySetAdapter(CategoryList selectedCats, FragmentManager fm) {
        super(fm);
        MethodBeat.i(86581);
        fragments = new ArrayList<>(2);
        titles = new ArrayList<>(2);

        // The integer argument tells the two category setting pages apart: the first page gets 1
        // and the second gets 0, matching the title order below.
        fragments.add(CategorySettingFragment.newInstance(selectedCats, 1));
        fragments.add(CategorySettingFragment.newInstance(selectedCats, 0));


        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.c9s));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.axj));
        MethodBeat.o(86581);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(86582);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(86582);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(86583);
        int size = fragments.size();
        MethodBeat.o(86583);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(86584);
        CharSequence title = titles.get(position);
        MethodBeat.o(86584);
        return title;
    }


}
