/*
 * Shows fragments in a ViewPager and groups each batch of page changes into one
 * FragmentTransaction, which instantiateItem, destroyItem or setPrimaryItem open when needed and
 * finishUpdate commits. A new page that isLazyPage accepts, and that is not the current page, goes
 * into pendingPages with its tag instead of being added. setPrimaryItem adds it once it becomes
 * current, and destroyItem simply forgets it. Pages found again by tag are reattached, and leaving
 * pages are detached. Only the current page has its menu visibility and user-visible hint turned
 * on.
 */
package com.melverel.cloudoffice.View.lazyviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Fragment 页面的 ViewPager 适配器。实现了 PageListener、PageSelectedListener 或 PageLoader 的页面是
 * 懒加载页面：ViewPager 预先创建它时先不加入 FragmentManager，直到它成为当前页才加入。
 * 其余页面与 FragmentPagerAdapter 一样在创建时即加入；离开的页面被 detach，不会销毁。
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * 懒加载页面的标记
     */
    public interface PageListener {
    }

    public interface PageSelectedListener {
    }

    public interface PageLoader {
    }

    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;
    /**
     * Lazy fragments that were created but not yet added, mapped to the tag they will be added
     * under. While a fragment is in this map, the FragmentManager does not know it.
     */
    private final java.util.Map<Fragment, String> pendingPages = new java.util.HashMap<>();

    public LazyFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 给出 position 处的页面（Fragment）
     */
    protected abstract Object instantiateTab(ViewGroup container, int position);

    /**
     * Any one of the three marker interfaces makes a page lazy.
     */
    public static boolean isLazyPage(Object page) {
        return page instanceof PageListener || page instanceof PageSelectedListener || page instanceof PageLoader;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The container id is part of every tag and is the add target, so a container without an
        // id is rejected before any transaction starts.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // A page detached earlier by destroyItem is still in the FragmentManager under this tag,
        // so it is attached again instead of being rebuilt. A pending page was never added, so
        // instantiateTab is called for it again.
        String tag = makeTag(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = (Fragment) instantiateTab(container, position);
            // A lazy page that is already the current primary item is added at once, since
            // setPrimaryItem will not see it as pending.
            if (isLazyPage(fragment) && fragment != currentPrimaryItem) {
                pendingPages.put(fragment, tag);
            } else {
                curTransaction.add(container.getId(), fragment, tag);
            }
        }
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // A pending page was never added, so dropping it from the map is all the cleanup it needs.
        if (pendingPages.remove(fragment) != null) {
            return;
        }
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        curTransaction.detach(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // The tag is non-null only for a pending page; it is added in this transaction and
        // committed by finishUpdate.
        String tag = pendingPages.remove(fragment);
        if (tag != null) {
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            curTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // commitNow runs the transaction synchronously, so newly added fragments have views
            // before isViewFromObject compares them. Allowing state loss keeps the commit from
            // throwing after the state is saved.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    public Fragment getCurrentPrimaryItem() {
        return currentPrimaryItem;
    }

    private static String makeTag(int viewId, int position) {
        // For example, container id 5 and position 2 give "android:switcher:5:2".
        return "android:switcher:" + viewId + ":" + position;
    }
}
