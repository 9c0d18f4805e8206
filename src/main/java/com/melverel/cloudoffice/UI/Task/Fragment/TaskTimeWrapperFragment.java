package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskTimePagerFragmentAdapter;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * 任务时间分组页面.
 */
public class TaskTimeWrapperFragment extends BaseBackFragment {

    @BindView(R.id.tabs_view)
    PagerSlidingTabStripWithRedDot tabs_view;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private TaskTimePagerFragmentAdapter pagerAdapter;

    public String groupId;
    public int position;
    private boolean onlyFlag = false;
    public boolean searchMode;
    boolean userVisible = false;
    protected boolean pendingRefresh = true;

    /**
     * The argument keys used here must match those read in onActivityCreated and written in
     * onSaveInstanceState.
     */
    public static TaskTimeWrapperFragment newInstance(int position, boolean searchMode, String gid, boolean onlyFlag) {
        MethodBeat.i(82767);
        TaskTimeWrapperFragment fragment = new TaskTimeWrapperFragment();
        Bundle args = new Bundle();
        args.putString("GID", gid);
        args.putInt("POSITION", position);
        args.putBoolean("ONLY", onlyFlag);
        args.putBoolean("SEARCH", searchMode);
        fragment.setArguments(args);
        MethodBeat.o(82767);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qx;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82768);
        super.onActivityCreated(savedInstanceState);
        // On first creation the values come from the arguments; after recreation they come from
        // the saved state, which holds the same keys.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                position = getArguments().getInt("POSITION");
                groupId = getArguments().getString("GID");
                onlyFlag = getArguments().getBoolean("ONLY");
                searchMode = getArguments().getBoolean("SEARCH");
            }
        } else {
            position = savedInstanceState.getInt("POSITION");
            groupId = savedInstanceState.getString("GID");
            onlyFlag = savedInstanceState.getBoolean("ONLY");
            searchMode = savedInstanceState.getBoolean("SEARCH");

        }
        // The adapter is rebuilt every time; after recreation it restores its child fragments from
        // the saved state instead of creating new ones.
        pagerAdapter = new TaskTimePagerFragmentAdapter(getChildFragmentManager(), getContext(), onlyFlag);
        pagerAdapter.setGroupId(groupId);
        if (savedInstanceState == null) {
            pagerAdapter.initFragments();
        } else {
            pagerAdapter.restoreFragments(savedInstanceState);
        }
        // Keeps two pages on each side alive so switching tabs does not recreate the task lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The tab strip reads from the pager, so the adapter must be set before setViewPager is
        // called.
        viewPager.setAdapter(pagerAdapter);
        tabs_view.setViewPager(viewPager);

        MethodBeat.o(82768);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(82769);
        super.onSaveInstanceState(outState);
        // pagerAdapter is assigned only in onActivityCreated, so saving state before that point
        // throws.
        pagerAdapter.saveFragments(outState);
        outState.putInt("POSITION", position);
        outState.putString("GID", groupId);
        outState.putBoolean("ONLY", onlyFlag);
        outState.putBoolean("SEARCH", searchMode);
        MethodBeat.o(82769);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(82770);
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the fragment is attached; those hints are ignored and
        // userVisible is not updated.
        if (getActivity() == null) {
            MethodBeat.o(82770);
            return;
        }
        userVisible = isVisibleToUser;
        if (pendingRefresh && userVisible && viewPager != null) {
            // The refresh is posted 200 ms later, giving the pager time to settle before the
            // current page is reset.
            viewPager.postDelayed(this::resetGroupListShowing, 200);
        }
        // pendingRefresh is set back to true after every attached hint, so any code that clears it
        // suppresses only the next refresh.
        pendingRefresh = true;

        MethodBeat.o(82770);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }


    public void resetGroupListShowing() {
        MethodBeat.i(82771);
        // Every page is assumed to be a TaskListFragment, so the cast fails if the adapter holds
        // another type.
        if (pagerAdapter != null && viewPager != null && pagerAdapter.getFragments().size() > 0) {
            TaskListFragment fragment = (TaskListFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
            fragment.resetGroupListShowing();
        }
        MethodBeat.o(82771);
    }

    @Override
    public void initData() {
        MethodBeat.i(82772);

        // Each chain skips its work when the tab strip or adapter is null, or when the page count
        // check fails.
        Optional.ofNullable(tabs_view).ifPresent(TaskTimeWrapperFragment::initTabStrip);

        Optional.ofNullable(pagerAdapter).filter(TaskTimeWrapperFragment::hasPages).map(TaskTimeWrapperFragment::getFirstFragment).ifPresent(TaskListFragment::initData);

        // The second page is initialised only when the adapter has at least two pages, so
        // getItem(1) is never called on a one-page adapter.
        Optional.ofNullable(pagerAdapter).filter(TaskTimeWrapperFragment::hasSecondPage).map(TaskTimeWrapperFragment::getSecondFragment).ifPresent(TaskListFragment::initData);

        MethodBeat.o(82772);
    }


    private static void initTabStrip(PagerSlidingTabStripWithRedDot tabStrip) {
        MethodBeat.i(82777);

        tabStrip.initRedDots();
        tabStrip.refreshTabs();

        MethodBeat.o(82777);
    }

    private static boolean hasPages(TaskTimePagerFragmentAdapter adapter) {
        MethodBeat.i(82776);
        boolean hasPages = adapter.getCount() > 0;
        MethodBeat.o(82776);
        return hasPages;
    }

    private static TaskListFragment getFirstFragment(TaskTimePagerFragmentAdapter adapter) {
        MethodBeat.i(82775);
        TaskListFragment fragment = (TaskListFragment) adapter.getItem(0);
        MethodBeat.o(82775);
        return fragment;
    }

    private static boolean hasSecondPage(TaskTimePagerFragmentAdapter adapter) {
        MethodBeat.i(82774);
        boolean hasSecondPage = adapter.getCount() > 1;
        MethodBeat.o(82774);
        return hasSecondPage;
    }

    private static TaskListFragment getSecondFragment(TaskTimePagerFragmentAdapter adapter) {
        MethodBeat.i(82773);
        TaskListFragment fragment = (TaskListFragment) adapter.getItem(1);
        MethodBeat.o(82773);
        return fragment;
    }
}
