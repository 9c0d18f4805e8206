package com.melverel.cloudoffice.Util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tabs of a screen: each tab has a tag, a page fragment and a title. build() puts the
 * pages into the screen's ViewPager and binds the tab strip to it.
 */
public class PagerSlidingTabStripHelper {

    /**
     * The screen that holds the tab strip and the pager.
     */
    public interface TabStripListener {
        PagerSlidingTabStripWithRedDot getPagerTabs();

        ViewPager getViewPager();

        /**
         * An adapter of the screen's own, or null to let the helper build one.
         */
        SlidingPagerAdapter getPagerAdapter();

        /**
         * A title that replaces the one given to addTab, or null to keep it.
         */
        String getTabTitle(String tag);
    }

    private final FragmentActivity activity;
    private final List<String> tags = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private TabStripListener listener;
    private SlidingPagerAdapter adapter;

    public PagerSlidingTabStripHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListener(TabStripListener listener) {
        this.listener = listener;
    }

    public void addTab(String tag, Fragment fragment, String title) {
        tags.add(tag);
        fragments.add(fragment);
        String replaced = listener == null ? null : listener.getTabTitle(tag);
        titles.add(replaced != null ? replaced : title);
    }

    public void build() {
        adapter = listener.getPagerAdapter();
        if (adapter == null) {
            adapter = new SlidingPagerAdapter(activity, fragments, titles);
        }
        ViewPager pager = listener.getViewPager();
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        if (listener.getPagerTabs() != null) {
            listener.getPagerTabs().setViewPager(pager);
        }
    }

    public SlidingPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Position of the tab, or 0 when no tab has that tag.
     */
    public int getTabIndex(String tag) {
        int index = tags.indexOf(tag);
        return index < 0 ? 0 : index;
    }

    /**
     * Tag of the page the pager shows, or null before build or without tabs.
     */
    public String getCurrentTag() {
        if (listener == null || listener.getViewPager() == null || tags.isEmpty()) {
            return null;
        }
        int index = listener.getViewPager().getCurrentItem();
        return index >= 0 && index < tags.size() ? tags.get(index) : null;
    }

    public static class SlidingPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public SlidingPagerAdapter(FragmentActivity activity, List<Fragment> fragments, List<String> titles) {
            super(activity.getSupportFragmentManager());
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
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
}
