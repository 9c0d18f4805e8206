package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.fragment.AppFragment;
import com.melverel.cloudoffice.UI.app.fragment.OfficeManageFragment;

import java.util.ArrayList;

/**
 * Pages of the organization tab, nested in the host fragment: page 0 is the app list
 * (AppFragment), page 1 the office management (OfficeManageFragment). init() must run before the
 * adapter is given to the pager.
 */
public class AppPagerAdapter extends FragmentPagerAdapter {

    public static final int[] TITLES = {R.string.s5, R.string.c03};

    private final Context context;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public AppPagerAdapter(Context context, Fragment host) {
        super(host.getChildFragmentManager());
        this.context = context;
    }

    public void init() {
        fragments.clear();
        fragments.add(new AppFragment());
        fragments.add(new OfficeManageFragment());
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
