/*
 * Collects page fragments under tags, then setup() copies them into one SlidingPagerAdapter that
 * is reused on every later call, puts that adapter into the listener's ViewPager and routes page
 * changes to the listener through its indicator or straight from the pager. The listener comes
 * from the host activity or fragment when it implements PagerListener, or from a setter or
 * attach(). Pages added after setup() reach the pager only on the next setup(). Across calls, the
 * adapter counts how often a tag's fragment was replaced, so a replaced page gets a new item id.
 */
package com.melverel.cloudoffice.Util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.View.PagerSlidingIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the pages of a screen with a tab row: fragments are added with a tag, then setup() puts
 * them into the listener's ViewPager through a {@link SlidingPagerAdapter} and binds the
 * listener's indicator; the page titles come from the listener by tag.
 */
public class PagerSlidingHelper {

    /** The screen that shows the pages. */
    public interface PagerListener extends ViewPager.OnPageChangeListener {
        ViewPager getViewPager();

        PagerSlidingIndicator getIndicator();

        /**
         * The adapter asks getPageTitle for each tab, which by default falls back to this, which
         * returns the tag itself.
         */
        default String getTabTitle(String tag) {
            return tag;
        }

        default String getPageTitle(String tag) {
            return getTabTitle(tag);
        }

        default SlidingPagerAdapter getPagerAdapter() {
            return null;
        }

        default void onPagerReset() {
        }

        default void onPagerDetached() {
        }

        default void onPageVisibilityChanged(boolean visible, boolean visibilityChanged) {
        }

        @Override
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        default void onPageSelected(int position) {
        }

        @Override
        default void onPageScrollStateChanged(int state) {
        }
    }

    /** The pages by tag; the item id of a page is the hash of its tag and the count of its replacements, so a page keeps its fragment when others come or go. */
    public static class SlidingPagerAdapter extends FragmentPagerAdapter {
        /**
         * The adapter keeps its own copies of tags and fragments, filled only by setPages.
         */
        private final List<String> tags = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();
        /**
         * The number of times each tag's fragment has been replaced; a tag never replaced has no
         * entry, which counts as 0.
         */
        private final Map<String, Integer> versions = new HashMap<>();
        private final PagerListener listener;

        public SlidingPagerAdapter(FragmentManager manager, PagerListener listener) {
            // Only the fragment of the page on screen reaches the resumed state; the others stop
            // at started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.listener = listener;
        }

        /**
         * A tag's version goes up only when the tag was already present and its fragment is a
         * different object. A new tag, or the same fragment passed again, keeps the old count.
         */
        void setPages(List<String> newTags, List<Fragment> newFragments) {
            for (int i = 0; i < newTags.size(); i++) {
                String tag = newTags.get(i);
                int old = tags.indexOf(tag);
                if (old >= 0 && fragments.get(old) != newFragments.get(i)) {
                    Integer version = versions.get(tag);
                    versions.put(tag, version == null ? 1 : version + 1);
                }
            }
            tags.clear();
            tags.addAll(newTags);
            fragments.clear();
            fragments.addAll(newFragments);
            // Makes the pager ask getItemPosition for each fragment it holds, so dropped fragments
            // are removed.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            String tag = tags.get(position);
            Integer version = versions.get(tag);
            // The replacement count goes in the high 32 bits and the tag hash in the low bits.
            // FragmentPagerAdapter finds an existing fragment by this id, so a new count makes it
            // add the new fragment instead of reusing the old one. For example, a tag replaced
            // once has an id of 2^32 plus its hash.
            return ((long) (version == null ? 0 : version) << 32) + tag.hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment still in the list moves to its new index; a fragment no longer in the
            // list gets POSITION_NONE and is taken off the pager.
            int index = fragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String tag = tags.get(position);
            return listener != null ? listener.getPageTitle(tag) : tag;
        }
    }

    /**
     * Taken from the activity's support manager or from the fragment's child manager, depending on
     * the host.
     */
    private final FragmentManager fragmentManager;
    private final List<String> tags = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private PagerListener listener;
    private SlidingPagerAdapter adapter;

    public PagerSlidingHelper(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        if (activity instanceof PagerListener) {
            listener = (PagerListener) activity;
        }
    }

    public PagerSlidingHelper(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
        if (fragment instanceof PagerListener) {
            listener = (PagerListener) fragment;
        }
    }

    public void setPagerListener(PagerListener listener) {
        this.listener = listener;
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    /** Adds a page, or replaces the fragment of the page with this tag. */
    public void addFragment(String tag, Fragment fragment) {
        // A tag already present keeps its position and only gets the new fragment; duplicate tags
        // never make a second page.
        int index = tags.indexOf(tag);
        if (index >= 0) {
            fragments.set(index, fragment);
        } else {
            tags.add(tag);
            fragments.add(fragment);
        }
    }

    public void addPage(String tag, Fragment fragment) {
        addFragment(tag, fragment);
    }

    public void addTab(String tag, Fragment fragment) {
        addFragment(tag, fragment);
    }

    /** Puts the pages into the listener's pager and binds its indicator. */
    public void setup() {
        // Without a listener there is no pager, so nothing happens; the pages stay collected for a
        // later setup() or attach().
        if (listener == null) {
            return;
        }
        ViewPager pager = listener.getViewPager();
        // Reusing one adapter keeps the replacement counts that item ids depend on.
        if (adapter == null) {
            adapter = new SlidingPagerAdapter(fragmentManager, listener);
        }
        adapter.setPages(tags, fragments);
        if (pager != null) {
            // Setting the same adapter again would reset the pager, so this happens only when the
            // adapter differs.
            if (pager.getAdapter() != adapter) {
                pager.setAdapter(adapter);
            }
            // Keeps every page alive, with a floor of 1: 4 tabs give a limit of 3, and 1 tab gives
            // 1.
            pager.setOffscreenPageLimit(Math.max(1, tags.size() - 1));
            // Taken off first so repeated setup() calls do not register the listener twice on the
            // pager.
            pager.removeOnPageChangeListener(listener);
            PagerSlidingIndicator indicator = listener.getIndicator();
            if (indicator != null) {
                indicator.setViewPager(pager);
                indicator.setOnPageChangeListener(listener);
            } else {
                pager.addOnPageChangeListener(listener);
            }
        }
    }

    public void build() {
        setup();
    }

    public void setupPager() {
        setup();
    }

    public void setupPages() {
        setup();
    }

    public void refresh() {
        setup();
    }

    public void attach(PagerListener listener) {
        this.listener = listener;
        setup();
    }

    public SlidingPagerAdapter getAdapter() {
        return adapter;
    }

    public int getPosition(String tag) {
        return tags.indexOf(tag);
    }

    /**
     * With no pager this uses position 0, so it returns the first tag, or null when there are no
     * tags. It reads the helper's own tags, which may include pages not yet passed to setup().
     */
    public String getCurrentTag() {
        ViewPager pager = listener != null ? listener.getViewPager() : null;
        int position = pager != null ? pager.getCurrentItem() : 0;
        return position >= 0 && position < tags.size() ? tags.get(position) : null;
    }

    public String getCurrentTab() {
        return getCurrentTag();
    }
}
