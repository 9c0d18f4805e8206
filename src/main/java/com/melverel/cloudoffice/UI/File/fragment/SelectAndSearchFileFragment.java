package com.melverel.cloudoffice.UI.File.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * The file tab: a pager of list pages with an indicator, driven by EventBus events and transfer
 * count changes.
 */
public class SelectAndSearchFileFragment extends com.melverel.cloudoffice.UI.Task.Fragment.BaseTaskFragment implements com.melverel.cloudoffice.Download.New.transfer.TransferListener {
    com.melverel.cloudoffice.UI.File.adapter.FileSelectAndSearchPagerAdapter pagerAdapter;
    java.lang.String searchKeyword;

    @butterknife.BindView(R.id.title_fake_bg)
    android.view.View mMenuFakeBg;

    @butterknife.BindView(R.id.task_select_pager)
    com.melverel.cloudoffice.View.CustomViewPager mViewPager;

    @butterknife.BindView(R.id.indicator_tab_strip)
    com.melverel.cloudoffice.View.PagerSlidingIndicatorV2 mIndicator;

    @butterknife.BindView(R.id.red_circle)
    com.melverel.cloudoffice.View.RedCircleView redView;

    @butterknife.BindView(R.id.rlTop)
    android.view.View rlTop;

    /**
     * Tapping the top area only posts an app refresh event.
     */
    @butterknife.OnClick({R.id.rlTop})
    public void fakeClick() {
        MethodBeat.i(49119);
        com.melverel.cloudoffice.UI.app.event.RefreshAppsEvent.postRefresh();
        MethodBeat.o(49119);
    }

    public boolean canRefresh() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.s8;
    }

    public boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void loadData(android.view.View view) {
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        MethodBeat.i(49120);
        super.onActivityCreated(savedInstanceState);
        // Registers here and unregisters in onDestroy; the two must stay paired or events reach a
        // destroyed fragment.
        de.greenrobot.event.EventBus.getDefault().register(this);
        resetGroupListShowing();
        com.melverel.cloudoffice.Download.New.transfer.TransferNotifier.addListener(this);
        MethodBeat.o(49120);
    }

    void resetGroupListShowing() {
        MethodBeat.i(49121);
        // Every call makes a new adapter and listener, so the pager state resets to the first
        // page.
        this.pagerAdapter = new com.melverel.cloudoffice.UI.File.adapter.FileSelectAndSearchPagerAdapter(getChildFragmentManager());
        this.mViewPager.setAdapter(this.pagerAdapter);
        // Four offscreen pages keep the pages near the current one alive while switching.
        this.mViewPager.setOffscreenPageLimit(4);
        this.mViewPager.setCurrentItem(0, false);
        this.mIndicator.setViewPager(this.mViewPager);
        // setOnPageChangeListener replaces any earlier listener instead of adding another.
        this.mViewPager.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(49664);
                // Each page change posts its index so listeners can refresh their counts.
                com.melverel.cloudoffice.UI.File.event.CountEvent.post(position);
                MethodBeat.o(49664);
            }
        });
        MethodBeat.o(49121);
    }

    @Override
    public void initData() {
        MethodBeat.i(49122);
        android.util.TypedValue typedValue = new android.util.TypedValue();
        getActivity().getTheme().resolveAttribute(com.melverel.cloudoffice.R.attr.gz, typedValue, true);
        this.mIndicator.setCheckedBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), typedValue.resourceId));
        this.mIndicator.postInvalidate();
        // Needs pagerAdapter, so this must run after resetGroupListShowing has built it.
        for (int i = 0; i < this.pagerAdapter.fragments.size(); i++) {
            if (this.pagerAdapter.fragments.get(i) instanceof com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) {
                ((com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) this.pagerAdapter.fragments.get(i)).updateToolbarState();
            }
        }
        MethodBeat.o(49122);
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent queryEvent) {
        MethodBeat.i(49123);
        this.searchKeyword = queryEvent.getQuery();
        this.pagerAdapter.setKeyword(this.searchKeyword);
        MethodBeat.o(49123);
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.File.event.SelectionState selectionState) {
        MethodBeat.i(49124);
        // Only events meant for this activity reset to the first tab.
        if (selectionState.matchesObject(getActivity())) {
            this.mViewPager.setCurrentItem(0, false);
        }
        MethodBeat.o(49124);
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.File.event.HashMatcher hashMatcher) {
        MethodBeat.i(49125);
        if (hashMatcher.matches(getActivity())) {
            this.mViewPager.setCurrentItem(0, false);
        }
        MethodBeat.o(49125);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49126);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        com.melverel.cloudoffice.Download.New.transfer.TransferNotifier.removeListener(this);
        super.onDestroy();
        MethodBeat.o(49126);
    }

    public void setFakeBgVisible(boolean visible) {
        MethodBeat.i(49127);
        if (this.mMenuFakeBg != null) {
            this.mMenuFakeBg.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        MethodBeat.o(49127);
    }

    @Override
    public void onResume() {
        MethodBeat.i(49128);
        // Assumes onActivityCreated has already built pagerAdapter; before that this would throw a
        // NullPointerException.
        if (this.pagerAdapter.getItem(this.mViewPager.getCurrentItem()) instanceof com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) {
            ((com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) this.pagerAdapter.getItem(this.mViewPager.getCurrentItem())).updateSelectionMenu();
        }
        super.onResume();
        MethodBeat.o(49128);
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.File.event.FileListEvent fileListEvent) {
        MethodBeat.i(49129);
        if (this.mViewPager != null) {
            this.mViewPager.setCurrentItem(0, false);
        }
        MethodBeat.o(49129);
    }

    /** Whether the search tab (index 2, see selectSearchTab) is the current page. */
    public boolean isSearching() {
        return this.mViewPager != null && this.mViewPager.getCurrentItem() == 2;
    }

    public void selectSearchTab() {
        MethodBeat.i(49130);
        if (this.mViewPager != null) {
            // Index 2 is taken as the search tab, so the adapter's page order must keep it there.
            this.mViewPager.setCurrentItem(2, false);
            if (this.pagerAdapter.getItem(2) instanceof com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) {
                ((com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) this.pagerAdapter.getItem(2)).updateSelectionMenu();
            }
        }
        MethodBeat.o(49130);
    }

    /**
     * While the toggle is on, swiping is turned off and the top bar is hidden; turning it off
     * restores both.
     */
    public void onEventMainThread(com.melverel.cloudoffice.UI.File.event.FileToggleEvent event) {
        MethodBeat.i(49131);
        if (event.getEnabled()) {
            this.mViewPager.setScanScroll(false);
            this.rlTop.setVisibility(android.view.View.GONE);
        } else {
            this.mViewPager.setScanScroll(true);
            this.rlTop.setVisibility(android.view.View.VISIBLE);
        }
        MethodBeat.o(49131);
    }

    public void onFileSelected(com.melverel.cloudoffice.Download.New.task.TransferFile file) {
    }

    public void onFileDeselected(com.melverel.cloudoffice.Download.New.task.TransferFile file) {
    }

    public void onFilesSelected(java.util.ArrayList<com.melverel.cloudoffice.Download.New.task.TransferFile> filelist) {
    }

    /**
     * The red dot shows only for a positive count; zero or negative hides it.
     */
    @Override
    public void onActiveTransferCountChanged(int count) {
        MethodBeat.i(49132);
        if (count > 0) {
            this.redView.setVisibility(android.view.View.VISIBLE);
        } else {
            this.redView.setVisibility(android.view.View.GONE);
        }
        MethodBeat.o(49132);
    }

    /**
     * Reports true when the pager is not ready or the current page is not a list, so callers treat
     * that as already at the top.
     */
    public boolean isCurrentListAtTop() {
        MethodBeat.i(49133);
        if (this.mViewPager != null && this.pagerAdapter != null && (this.pagerAdapter.getItem(this.mViewPager.getCurrentItem()) instanceof com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment)) {
            boolean atTop = ((com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment) this.pagerAdapter.getItem(this.mViewPager.getCurrentItem())).isAtTop();
            MethodBeat.o(49133);
            return atTop;
        }
        MethodBeat.o(49133);
        return true;
    }
}
