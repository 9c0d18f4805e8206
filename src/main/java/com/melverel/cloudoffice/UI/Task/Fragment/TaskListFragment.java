package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.Message.entity.DoubleTapTouchListener;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.DraftEvent;
import com.melverel.cloudoffice.UI.Task.event.EditEvent;
import com.melverel.cloudoffice.UI.Task.event.ItemEvent;
import com.melverel.cloudoffice.UI.Task.event.ListEvent;
import com.melverel.cloudoffice.UI.Task.event.LoadEvent;
import com.melverel.cloudoffice.UI.Task.event.MarkEvent;
import com.melverel.cloudoffice.UI.Task.event.PlanEvent;
import com.melverel.cloudoffice.UI.Task.event.RefreshEvent;
import com.melverel.cloudoffice.UI.Task.event.SaveEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleInfo;
import com.melverel.cloudoffice.UI.Task.event.ScheduleRequest;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.SyncEvent;
import com.melverel.cloudoffice.UI.Task.event.TagCountEvent;
import com.melverel.cloudoffice.UI.Task.event.TagRefreshEvent;
import com.melverel.cloudoffice.UI.Task.event.VisibilityEvent;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskListPagePresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskFragmentView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListFragment extends BaseTaskFragment implements TaskFragmentView, MainNavigationBar.NavigationListener {

    public static final String TAG = TaskListFragment.class.getSimpleName();

    private int mPosition;
    private boolean mPendingRefresh;
    private boolean mWaitingRefresh;
    private FloatingActionButtonMenu mFabMenu;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.iv_go_top)
    ImageView mIvGoTop;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.main_115_title)
    TextView mTitleTv;
    @BindView(R.id.iv_task_search)
    ImageView mSearchIv;
    @BindView(R.id.iv_scan)
    ImageView mScanIv;
    @BindView(R.id.main_115_loading)
    View mLoadingContacts;
    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;

    TaskListPagePresenter mPresenter;
    TaskListAdapter mAdapter;
    TaskItem mSelectedTask;
    MessageSendState mPendingTask;
    String mScrollTargetId;
    String mScrollTargetKey;
    int mScrollTargetIndex;
    int mStart = 0;
    boolean mNeedReload = false;
    TaskFilterModel mFilter = new TaskFilterModel();
    boolean mCanLoadMore = true;
    boolean mIsNotice = false;

    @BindView(R.id.rl_title_bar)
    View titleBarLayout;

    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(android.R.id.empty)
    CommonEmptyView mEmptyView;

    @BindView(R.id.fragment_filter)
    FrameLayout mFilterBg;

    private static Handler sHandler = new Handler();

    private boolean mShouldReload = false;

    //隐藏回到顶部的操作任务
    Runnable mHideGoTopTask = this::hideGoTopButton;

    //当列表在Scrolling的时候展示回到顶部的⬆️按钮
   AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

        int scrollState = SCROLL_STATE_FLING;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int newState) {
            scrollState = newState;
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            if (scrollState == SCROLL_STATE_IDLE) {
                return;
            }

            if (i > 0){
                mIvGoTop.setVisibility(View.VISIBLE);
                mIvGoTop.removeCallbacks(mHideGoTopTask);
                mIvGoTop.postDelayed(mHideGoTopTask, 3000);
            } else {
                mIvGoTop.removeCallbacks(mHideGoTopTask);
                mIvGoTop.setVisibility(View.GONE);
            }
        }
    };

    public TaskListFragment() {
    }

    private void hideGoTopButton() {
        if (mIvGoTop == null) return;
        mIvGoTop.setVisibility(View.GONE);
    }


    public void setSendFavCount(boolean sendFavCount) {
        this.mSendFavCount = sendFavCount;
    }

    public void setSubTab(boolean isSubTab) {
        this.mIsSubTab = isSubTab;
    }

    boolean mUserVisible = false;

    public static TaskListFragment newInstance(int pos) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.mPosition = pos;
        return fragment;
    }

    public static TaskListFragment newInstanceWithFlags(int pos, boolean onlyMine, String targetGid, boolean fromOutSide) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.mPosition = pos;
        fragment.mFilter.targetGid = targetGid;
        fragment.mOnlyMine = onlyMine;
        fragment.mFromOutside = fromOutSide;
        return fragment;
    }

    public static TaskListFragment newInstanceWithGid(int pos, boolean onlyMine, String targetGid) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.mPosition = pos;
        fragment.mFilter.targetGid = targetGid;
        fragment.mOnlyMine = onlyMine;
        return fragment;
    }

    public static TaskListFragment newInstanceWithSort(int pos, boolean onlyMine, String targetGid, int sortType) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.mPosition = pos;
        fragment.mFilter.targetGid = targetGid;
        fragment.mSortType = sortType;
        fragment.mFromOutside = true;
        fragment.mOnlyMine = onlyMine;
        return fragment;
    }

    public static TaskListFragment newInstanceWithFilter(TaskFilterModel filterModel) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.mPosition = -1;
        fragment.mFilter = filterModel;
        fragment.mFromOutside = true;
        fragment.mOnlyMine = true;
        return fragment;
    }

    public static TaskListFragment newNoticeInstance(boolean isNotice) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNotice", isNotice);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public Activity getListActivity() {
        return super.getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        Bundle bundle = getArguments();
        if(bundle != null) {
            this.mIsNotice = bundle.getBoolean("isNotice");
        }
        restoreState(savedInstanceState);
        mPresenter = new TaskListPagePresenter(this);
        initListView();
        initTitleBar();
        // Tab 5 always replaces the filter built in restoreState with the favorite filter. Its
        // adapter is put in remove mode, so favorites are dropped from the list in place, as the
        // DraftEvent handler does when favId becomes 0.
        if(mPosition == 5) {
            mFilter = TaskFilterModel.favoriteFilter();
            mAdapter.setRemoveMode(true);
        }
        notifyParentPager();
        Optional.ofNullable(mFabMenu).ifPresent(menu->{
            bindFabMenu(menu);
        });
        // Only the origin-supplied instance, tab 0, tab 5 and the special tabs load at once. Any
        // other position waits for a refresh from the pager, the visibility hint or an event. A
        // pending load skips this first request.
        if(mFromOutside || mPosition == 0 || mPosition == 5 || isSpecialTab()) {
            if(mPendingLoad) {
                return;
            }
            loadData();
        }
    }

    private void bindFabMenu(FloatingActionButtonMenu menu) {
        this.mListView.bindMenu(menu);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Saved state is read back only while mPosition is 0. A non-zero position set by a factory
        // is kept, and the filter is then rebuilt from it.
        boolean restored = false;
        if (savedInstanceState != null && mPosition == 0) {
            restored = true;
            mPosition = savedInstanceState.getInt("position");
            mStart = savedInstanceState.getInt("start");
            mFilter = savedInstanceState.getParcelable("filter");
            mHasNewTask = savedInstanceState.getBoolean("has_new_task");
            mIsNotice = savedInstanceState.getBoolean("isNotice");
            mSendFavCount = savedInstanceState.getBoolean("send_fav_count");
            mSortType = savedInstanceState.getInt("sorttype", 0);
        }
        // Position -1 marks an instance built with an explicit filter (newInstanceWithFilter).
        // Rebuilding from the tab type would discard that filter.
        if (mPosition != -1 && !restored) {
            initFilterFromType();
        }
    }

    private void initListView() {
        mAdapter = new TaskListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);

        mListView.setOnListViewLoadMoreListener(this::loadMore);
        mListView.setOnExtensionScrollListnter(mScrollListener);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                loadData();
            }
        });
        // Item clicks are throttled to the first one per 800 ms. This keeps a fast double tap from
        // launching the details screen twice.
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(mListView).throttleFirst(800L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe(event->{
            handleListClick(event);
        });
        if(autoScrollBackLayout != null){
            autoScrollBackLayout.init();
        }

    }

    private void handleListClick(AdapterViewItemClickEvent event) {
        onItemClick(event.position());
    }

    private void initTitleBar() {
        ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.drawable.a0w);
        //双击title bar 返回顶部
        titleBarLayout.setOnTouchListener(new DoubleTapTouchListener(){

            @Override
            public void onDoubleTap() {
                onClickGoTop();
            }

            @Override
            public void onSingleTap() {
                onClickGoTop();
            }

        });
        // The scan button is throttled for a longer window of 2 seconds. The search button uses
        // the same 800 ms window as the list.
        com.jakewharton.rxbinding.view.RxView.clicks(mScanIv).throttleFirst(2, TimeUnit.SECONDS, Schedulers.computation()).subscribe(
                this::onScanClick
        );
        com.jakewharton.rxbinding.view.RxView.clicks(mSearchIv).throttleFirst(800L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe(
                this::onSearchClick
        );
    }

    private void onScanClick(Void v) {
        CaptureActivity.launch(getActivity());
    }

    private void onSearchClick(Void v) {
        new TaskTagSearchActivity.SearchIntentBuilder(getActivity()).start();
    }

    private void refreshHeaderIcons() {
        mScanIv.setImageDrawable(ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.drawable.a0w));
        mSearchIv.setImageResource(R.mipmap.su);
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.ns, typedValue, true);
    }

    @OnClick(R.id.iv_go_top)
    public void onClickGoTop() {
        // The extension scroll listener is detached during the programmatic scroll to the top.
        // Otherwise the scroll would show the go-top button again. It is reattached 500 ms later,
        // after the scroll has mostly settled.
        mListView.setOnExtensionScrollListnter(null);
        mIvGoTop.removeCallbacks(mHideGoTopTask);
        mIvGoTop.setVisibility(View.GONE);
        ListScrollHelper.scrollListToTop(mListView);
        mListView.postDelayed(this::restoreScrollListener, 500);
    }

    private void restoreScrollListener() {
        mListView.setOnExtensionScrollListnter(mScrollListener);
    }

    private void initFilterFromType() {
        // Each call starts from a fresh model. Any group id or state from an earlier filter is
        // reset here: the target gid goes back to "0" and the state to -1. Tab 4 is the only one
        // that sets a state (3).
        mFilter = new TaskFilterModel();
        mFilter.mState = -1;
        mFilter.targetGid = "0";
        // role and type filters per tab position
        switch (mPosition) {
            case 0:
                mFilter.mRoleFilter = 0;
                break;
            case 1:
                mFilter.mRoleFilter = 10;
                break;
            case 2:
                mFilter.mRoleFilter = 6;
                break;
            case 3:
                mFilter.mRoleFilter = 2;
                break;
            case 4:
                mFilter.mState = 3;
                mFilter.mRoleFilter = 0;
                break;
            case 5:
                mFilter.mRoleFilter = 7;
                break;
            case 21:
                mFilter.mRoleFilter = 1;
                mFilter.mTypeFilters = new int[]{1};
                break;
            case 22:
                mFilter.mTypeFilters = new int[]{2};
                mFilter.mRoleFilter = 1;
                break;
            case 23:
                mFilter.mRoleFilter = 1;
                mFilter.mTypeFilters = new int[]{3};
                break;
            case 24:
                mFilter.mRoleFilter = 14;
                break;
        }
    }

    private void notifyParentPager() {
        Fragment parent = getParentFragment();
        if (parent instanceof TaskPagerFragment) {
            TaskPagerFragment pager = (TaskPagerFragment) parent;
            pager.getCurrentPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHeaderIcons();
        notifyParentPager();
    }

    @OnClick(R.id.main_115_title)
    public void onClickToolbarTitle() {
        // The filter header is not toggled mid-refresh. This avoids swapping the filter while a
        // request built from the old filter is still running.
        if (mRefreshLayout.isRefreshing()) {
            return;
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("TaskSelectionFragment");
        if (fragment == null) {
            TaskFilterHeaderFragment filterFragment = TaskFilterHeaderFragment.newInstance(mFilter);
            // The header is committed allowing state loss. A tap that lands just after the state
            // is saved still shows or hides the panel instead of throwing.
            fm.beginTransaction().add(R.id.fragment_filter, filterFragment, "TaskSelectionFragment").commitAllowingStateLoss();
            filterFragment.setListener(new TaskFilterHeaderFragment.FilterHeaderCallback() {

                @Override
                public void onDismissed() {
                    mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fi, 0);
                }

                @Override
                public void onShown() {
                    mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fl, 0);
                }
            });
        } else {
            if (fragment instanceof TaskFilterHeaderFragment) {
                TaskFilterHeaderFragment filterFragment = (TaskFilterHeaderFragment) fragment;
                filterFragment.dismiss();
                // Closing the header falls back to the default filter only when a non-default role
                // or state is active. It is also skipped while a load is running; see resetFilter.
                resetFilterIfNeeded();
            } else {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", mPosition);
        outState.putInt("start", mStart);
        outState.putParcelable("filter", mFilter);
        outState.putBoolean("has_new_task", mHasNewTask);
        outState.putBoolean("send_fav_count", mSendFavCount);
        outState.putBoolean("isNotice", mIsNotice);
        outState.putInt("sorttype", mSortType);
    }

    void resetGroupListShowing() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(true);
    }

    public boolean isRefreshing3() {
        return mRefreshLayout.isRefreshing() || mLoading;
    }

    void loadData() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // With no network and an empty list, no toast is shown. The empty page takes its place,
        // since onPageStart switches to the offline background.
        if (!NetworkUtils.isNetworkAvailable(getActivity()) && mAdapter.getCount() > 0) {
            ToastUtils.showNoNetwork(getActivity());
        }
        if (mPosition == 3) {
            mFilter.sortType = mSortType;
        }
        // Items can only be selected under role filter 0.
        mAdapter.setSelectable(mFilter.mRoleFilter == 0);
        // A null adapter plus start 0 tells the presenter to replace the list instead of appending
        // to it. The first page asks for 20 items, and later pages in loadMore ask for 10.
        mPresenter.setAdapter(null);
        mStart = 0;
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        mPresenter.showTaskItems(uid, mStart, mFilter, mNeedReload, mOnlyMine, mIsNotice, 20);
        // A forced reload is requested only once. The flag is cleared as soon as the request is
        // made.
        mNeedReload = false;
        mLoading = true;
    }

    void requestRefresh(boolean showTarget) {
        mHasScrollTarget = showTarget;
        resetGroupListShowing();
    }

    void loadMore() {
        if (mRefreshLayout == null) return;
        // Paging is refused while a full refresh is in flight. This keeps an appended page from
        // mixing with a replaced list.
        if (mRefreshLayout.isRefreshing() || mLoading) {
            return;
        }
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        mPresenter.setAdapter(mAdapter);
        // The next page starts at the adapter's current page rather than at mStart. This keeps
        // paging in step with what the adapter holds.
        mStart = mAdapter.getCurrentPage();
        mPresenter.showTaskItems(uid, mStart, mFilter, false, mOnlyMine, mIsNotice, 10);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        mUserVisible = isVisibleToUser;
        // The first visibility change after creation only clears the skip flag. From then on, each
        // time the tab becomes visible it triggers a refresh after 200 ms.
        // setSkipVisibleRefresh(false) turns off that refresh for the next visible change.
        if (mSkipVisibleRefresh && isVisibleToUser && mRefreshLayout != null) {
            mRefreshLayout.postDelayed(this::resetGroupListShowing, 200);
        }
        mSkipVisibleRefresh = true;
    }

    public void onItemClick(int position) {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            return;
        }
        if (mListView == null || mAdapter == null) {
            return;
        }
        // Click positions include header rows, so the header count is subtracted before indexing
        // the adapter. Positions past the adapter's end, such as a footer row, are ignored.
        position -= mListView.getHeaderViewsCount();
        if (position >= mAdapter.getCount()) {
            return;
        }
        mSelectedTask = mAdapter.getItem(position);
        // Divider rows are part of the adapter but are not tasks, so they open nothing.
        if (mSelectedTask.isDivider) {
            return;
        }
        TaskDetailsActivity.launch(getActivity(), mSelectedTask);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onEventMainThread(ScheduleInfo event) {
        if (mAdapter.containsItem(event.getSchedule())) {
            if (getParentFragment() instanceof OfficeMainFragmentV2 || mPosition == 3) {
                mShouldReload = false;
                // The reload runs on the static handler after 500 ms. onDestroy clears every
                // callback on that handler, so a reload queued by a destroyed fragment does not
                // run.
                sHandler.postDelayed(this::loadDataDelayed, 500);

                LogHelper.log("DeleteTaskEvent", "----onRefresh----");
            }
        }
        LogHelper.log("DeleteTaskEvent", "----DeleteTaskEvent----");
        // A null item list leaves the page as it is. Only a list that exists and is empty shows
        // the empty page.
        if (mAdapter.getItems() != null && mAdapter.getItems().isEmpty()) {

            onPageStart();
        } else {
            onPageEnd();
        }
    }

    private void loadDataDelayed() {
        loadData();
    }

    public void onEventMainThread(SaveEvent event) {
        loadData();
    }

    private void finishRefreshIfNeeded() {
        // While a refresh is pending, the page is reset only if no sync is waiting for it.
        // Otherwise it is reset immediately.
        if (mPendingRefresh) {
            if (!mWaitingRefresh) {
                onPageReset();
            }
        } else {
            onPageReset();
        }
    }


    public void onEventMainThread(SyncEvent event) {
        if (mPosition == 0) {
            // The flag is set before finishRefreshIfNeeded and then cleared by onPageReset. The
            // spinner is turned on again right after.
            mWaitingRefresh = true;
            finishRefreshIfNeeded();
            mRefreshLayout.setRefreshing(true);
        }
    }

    public void onEventMainThread(PlanEvent event) {
        if (event != null && event.getTag() != null) {
            Logger.debug("task", "curr_pos" + event.getTag().mCurrPos + ",position=" + mPosition);
            // Filter events carry the tab position they were built for. Every list fragment
            // receives them, so only the matching tab applies the filter.
            if (event.getTag().mCurrPos == mPosition) {
                mFilter = event.getTag();
                mAdapter.setRemoveMode(mFilter.isRoleFilterUnassigned());
                PtrUtil.autoRefresh(true, mRefreshLayout);
            }
        }
    }

    void resetFilter() {
        // The filter is not swapped while a load is running. The caller's reset is dropped rather
        // than queued.
        if (mRefreshLayout.isRefreshing() || mLoading) {
            return;
        }
        mFilter = TaskFilterModel.createDefault();
        mAdapter.setRemoveMode(false);
        PtrUtil.autoRefresh(true, mRefreshLayout);
    }

    public void resetFilterIfNeeded() {
        if (mFilter.mState == 3 || mFilter.mRoleFilter != 0) {
            resetFilter();
        }
    }

    public void onEventMainThread(ItemEvent event) {
        if (event != null && event.getTag() != null) {
            if (event.getTag().mCurrPos == mPosition) {
                mFilter = event.getTag();
                resetGroupListShowing();
            }
        }
    }

    private boolean mOnlyMine = false;
    private boolean mFromOutside = false;

    /*说明有未读消息*/
    private boolean mHasNewTask = false;

    @Override
    protected void loadData(View rootView) {

    }

    public void onEventMainThread(AccountProgressEvent event) {
        // Sub-tab instances ignore account switches. Their parent decides which group they show.
        if (this.mIsSubTab) return;
        if (event.getListener() != null) {
            if (event.getListener().getGid() != null) {
                // A group id of "0" means the personal scope, so only the user's own tasks are
                // shown. A missing id is written back on the listener as "0" and treated the same
                // way.
                if ("0".equals(event.getListener().getGid())) {
                    mOnlyMine = true;
                } else {
                    mOnlyMine = false;
                }
            } else {
                event.getListener().setGid("0");
                mOnlyMine = true;
            }
            refreshHeaderIcons();
            mHasNewTask = false;
            mFilter.targetGid = event.getListener().getGid();
            resetGroupListShowing();
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Unlike the progress event, a "0" gid here leaves mOnlyMine unchanged. Only a real group
        // turns the flag off.
        if (!"0".equals(event.getAccount().getGid())) {
            mOnlyMine = false;
        }
        refreshHeaderIcons();
        mHasNewTask = false;
        mFilter.targetGid = event.getAccount().getGid();
        resetGroupListShowing();
    }

    public void selectGid(String id) {
        mHasNewTask = false;
        mFilter.targetGid = id;
        resetGroupListShowing();
        loadData();
    }

    public void onEventMainThread(AccountRef event) {
        mHasNewTask = false;
        mFilter.targetGid = event.getListener().getGid();
        resetGroupListShowing();
        loadData();
    }

    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag() && getUserVisibleHint() && mAdapter != null) {
            resetGroupListShowing();
        }
    }

    public void onEventMainThread(StateEvent event) {
        mCanLoadMore = event.isActive();
        // The refresh runs one second after the state change, on the main thread. Errors from the
        // timer are ignored.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Long aLong) {
                resetGroupListShowing();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void onEventMainThread(ScheduleRequest event) {
        // On the task tabs 21 to 23, a finished item is removed from the list. On other tabs it
        // stays and shows as finished. The tag count drops by one only when the item's schedule
        // type matches the tab (21→1, 22→2, 23→3).
        if (isTaskTab()) {
            mAdapter.removeItem(event.getSchedule());
        } else {
            mAdapter.updateFinishStatus(event.getSchedule());
        }
        if (isTaskTab() && isScheduleTypeMatch(event.getSchedule().scheduleType)) {
            EventBusUtil.post(new TagCountEvent(getTagId(), -1));
        }

        scheduleLayoutRefresh();
    }

    private boolean isScheduleTypeMatch(int scheduleType) {
        switch (mPosition) {
            case 21:
                return scheduleType == 1;
            case 22:
                return scheduleType == 2;
            case 23:
                return scheduleType == 3;
        }
        return false;
    }

    private void subscribeRefreshLayout() {
        Optional.ofNullable(mRefreshLayout).ifPresent(layout -> {
            onRefreshLayoutReady(layout);
        });
    }

    void scheduleLayoutRefresh() {
        mRefreshLayout.postDelayed(this::subscribeRefreshLayout, 500);
    }

    private void onRefreshLayoutReady(SwipeRefreshLayout layout) {
        if (!mOnlyMine) {
            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            mPresenter.showError(uid);
        }
    }


    public void onEventMainThread(DraftEvent event) {
        if (mPosition == 5) {
            // A favId of 0 means the item is no longer a favorite, so it is dropped from the
            // favorites tab. The tag count is then posted as the remaining item count. Any other
            // change reloads the tab after 600 ms.
            if (event.schedule.favId == 0) {
                mAdapter.removeItem(event.schedule);
                if (mAdapter.getCount() > 0) {
                    onPageEnd();
                } else {
                    onPageStart();
                }
                EventBusUtil.post(new TagCountEvent(R.id.tag_fav, mAdapter.getItems().size()));
            } else {
                Optional.ofNullable(mRefreshLayout).ifPresent(layout -> {
                    postRefreshDelayed(layout);
                });
            }
        } else {
            mAdapter.updateFavorite(event.schedule);
        }
    }

    private void refreshDelayed() {
        resetGroupListShowing();
    }

    private void postRefreshDelayed(SwipeRefreshLayout layout) {
        layout.postDelayed(this::refreshDelayed, 600);
    }

    public void onEventMainThread(DetailEvent event) {
        if (event.getSchedule() == null) {
            return;
        }
        TaskDetail detail = event.getSchedule();
        // An event for the opened task is matched on both schedule id and schedule type, since ids
        // alone may repeat across types. Other tasks are updated by looking them up in the
        // adapter.
        if (mSelectedTask != null && detail.schId.equals(mSelectedTask.scheduleId) && detail.scheduleType == mSelectedTask.scheduleType) {
            mAdapter.updateStatus(mSelectedTask, detail.status);
        } else {
            mAdapter.updateItemStatus(detail);
        }
    }

    public void onEventMainThread(EditEvent event) {
        if (event.getSchedule() == null) {
            return;
        }
        TaskDetail detail = event.getSchedule();
        if (mSelectedTask != null && detail.schId.equals(mSelectedTask.scheduleId) && detail.scheduleType == mSelectedTask.scheduleType) {
            mSelectedTask.setSubject(detail.subject);
            mAdapter.refreshItem(mSelectedTask);
        } else {
            mAdapter.updateSubject(detail);
        }
    }

    public void onEventMainThread(ScheduleEvent event) {
        PtrUtil.autoRefresh(true, mRefreshLayout, 400L);
    }

    @Override
    public FloatingActionListViewExtensionFooter getFooter() {
        return mListView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public TaskListAdapter getListAdapter() {
        return mAdapter;
    }

    private int mSelectionCount = 0;

    @Override
    public void onPageStart() {
        // Offline, the network background is shown instead of the empty view, so an empty list is
        // not mistaken for no tasks.
        if(!NetworkUtil.isConnected((Context) getActivity())){
            calennoteBackground.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            calennoteBackground.setVisibility(View.GONE);
            mEmptyView.setIcon(R.mipmap.gn);
            mEmptyView.setText(R.string.d1g);
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mLoading = false;
        mLoading = false;
        // Tab 24 asks for its dynamic tag to be refreshed. It uses the group id when that id is
        // set and not "0", and the current user code otherwise.
        if (mPosition == 24) {
            EventBusUtil.post(new TagRefreshEvent(R.id.tag_task_dynamic,
                    hasValidTargetGid(mFilter.targetGid) ? mFilter.targetGid : YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),
                    false));
        } else if (mPosition == 3) {
            RefreshEvent.post();
        }
    }

    @Override
    public void onPageEnd() {
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        calennoteBackground.setVisibility(View.GONE);
        mLoading = false;
    }

    @Override
    public void onPageReset() {
        mWaitingRefresh = false;
        mRefreshLayout.setRefreshing(false);
        mLoading = false;
        onRefreshComplete();
    }

    /** Hides the load-more footer once a refresh has ended. */
    private void onRefreshComplete() {
        if (mListView != null) mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
    }

    @Override
    public boolean hasData() {
        return mCanLoadMore;
    }

    @Override
    public void setRefreshing(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    @Override
    public void refreshData() {
        EventBus.getDefault().post(new MarkEvent());
    }

    /**
     * This returns mIsNotice, the notice-mode flag, not a loading state.
     */
    @Override
    public boolean isLoading() {
        return mIsNotice;
    }

    @Override
    public void showLoadingState() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        onPageReset();
        if (mPosition == 0) {
            EventBus.getDefault().post(new LoadEvent());
            mPendingTask = null;
            mSelectionCount = 0;
        }
    }

    @Override
    public boolean isRefreshing() {
        // The pending scroll target is used once. Its id, key and index are cleared after
        // selecting, but the returned flag stays set until setLoading changes it.
        if (mHasScrollTarget) {
            int index = mAdapter.findPosition(mScrollTargetId, mScrollTargetKey, mScrollTargetIndex);
            mListView.setSelection(index);
            mScrollTargetId = null;
            mScrollTargetKey = null;
            mScrollTargetIndex = 0;
        }
        return mHasScrollTarget;
    }

    private boolean mHasScrollTarget;
    private boolean mLoading;

    @Override
    public void setLoading(boolean scroll) {
        mHasScrollTarget = scroll;
    }

    @Override
    public void setTabIndex(int index) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        onPageReset();
        mPendingLoad = false;
        mLoading = false;
        // The visibility event is posted 800 ms later so it carries the loading state as it stands
        // after this reset.
        mRefreshLayout.postDelayed(this::postFilterEvent, 800);
        if (mPosition == 5 && mSendFavCount) {
            EventBusUtil.post(new TagCountEvent(R.id.tag_fav, index));
        }

        // Tag counts are published only for a first page (mStart 0) on special tabs. The count is
        // taken from the index argument. The first call only arms mShouldReload, so a tag refresh
        // is posted on later calls only, and the ScheduleInfo handler clears it again.
        if (isSpecialTab() && mStart == 0) {
            if ((mPosition == 21 || index != 0)) {
                EventBusUtil.post(new TagCountEvent(getTagId(), index));
            } else if (mPosition == 22) {
                EventBusUtil.post(new TagCountEvent(R.id.tag_report, index));
            } else if (mPosition == 23) {
                EventBusUtil.post(new TagCountEvent(R.id.tag_apply, index));
            }
            if (mShouldReload) {
                EventBusUtil.post(new TagRefreshEvent(getTagId(),
                        hasValidTargetGid(mFilter.targetGid) ? mFilter.targetGid : YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),
                        false));
            }
            mShouldReload = true;
        }
    }

    private void postFilterEvent() {
        EventBus.getDefault().post(new VisibilityEvent(mLoading));
    }

    private boolean hasValidTargetGid(String targetGid) {
        // Empty and "0" both mean no group is selected.
        return !TextUtils.isEmpty(targetGid) && !"0".equals(targetGid);
    }

    protected int getTagId() {
        switch (mPosition) {
            case 2:
                return R.id.tag_done;
            case 3:
                return R.id.tag_post;
            case 4:
                return R.id.tag_end;
            case 5:
                return R.id.tag_fav;
            case 21:
                return R.id.tag_task;
            case 22:
                return R.id.tag_report;
            case 23:
                return R.id.tag_apply;
            case 24:
                return R.id.tag_task_dynamic;
        }
        // 0 is returned for positions without a tag. Callers post it unchanged.
        return 0;
    }

    private boolean mIsSubTab = false;

    protected boolean isSpecialTab() {
        return mPosition == 21 || mPosition == 22
                || mPosition == 23 || mPosition == 2
                || mPosition == 3 || mPosition == 4
                || mPosition == 5 || mPosition == 24;
    }

    protected boolean isTaskTab() {
        return mPosition == 21 || mPosition == 22 || mPosition == 23;
    }

    @Override
    public void clearData() {
        mLoading = true;
    }

    @Override
    public void showFilter(ToDoCountResponse response) {
        EventBus.getDefault().post(new ListEvent(response));
    }

    @Override
    public void onNavTabChanged(MainNavigationBar.NavigationItem navigationItem, int i) {

    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onNavTabSelected(MainNavigationBar.NavigationItem navigationItem, int i) {
        scrollAndRefresh();
    }

    @Override
    public void onNavTabReselected(MainNavigationBar.NavigationItem navigationItem, int i) {
        scrollAndRefresh();
    }

    private void scrollAndRefresh() {
        ListScrollHelper.scrollListToTop(mListView);
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    boolean mSendFavCount;
    private boolean mPendingLoad = false;

    @Override
    public void initData() {
        if (getActivity() == null) return;
        refreshHeaderIcons();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("TaskSelectionFragment");
        if (fragment != null) {
            // The cast assumes that the tag "TaskSelectionFragment" only ever holds a
            // TaskFilterHeaderFragment. onClickToolbarTitle checks this first, but this method
            // does not.
            TaskFilterHeaderFragment header = (TaskFilterHeaderFragment) fragment;
            header.refreshTheme();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.updateTheme();
        }
        if (mListView != null && getActivity() != null && !getActivity().isFinishing()) {
            ThemeDrawableUtils.applyScrollbarThumb(getActivity(), mListView);
        }
    }

    private int mSortType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.vw;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onStart();
        }
        // Clearing with null removes every pending callback on the handler. The handler is static
        // and shared by all instances, so this also drops delayed reloads queued by other live
        // list fragments.
        sHandler.removeCallbacksAndMessages(null);
    }

    protected boolean mSkipVisibleRefresh = true;

    public void setSkipVisibleRefresh(boolean skipVisibleRefresh) {
        mSkipVisibleRefresh = skipVisibleRefresh;
    }

    public void onEventMainThread(ConfigEvent event) {
        if (event.isEnabled() && mRefreshLayout != null) {
            mRefreshLayout.updateTheme();
        }
    }

    public void removeTask(TaskDetail scheduleItem) {
        mAdapter.removeItem(scheduleItem);
        // Removing the last item switches to the empty page. A non-empty list keeps its current
        // view.
        if (mAdapter.getCount() == 0) {
            onPageStart();
        }
    }

}
