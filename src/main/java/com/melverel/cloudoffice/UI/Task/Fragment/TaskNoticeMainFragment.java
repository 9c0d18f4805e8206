package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskNoticeMainAdapter;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * 任务通知的分页容器
 */

public class TaskNoticeMainFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnIndexChangeListener, StringCallback {

    @BindView(R.id.page_indicator)   PagerSlidingTabStripWithRedDot mTabs;
    @BindView(R.id.view_page)    CustomViewPager mViewPager;

    TaskNoticeMainAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.w2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Child fragment manager ties the pages' lifecycle to this fragment.
        adapter = new TaskNoticeMainAdapter(getActivity(), getChildFragmentManager());
        // After recreation the adapter rebuilds its pages from saved state instead of creating new
        // ones.
        if (savedInstanceState != null) {
            adapter.restoreFragments(savedInstanceState);
        } else {
            adapter.addPages();
        }
        // A limit of 2 keeps the neighbouring pages alive so they are not rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mTabs.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) adapter.saveFragments(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Forwarded only while the first page is showing, and only if that page listens for index
     * changes.
     */
    @Override
    public void onIndexChanged(int index) {
        if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
            Fragment fragment = FragmentUtils.getPagerFragment(mViewPager, 0);
            if (fragment instanceof OnIndexChangeListener) {
                ((OnIndexChangeListener) fragment).onIndexChanged(index);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onResult(String result) {
        if (adapter != null) adapter.dispatchSearch(result);
    }



    /**
     * Tab 1 is read without a null check; it is assumed present whenever tab 0 is.
     */
    public void updateTabCounts(int totalCount, int unreadCount) {
        if (mTabs != null && mTabs.getTabView(0) != null) {
            mTabs.getTabView(0).getTitleView().setText(totalCount > 0 ? adapter.getPageTitle(0) + "(" + totalCount + ")" : adapter.getPageTitle(0));
            mTabs.getTabView(1).setRedDotVisible(unreadCount > 0);
        }
    }


    @Override
    public void onPageSelected(int i) {
        // Only page 1 is told anything on selection, always with index 0.
        if (adapter != null && adapter.getItem(i) instanceof OnIndexChangeListener) {
            OnIndexChangeListener fragment = (OnIndexChangeListener) adapter.getItem(i);
            switch (i) {
                case 1:
                    fragment.onIndexChanged(0);
                    break;
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
