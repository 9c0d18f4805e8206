package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melverel.cloudoffice.UI.News.Fragment.NewsSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Result pages of the news search screen. Each page receives the query itself through the
 * EventBus (SearchKeyword); the news result list is the one page.
 */
public class NewsSearchPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final String gid;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public NewsSearchPagerAdapter(FragmentManager fm, Context context, String gid) {
        super(fm);
        this.context = context;
        this.gid = gid;
        fragments.add(NewsSearchFragment.newInstance(gid));
        titles.add("");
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
        return titles.get(position);
    }
}
