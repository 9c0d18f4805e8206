package com.melverel.cloudoffice.Util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Finds the fragments that a FragmentPagerAdapter has put into a ViewPager: by the tag the adapter
 * gives them ("android:switcher:" + pager id + ":" + item id), or through the adapter itself.
 */
public class FragmentUtils {

    public static String makeFragmentName(int viewId, long itemId) {
        return "android:switcher:" + viewId + ":" + itemId;
    }

    /** The fragment of the item itemId in pager; null when it is not added (yet). */
    public static Fragment findFragment(FragmentManager manager, ViewPager pager, long itemId) {
        if (manager == null || pager == null) {
            return null;
        }
        return manager.findFragmentByTag(makeFragmentName(pager.getId(), itemId));
    }

    public static Fragment findFragmentByItemId(FragmentManager manager, ViewPager pager, long itemId) {
        return findFragment(manager, pager, itemId);
    }

    public static Fragment findPagerFragment(FragmentManager manager, ViewPager pager, long itemId) {
        return findFragment(manager, pager, itemId);
    }

    /** The fragment of page position, from the pager's adapter (the one already shown when there is one). */
    public static Fragment getFragment(ViewPager pager, int position) {
        if (pager == null) {
            return null;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        adapter.startUpdate(pager);
        Object item = adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return item instanceof Fragment ? (Fragment) item : null;
    }

    public static Fragment getFragmentAt(ViewPager pager, int position) {
        return getFragment(pager, position);
    }

    public static Fragment getPageFragment(ViewPager pager, int position) {
        return getFragment(pager, position);
    }

    public static Fragment getPagerFragment(ViewPager pager, int position) {
        return getFragment(pager, position);
    }

    public static Fragment getCurrentFragment(ViewPager pager) {
        return pager == null ? null : getFragment(pager, pager.getCurrentItem());
    }
}
