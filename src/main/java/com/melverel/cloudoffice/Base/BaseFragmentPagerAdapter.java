/*
 * ViewPager adapter over a list of page fragments, added in order with addFragment. getItem
 * indexes the list directly, and getCount comes from getPageCount, which defaults to the list
 * size. saveFragments stores added pages under getTagPrefix() plus index. restoreFragments looks
 * them up in the same way. Restoring after the pages are added replaces them by position. On an
 * empty list nothing is restored, because the default page count is then 0.
 */
package com.melverel.cloudoffice.Base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有页面 Fragment 列表的 ViewPager 适配器；saveFragments / restoreFragments 以
 * getTagPrefix() + 序号为键保存和找回页面
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected final FragmentManager fragmentManager;

    protected final List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    protected abstract String getTagPrefix();

    /**
     * 页数，子类覆盖 getPageCount 或 getFragmentCount；默认为已加入的页面数
     */
    protected int getPageCount() {
        return getFragmentCount();
    }

    protected int getFragmentCount() {
        return fragments.size();
    }

    /**
     * 页标题等文字资源
     */
    protected String getStringRes(int resId) {
        return YYWCloudOfficeApplication.getInstance().getString(resId);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public Fragment getFragmentAt(int position) {
        // Returns null for any out-of-range position instead of throwing.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike getFragmentAt, an out-of-range position throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    /**
     * 把已加入 FragmentManager 的页面记入 outState
     */
    public void saveFragments(Bundle outState) {
        if (outState == null) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Pages not yet added to the FragmentManager are skipped, because putFragment accepts
            // only added fragments.
            if (fragment != null && fragment.isAdded()) {
                // Key example: prefix "page" and index 2 give "page2".
                fragmentManager.putFragment(outState, getTagPrefix() + i, fragment);
            }
        }
    }

    /**
     * 从 savedInstanceState 找回页面；没有保存的页面保持原样
     */
    public void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Read once before the loop; with the default it is the current list size, so no key
        // beyond the pages already added is looked up.
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = fragmentManager.getFragment(savedInstanceState, getTagPrefix() + i);
            if (fragment == null) {
                // A missing key leaves the page already in that slot.
                continue;
            }
            if (i < fragments.size()) {
                fragments.set(i, fragment);
            } else {
                fragments.add(fragment);
            }
        }
    }
}
