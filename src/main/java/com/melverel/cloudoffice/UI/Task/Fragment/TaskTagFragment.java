package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Task.Activity.SubTaskListActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskBatchManagementActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskTagAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.CurrentTaskHolder;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.DraftEvent;
import com.melverel.cloudoffice.UI.Task.event.NamedItem;
import com.melverel.cloudoffice.UI.Task.event.NamedTaskItem;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleInfo;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskHolder;
import com.melverel.cloudoffice.UI.Task.event.TaskStats;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskActionListener;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskListPresenter3;
import com.melverel.cloudoffice.UI.Task.Model.TaskOperationView;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlCodec;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskTagFragment extends BaseTaskFragment implements TaskOperationView {
    String mOwnerId;
    int mTotalCount;
    String mDueDateStart, mDueDateEnd;
    int mCalendarType;
    TaskTagAdapter mAdapter;
    TaskTagAdapter.TagClickListener mTagClickListener;
    TaskItem mSelectedItem;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.listView)
    ListViewExtensionFooter mListView;

    @BindView(android.R.id.empty)
    CommonEmptyView mEmptyView;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scroll_back_layout;

    String mGroupId, mSearchUid;
    List<String> mTagList;
    String mTagIds;

    TaskActionListener mPresenter;
    AlertDialog mActionDialog;
    int mViewMode;
    String mUid;
    int mListType;
    String mKeyword;
    private Handler mHandler;
    private int Pid;

    int mPageOffset = 0;

    //sub query
    String mRoleFilter = "8";
    String mTypeFilter = "0";
    int mLevelFilter = -1;
    int mStatusFilter = -1;
    String mTimeType = "";
    String mStartTime = "";
    String mEndTime = "";
    int mTaskType = -1;

    private boolean mMultiSelect = false;

    //一些状态
    boolean mAutoLoad;
    boolean mSearchMode = false;
    boolean mHasData = false;

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(81674);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(81674);
        return activity;
    }

    @Override
    public Activity getOperationActivity() {
        return getActivity();
    }

    public static TaskTagFragment newInstance(String groupId,
                                              String uid,
                                              boolean searchMode,
                                              int viewMode,
                                              String ownerUid,
                                              List<String> tags,
                                              int listType,
                                              String selectId,
                                              String keyword,
                                              boolean autoLoad) {
        MethodBeat.i(81621);
        final TaskTagFragment fragment = new TaskTagFragment();
        fragment.mTagList = tags;
        fragment.mGroupId = groupId;
        fragment.mSearchUid = uid;
        fragment.mSearchMode = searchMode;
        fragment.mUid = ownerUid;
        fragment.mViewMode = viewMode;
        fragment.mListType = listType;
        fragment.mOwnerId = selectId;
        fragment.mKeyword = keyword;
        fragment.mAutoLoad = autoLoad;
        MethodBeat.o(81621);
        return fragment;
    }

    public static TaskTagFragment newCalendarInstance(String groupId,
                                                      String uid,
                                                      boolean searchMode,
                                                      int viewMode,
                                                      String ownerUid,
                                                      List<String> tags,
                                                      int listType,
                                                      String selectId,
                                                      String keyword,
                                                      String dueDateStart, String dueDateEnd, int calendarType) {
        MethodBeat.i(81622);
        final TaskTagFragment fragment = new TaskTagFragment();
        Log.e("TaskTagFragmentcalendarType", calendarType + "");
        fragment.mTagList = tags;
        fragment.mGroupId = groupId;
        fragment.mSearchUid = uid;
        fragment.mSearchMode = searchMode;
        fragment.mUid = ownerUid;
        fragment.mViewMode = viewMode;
        fragment.mListType = listType;
        fragment.mOwnerId = selectId;
        fragment.mKeyword = keyword;
        fragment.mDueDateStart = dueDateStart;
        fragment.mDueDateEnd = dueDateEnd;
        fragment.mCalendarType = calendarType;
        MethodBeat.o(81622);
        return fragment;
    }

    /**
     * Empty strings leave the current type, role, status, level and Pid unchanged; numbers that
     * fail to parse are logged and likewise leave the old value. Time, multi-select and calendar
     * type are always overwritten, even with null.
     */
    public void updateQuery(String status, String type, String role, String level, String timeType, String startTime, String endTime, boolean multiSelect, int calendarType_, String Pid_) {
        MethodBeat.i(81623);
        if (!TextUtils.isEmpty(type)) {
            mTypeFilter = type;
        }

        if (!TextUtils.isEmpty(role)) {
            this.mRoleFilter = role;
        }

        try {
            if (!TextUtils.isEmpty(status)) {
                mStatusFilter = Integer.parseInt(status);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        try {
            if (!TextUtils.isEmpty(level)) {
                mLevelFilter = Integer.parseInt(level);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        try {
            Log.e("mPid:", Pid_ + "");
            if (!TextUtils.isEmpty(Pid_)) {
                Pid = Integer.parseInt(Pid_);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        mTimeType = timeType;
        mStartTime = startTime;
        mEndTime = endTime;
        mMultiSelect = multiSelect;
        mCalendarType = calendarType_;
        MethodBeat.o(81623);
    }

    public void setSearchUid(String searchUid) {
        this.mSearchUid = searchUid;
    }

    public void setRoleFilter(int roleFilter) {
        MethodBeat.i(81624);
        this.mRoleFilter = String.valueOf(roleFilter);
        MethodBeat.o(81624);
    }

    public void setTypeFilter(int typeFilter) {
        MethodBeat.i(81625);
        this.mTypeFilter = String.valueOf(typeFilter);
        MethodBeat.o(81625);
    }

    public void setTimeType(String timeType) {
        this.mTimeType = timeType;
    }

    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81626);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        mHandler = new Handler(Looper.getMainLooper());
        setHasOptionsMenu(true);

        setupList();

        mPresenter = new TaskListPresenter3(this);

        // Tag ids are sent as one comma-joined string, for example ["a","b"] becomes "a,b".
        if (mTagList != null) {
            this.mTagIds = TextUtils.join(",", mTagList);
        }

        // Only instances built with autoLoad true fetch on creation; calendar instances leave it
        // false and wait for an explicit refresh.
        if (mAutoLoad) {
            showLoading();
            refreshData();
        }
        MethodBeat.o(81626);
    }


    @Override
    public void onAttach(Context context) {
        MethodBeat.i(81627);
        super.onAttach(context);
        if (context instanceof TaskTagAdapter.TagClickListener) {
            mTagClickListener = (TaskTagAdapter.TagClickListener) context;
        }
        MethodBeat.o(81627);
    }

    public SwipeRefreshLayout resetGroupListShowing() {
        return mRefreshLayout;

    }

    @Override
    public void onDetach() {
        MethodBeat.i(81628);
        super.onDetach();
        hideLoading();
        mTagClickListener = null;
        MethodBeat.o(81628);
    }

    void setupList() {
        MethodBeat.i(81629);
        mAdapter = createAdapter();
        mAdapter.setOnTagClickListener(this::notifyTagClick);
        mAdapter.setSelectMode(mMultiSelect);
        mAdapter.setOnSelectedChangeListener(mAdapterListener);
        mListView.setAdapter(mAdapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadMore);
        mListView.setOnExtensionScrollListnter(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(81587);
                if ((scrollState == SCROLL_STATE_TOUCH_SCROLL ||
                        scrollState == SCROLL_STATE_FLING) &&
                        getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideSoftInput();
                }
                MethodBeat.o(81587);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                MethodBeat.i(82110);
                refreshData();
                MethodBeat.o(82110);
            }
        });
        // 禁用下拉刷新
        mRefreshLayout.setEnabled(false);

        // ignore repeated item clicks within 800 ms
        OperatorThrottleFirst<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent> throttle = new OperatorThrottleFirst<>(800L, TimeUnit.MILLISECONDS,
                Schedulers.computation());
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(mListView).lift(throttle).subscribe(event -> {
            onListViewEvent(event);
        });

        if (scroll_back_layout != null) {
            scroll_back_layout.setup();
        }
        MethodBeat.o(81629);
    }

    private void onListViewEvent(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent it) {
        MethodBeat.i(81688);
        if (mSearchMode) {
            showActionDialog(it.position(), mOwnerId, mListType);
        } else {
            onItemClick(it.position());
        }
        MethodBeat.o(81688);
    }


    protected TaskTagAdapter createAdapter() {
        MethodBeat.i(81630);
        TaskTagAdapter adapter = new TaskTagAdapter(getActivity());
        MethodBeat.o(81630);
        return adapter;
    }

    public void onScheduleUpdated(TaskDetail schedule) {
        MethodBeat.i(81631);
        if (mSelectedItem != null && schedule.schId.equals(mSelectedItem.scheduleId) && schedule.scheduleType == mSelectedItem.scheduleType) {
            mSelectedItem.setSubject(schedule.subject);
            mAdapter.refreshItem(mSelectedItem);
        } else {
            mAdapter.updateSubject(schedule);
        }
        MethodBeat.o(81631);
    }
    public TaskTagAdapter getAdapter() {
        return mAdapter;
    }
    protected TaskListAdapter.OnSelectedChangeListener mAdapterListener;
    public void onItemClick(int position) {
        MethodBeat.i(81632);
        if (mListView != null && mAdapter != null) {
            // Click positions include list header views, which are subtracted before indexing the
            // adapter.
            int realPos = position - mListView.getHeaderViewsCount();
            if (realPos >= mAdapter.getCount()) {
                MethodBeat.o(81632);
                return;
            }
            mSelectedItem = mAdapter.getItem(realPos);
            // Divider rows are not tasks and are ignored on click.
            if (mSelectedItem.isDivider) {
                MethodBeat.o(81632);
                return;
            }
            TaskDetailsActivity.launch(getActivity(), mSelectedItem, mKeyword);

            MethodBeat.o(81632);
        } else {
            MethodBeat.o(81632);
        }
    }

    //loading
    private LoadDialog mLoadDialog;
    private ListPopupMenu mPopupMenu;

    public void showActionDialog(int position, String gid, int listType) {
        MethodBeat.i(81633);
        Log.e("calendarType", mCalendarType + "????");
        // Only one action dialog is shown at a time; a second request while one is open is
        // dropped.
        if (mActionDialog != null && mActionDialog.isShowing()) {
            MethodBeat.o(81633);
            return;
        }
        // Stale positions past the end of the adapter are ignored.
        if (position >= mAdapter.getCount()) {
            MethodBeat.o(81633);
            return;
        }
        TaskItem task = mAdapter.getItem(position);
        if (task.isDivider) {
            MethodBeat.o(81633);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String msg = getString(R.string.avk, task.subject);
        builder.setMessage(task.isRelated ? getString(R.string.avs) : msg);
        builder.setPositiveButton(R.string.c0_, (dialog, which) -> {
                    onActionConfirmed(task, listType, gid, dialog, which);
                }
        );
        builder.setNegativeButton(R.string.a6l, null);
        builder.setOnCancelListener((d) -> {
            onActionCanceled(d);
        });
        mActionDialog = builder.create();
        mActionDialog.setCanceledOnTouchOutside(true);
        mActionDialog.show();
        MethodBeat.o(81633);
    }

    private void onActionConfirmed(TaskItem task, int listType, String gid, DialogInterface dialog, int which) {
        MethodBeat.i(81687);
        // View mode 1 posts the chosen task on the event bus for another screen instead of calling
        // the presenter, and shows no loading dialog.
        if (mViewMode == 1) {
            // With no due-date range set, a NamedItem is always posted regardless of isRelated;
            // the related/unrelated split applies only when a range is present.
            if (!TextUtils.isEmpty(mDueDateStart)) {
                if (task.isRelated) {
                    EventBus.getDefault().post(new NamedTaskItem(mUid, task));
                } else {
                    EventBus.getDefault().post(new NamedItem(mUid, task));
                }
            } else {
                EventBus.getDefault().post(new NamedItem(mUid, task));
            }

            MethodBeat.o(81687);
        } else {
            if (task.isRelated) {
                // Calendar type 0 uses the group id and owner id stored on the fragment; other
                // types use the gid passed to the dialog and the parsed Pid.
                if (mCalendarType == 0) {
                    mPresenter.onAddTaskFailed(mGroupId, task.scheduleType, task.scheduleId, listType, mOwnerId);
                } else {
                    mPresenter.onEditTaskFailed(gid, listType + "", task.scheduleId, task.scheduleType, Pid);
                }

            } else {
                if (mCalendarType == 0) {
                    mPresenter.onAddTask(mGroupId, task.scheduleType, task.scheduleId, listType, mOwnerId);
                } else {
                    mPresenter.onEditTask(gid, listType + "", task.scheduleId, task.scheduleType, Pid);
                }

            }
            showLoading();
            // The task is remembered so completeTask or archiveTask can update its row when the
            // presenter replies.
            mSelectedItem = task;

            MethodBeat.o(81687);

        }


    }

    private void onActionCanceled(DialogInterface d) {
        MethodBeat.i(81686);
        if (getActivity() instanceof SubTaskListActivity) {
            ((SubTaskListActivity) getActivity()).hideSoftInput();
        }
        MethodBeat.o(81686);
    }


    void notifyTagClick(String gid, TopicTag tag) {
        MethodBeat.i(81634);
        if (mTagClickListener != null) {
            mTagClickListener.onTagClick(gid, tag);
        }
        MethodBeat.o(81634);
    }

    void refreshData() {
        MethodBeat.i(81635);
        // Returns early when the views are not bound yet, so a refresh requested before the view
        // exists does nothing.
        if (mRefreshLayout == null) {
            MethodBeat.o(81635);
            return;
        }
        // Without a network the pull-to-refresh spinner and loading dialog are both closed so the
        // screen is not left waiting.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            mRefreshLayout.refreshComplete();
            hideLoading();
            MethodBeat.o(81635);
            return;
        }
        mPageOffset = 0;
        requestTaskList();
        // Pull-to-refresh starts disabled in setupList and is enabled only after the first request
        // goes out.
        mRefreshLayout.setEnabled(true);
        MethodBeat.o(81635);
    }

    void loadMore() {
        MethodBeat.i(81636);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(81636);
            return;
        }
        // A load-more already in progress blocks another, so the same offset is not requested
        // twice.
        if (isLoading()) {
            MethodBeat.o(81636);
            return;
        }
        // The next page starts at the number of tasks already loaded; divider rows are not
        // counted, so with 20 tasks shown the request uses offset 20.
        mPageOffset = (int) com.annimon.stream.Stream.of(mAdapter.getItems()).filter(item -> !item.isDivider).count();
        requestTaskList();
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(81636);
    }

    private void requestTaskList() {
        MethodBeat.i(81637);
        if (mSearchMode) {
            mPresenter.onTaskSaved(mGroupId, mKeyword, mSearchUid, mRoleFilter, mTypeFilter, mLevelFilter, mStatusFilter,
                    mTagIds, mPageOffset, mListType, mOwnerId, mDueDateStart, mDueDateEnd, mTimeType, mStartTime, mEndTime, mCalendarType, Pid);
        } else {
            mPresenter.onTaskPosted(mGroupId, mKeyword, mSearchUid, mRoleFilter, mTypeFilter, mLevelFilter, mStatusFilter, mTagIds, mPageOffset,
                    mTimeType, mStartTime, mEndTime);
        }
        // Marks that a request was made, which enables the overflow menu the next time it is
        // built.
        mHasData = true;
        MethodBeat.o(81637);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(81638);
        // Both show and hide create the dialog lazily, so either can be called first without a
        // null check.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog(getActivity());
            mLoadDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
        MethodBeat.o(81638);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(81639);
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog(getActivity());
            mLoadDialog.setCanceledOnTouchOutside(false);
        }
        if (mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        MethodBeat.o(81639);
    }

    public void setKeywordAndTags(String keyword, List<String> tags) {
        MethodBeat.i(81640);
        // A null tag list leaves keyword and tags untouched and skips the reload.
        if (tags == null) {
            MethodBeat.o(81640);
            return;
        }
        this.mKeyword = keyword;
        mTagList = tags;
        this.mTagIds = TextUtils.join(",", mTagList);
        showLoading();
        refreshData();
        MethodBeat.o(81640);
    }

    public void setTags(List<String> tags) {
        MethodBeat.i(81641);
        if (tags == null) {
            MethodBeat.o(81641);
            return;
        }
        mTagList = tags;
        this.mTagIds = TextUtils.join(",", mTagList);
        MethodBeat.o(81641);
    }

    @Override
    public void initData() {

    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public void reloadWithUid(String uid, String limit) {
        MethodBeat.i(81642);
        mSearchUid = uid;
        refreshData();
        showLoading();
        MethodBeat.o(81642);
    }

    public void setFilters(String uid, int typeFilter, int roleFilter, int levelFilter, int status, String timeType, String startTime, String endTime) {
        MethodBeat.i(81643);
        this.mSearchUid = uid;
        this.mStatusFilter = status;
        applyFilters(typeFilter, roleFilter, levelFilter, timeType, startTime, endTime);
        MethodBeat.o(81643);
    }

    public void applyFilters(int typeFilter, int roleFilter, int level, String timeType, String startTime, String endTime) {
        MethodBeat.i(81644);
        // This assignment is overwritten a few lines below by the level argument, so the level
        // always ends up equal to the argument.
        if (typeFilter != 1) {
            mLevelFilter = 0;
        }

        mTypeFilter = String.valueOf(typeFilter);
        mRoleFilter = String.valueOf(roleFilter);
        mLevelFilter = level;

        mTimeType = timeType;
        mStartTime = startTime;
        mEndTime = endTime;

        refreshData();
        showLoading();
        MethodBeat.o(81644);
    }

    public void setLevelFilter(int level) {
        MethodBeat.i(81645);
        mLevelFilter = level;
        refreshData();
        showLoading();
        MethodBeat.o(81645);
    }

    public void setStatusFilterAndReload(int status) {
        MethodBeat.i(81646);
        this.mStatusFilter = status;
        refreshData();
        showLoading();
        MethodBeat.o(81646);
    }

    public void setStatusFilter(int mStatusFilter) {
        this.mStatusFilter = mStatusFilter;
    }

    public void setTimeRange(String timeType, String startTime, String endTime, int taskType) {
        MethodBeat.i(81647);
        mTimeType = timeType;
        mStartTime = startTime;
        mEndTime = endTime;
        mTaskType = taskType;
        refreshData();
        showLoading();
        MethodBeat.o(81647);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(81648);
        if (mSearchMode) {
            MethodBeat.o(81648);
            return;
        }
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.c_, menu);
        MenuItem action = menu.findItem(R.id.task_action_more);
        action.setEnabled(mHasData);
        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(getActivity());
        // The batch entry is offered only when the list has rows.
        if (mAdapter.getCount() > 0) {
            builder.addItem(getString(R.string.xc), R.mipmap.os, () -> this.openBatchManagement());
        }
        builder.setMenuItemIcon(action, action.getIcon())
                .setOnClickCallback(() -> this.openSearch())
                .addItem(getString(R.string.ap_), R.mipmap.pb, () -> this.copyShareLink())
                .addItem(getString(R.string.cup), R.drawable.aaq, () -> this.onShareMenuClick());
        mPopupMenu = builder.build();
        if (!mHasData) {
            action.setIcon(R.mipmap.sh);
            if (mPopupMenu != null) mPopupMenu.setAnchorIcon(action.getIcon(), false);
        } else {
            action.setIcon(ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.mipmap.st));
            if (mPopupMenu != null) mPopupMenu.setAnchorIcon(action.getIcon(), true);
        }
        MethodBeat.o(81648);
    }

    private void openBatchManagement() {
        MethodBeat.i(81685);
        TaskBatchManagementActivity.start(getActivity(), IntParser.parseIntOrDefault(mRoleFilter, 0), mStatusFilter, IntParser.parseIntOrDefault(mTypeFilter, 0), mLevelFilter, mSearchUid,
                TaskCategoryModel.parseTimeRangeType(mTimeType), mStartTime, mEndTime, mTagIds, mKeyword, mOwnerId, mTotalCount);
        MethodBeat.o(81685);
    }

    private void openSearch() {
        MethodBeat.i(81684);
        if(getActivity() != null && getActivity() instanceof TaskTagSearchActivity){
            ((TaskTagSearchActivity)getActivity()).dismissPopups();
        }
        MethodBeat.o(81684);
    }

    private void copyShareLink() {
        MethodBeat.i(81683);
        String content = buildShareText();
        DisplayUtil.copyToClipboard(buildShareUrl() + "#\n" + content, YYWCloudOfficeApplication.getInstance());
        ToastUtils.showResString(getActivity(), R.string.apa);
        MethodBeat.o(81683);
    }

    private void onShareMenuClick() {
        MethodBeat.i(81682);
        shareToFriend();
        MethodBeat.o(81682);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(81649);
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_copy:
                String content = buildShareText();
                DisplayUtil.copyToClipboard(buildShareUrl() + "#\n" + content, YYWCloudOfficeApplication.getInstance());
                ToastUtils.showResString(getActivity(), R.string.apa);
                MethodBeat.o(81649);
                return true;
            case R.id.action_share_to_friend:
                shareToFriend();
                MethodBeat.o(81649);
                return true;
            default: {
                if (getActivity() instanceof TaskTagSearchActivity) {
                    ((TaskTagSearchActivity) getActivity()).dismissPopups();
                }
                boolean bResult = super.onOptionsItemSelected(item);
                MethodBeat.o(81649);
                return bResult;
            }
        }
    }

    private String buildShareText() {
        MethodBeat.i(81650);
        StringBuilder text = new StringBuilder(getActivity().getResources().getString(R.string.c9k));
        CloudContact contact = null;
        if (!TextUtils.isEmpty(mSearchUid)) {
            contact = CloudContactHelper.getInstance().findOrFetchContact(mGroupId, mSearchUid);
        }
        if (contact != null) {
            text.append(contact.getUserName());
        }

        //标签信息
        if (mTagIds != null) {
            String[] tags = mTagIds.split(",");
            // The separator is added only when the text does not already end in '-', so
            // consecutive sections never produce a double dash.
            if (text.charAt(text.length() - 1) != '-') {
                text.append("-");
            }
            com.annimon.stream.Stream.of(tags).forEach(new com.annimon.stream.function.Consumer() {
                @Override
                public void accept(Object item) {
                    MethodBeat.i(81404);
                    appendTag((String) item);
                    MethodBeat.o(81404);

                }

                public void appendTag(String tag) {
                    MethodBeat.i(81403);
                    if (!TextUtils.isEmpty(tag)) {
                        text.append("[").append(tag).append("]");
                    }
                    MethodBeat.o(81403);
                }
            });

        }

        // The filter summary is taken from the host only when it is a TaskTagSearchActivity.
        String filterSummary = getActivity() instanceof TaskTagSearchActivity
                ? ((TaskTagSearchActivity) getActivity()).buildFilterSummary() : null;
        if (!TextUtils.isEmpty(filterSummary)) {
            if (text.charAt(text.length() - 1) != '-') {
                text.append("-");
            }
            text.append(filterSummary);
        }

        //关键字
        if (!TextUtils.isEmpty(mKeyword)) {
            if (text.charAt(text.length() - 1) != '-') {
                text.append("-");
            }
            text.append(mKeyword);
        }

        // Each section adds a separator before itself, so a trailing '-' can only come from a
        // section that appended nothing; it is trimmed here.
        if (text.charAt(text.length() - 1) == '-') {
            text.deleteCharAt(text.length() - 1);
        }

        // nothing was appended after the five-character title prefix
        if (text.length() == 5) {
            text.append(getActivity().getResources().getString(R.string.fa));
        }

        // The title prefix is five characters, so a '-' at index 5 is a separator with nothing
        // before it; removing it keeps the title followed directly by the first section.
        if (text.length() > 5 && text.charAt(5) == '-') {
            text.deleteCharAt(5);
        }

        String url = text.toString();
        MethodBeat.o(81650);
        return url;
    }

    private String buildShareUrl() {
        MethodBeat.i(81651);
        StringBuilder shareUrl = new StringBuilder("https://office.example/");
        shareUrl.append(mGroupId);
        shareUrl.append("?m=l&url=");

        StringBuilder urlRaw = new StringBuilder("/" + mGroupId + "/schedules/search?tags=");

        try {
            if (!TextUtils.isEmpty(mTagIds)) {
                urlRaw.append(UrlCodec.encodeUrl(mTagIds, "UTF-8"));
            }

            if (!TextUtils.isEmpty(mKeyword)) {
                // The keyword is decoded before it is encoded, so a keyword that arrives already
                // percent-encoded is not encoded twice.
                String keyword = UrlCodec.decodeUrl(mKeyword, "UTF-8");
                urlRaw.append("&keyword=");
                urlRaw.append(UrlCodec.encodeUrl(keyword, "UTF-8"));
            }

            if (!TextUtils.isEmpty(mSearchUid)) {
                urlRaw.append("&search_uid=");
                urlRaw.append(UrlCodec.encodeUrl(mSearchUid, "UTF-8"));
            }

            // A negative status or level means no filter is set, and the parameter is left out of
            // the link; 0 is a real value and is included.
            if (mStatusFilter >= 0) {
                urlRaw.append("&status=");
                urlRaw.append(UrlCodec.encodeUrl(String.valueOf(mStatusFilter), "UTF-8"));
            }

            //优先级
            if (mLevelFilter >= 0) {
                urlRaw.append("&level=");
                urlRaw.append(UrlCodec.encodeUrl(String.valueOf(mLevelFilter), "UTF-8"));
            }

            if (!TextUtils.isEmpty(mTypeFilter)) {
                urlRaw.append("&type=");
                urlRaw.append(UrlCodec.encodeUrl(mTypeFilter, "UTF-8"));
            }

            if (!TextUtils.isEmpty(mRoleFilter)) {
                urlRaw.append("&role=");
                urlRaw.append(UrlCodec.encodeUrl(mRoleFilter, "UTF-8"));
            }

            if (!TextUtils.isEmpty(mTimeType)) {
                urlRaw.append("&timeType=");
                urlRaw.append(UrlCodec.encodeUrl(mTimeType, "UTF-8"));
            }

            if (!TextUtils.isEmpty(mStartTime)) {
                urlRaw.append("&start_time=");
                urlRaw.append(UrlCodec.encodeUrl(mStartTime, "UTF-8"));
            }

            if (!TextUtils.isEmpty(mEndTime)) {
                urlRaw.append("&to_time=");
                urlRaw.append(UrlCodec.encodeUrl(mEndTime, "UTF-8"));
            }

            if (mTaskType >= 0) {
                urlRaw.append("&t_type=");
                urlRaw.append(UrlCodec.encodeUrl(TaskCategoryModel.getTimeRangeName(mTaskType), "UTF-8"));
            }
            // The whole inner path and query is encoded once more so it travels as the single
            // value of the outer url parameter; the inner values were each encoded on their own
            // first.
            shareUrl.append(UrlCodec.encodeUrl(urlRaw.toString(), "UTF-8"));
        } catch (Exception e) {
            Logger.error(e);
        }
        String s = shareUrl.toString();
        MethodBeat.o(81651);
        return s;
    }

    private void shareToFriend() {
        MethodBeat.i(81652);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(81652);
            return;
        }

        String text = buildShareText();
        String url = buildShareUrl();
        MessageCard msg = MessageCard.create(text,
                YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroup(mGroupId).getIconUrl(), url, 2);
        ShareHelper.share(getActivity(), R.id.share_url, R.string.d52, msg, mGroupId, false, true, false);
        MethodBeat.o(81652);
    }

    @Override
    public void showOperation(TaskListModel result) {
        MethodBeat.i(81653);
        hideLoading();

        // Offset 0 marks a fresh load from refreshData, so old rows are cleared and the list
        // scrolls to the top; any other offset appends a page.
        if (mPageOffset == 0) {
            mAdapter.clearItems();
            ListScrollHelper.scrollListToPosition(mListView, 0);
        }

        mAdapter.setSearchTerms(mKeyword, mTagList);
        mAdapter.addItems(result.taskList);
        // The footer stays available for loading more only while fewer rows are shown than the
        // server's total count.
        if (mAdapter.getCount() < result.count) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

        if (getActivity() instanceof TaskTagSearchActivity) {
            ((TaskTagSearchActivity) getActivity()).onTopicListLoaded(result.topicList);
            // The history fragment is removed after a 100 ms delay rather than during this
            // callback.
            mListView.postDelayed(() -> refreshSearchActivity(), 100);
            ((TaskTagSearchActivity) getActivity()).setFilterVisible(false);
        }
        mTotalCount = result.count;
        updateTitleCount(result.count, result.todoCount, result.createCount, result.finishCount);
        updateEmptyState();
        getActivity().supportInvalidateOptionsMenu();
        if (getActivity() instanceof TaskTagSearchActivity) {
            ((TaskTagSearchActivity) getActivity()).refreshSearch();
        }
        MethodBeat.o(81653);
    }

    private void refreshSearchActivity() {
        MethodBeat.i(81681);
        if (getActivity() != null) {
            ((TaskTagSearchActivity) getActivity()).removeHistoryFragment();
        }
        MethodBeat.o(81681);
    }

    public void resetList() {
        MethodBeat.i(81654);
        mHasData = false;
        getActivity().supportInvalidateOptionsMenu();
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
        MethodBeat.o(81654);
    }


    private void updateTitleCount(int count, int todoCount, int createCount, int completeCount) {
        MethodBeat.i(81655);
        if (getActivity() instanceof TaskTagSearchActivity) {
            StringBuilder builder = new StringBuilder();
            if (createCount > 0) {
                if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mSearchUid)) {
                }
            }
            if (count > 0) {
                builder.append(getActivity().getResources().getString(R.string.apd));
                builder.append(count);
                builder.append(getActivity().getResources().getString(R.string.apf));
            }

            ((TaskTagSearchActivity) getActivity()).setTaskCount(builder.toString());
        }
        MethodBeat.o(81655);
    }

    @Override
    public void showTask(TaskResult result) {
        MethodBeat.i(81656);
        updateEmptyState();
        MethodBeat.o(81656);
    }

    void updateEmptyState() {
        MethodBeat.i(81657);
        hideLoading();
        if (mAdapter.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        mRefreshLayout.refreshComplete();
        MethodBeat.o(81657);
    }

    @Override
    public void completeTask(TaskResult result) {
        MethodBeat.i(81658);
        EventBus.getDefault().post(new ToggleEvent());
        // Completion marks the remembered row as related; archiving below marks it as not related.
        mAdapter.setRelated(mSelectedItem, true);
        ToastUtils.showWithType(getActivity(), getString(R.string.cx5), 1);
        hideLoading();
        MethodBeat.o(81658);
    }

    @Override
    public void deleteTask(TaskResult result) {
        MethodBeat.i(81659);
        ToastUtils.showErrorWithCode(getActivity(), mGroupId, result.getCode(), result.getMessage());
        hideLoading();
        MethodBeat.o(81659);
    }

    @Override
    public void archiveTask(TaskResult result) {
        MethodBeat.i(81660);
        EventBus.getDefault().post(new ToggleEvent());
        mAdapter.setRelated(mSelectedItem, false);
        ToastUtils.showWithType(getActivity(), getString(R.string.cx6), 1);
        hideLoading();
        MethodBeat.o(81660);
    }

    @Override
    public void restoreTask(TaskResult result) {
        MethodBeat.i(81661);
        ToastUtils.showErrorWithCode(getActivity(), mGroupId, result.getCode(), result.getMessage());
        hideLoading();
        MethodBeat.o(81661);
    }

    public void onEventMainThread(StateEvent event) {
        MethodBeat.i(81662);
        showLoading();
        // The delayed refresh is posted only when the handler exists; it is null before
        // onActivityCreated and after onDestroyView.
        Optional.ofNullable(mHandler).ifPresent(handler -> scheduleRefresh(handler));
        MethodBeat.o(81662);
    }

    private void scheduleRefresh(Handler h) {
        MethodBeat.i(81679);
        h.postDelayed(() -> showRefreshing(), 1000);
        MethodBeat.o(81679);
    }

    private void showRefreshing() {
        MethodBeat.i(81680);
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        MethodBeat.o(81680);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(81663);
        if (mSelectedItem != null && event.getSchedule() != null) {
            TaskDetail detail = event.getSchedule();
            if (detail.schId.equals(mSelectedItem.scheduleId) && detail.scheduleType == mSelectedItem.scheduleType) {
                mAdapter.updateStatus(mSelectedItem, detail.status);
            }
        } else {
            MethodBeat.o(81663);
            return;
        }
        MethodBeat.o(81663);
    }

    private void refreshTaskList() {
        MethodBeat.i(81678);
        refreshData();
        MethodBeat.o(81678);
    }

    public void onEventMainThread(ScheduleEvent event) {
        MethodBeat.i(81664);
        new Handler().postDelayed(() -> refreshTaskList(), 400);
        MethodBeat.o(81664);
    }

    public void onEventMainThread(DraftEvent event) {
        MethodBeat.i(81665);
        mAdapter.updateFavorite(event.schedule);
        MethodBeat.o(81665);
    }

    public void onEventMainThread(TaskStats event) {
        MethodBeat.i(81666);
        // Only status 2 or 3 triggers a reload, two seconds later and on the main thread; the tick
        // checks that the fragment is still attached first.
        if (event.status == 3 || event.status == 2) {
            Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> onRefreshTick(l));
        }
        MethodBeat.o(81666);
    }

    private void onRefreshTick(Long l) {
        MethodBeat.i(81677);
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            mPageOffset = 0;
            requestTaskList();
        }
        MethodBeat.o(81677);
    }

    public void onEventMainThread(ScheduleInfo event) {
        MethodBeat.i(81667);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The reload is delayed by two seconds and checks again that the activity is alive
            // before refreshing.
            mListView.postDelayed(() -> reloadTasks(), 2000);
        } else {
            MethodBeat.o(81667);
            return;
        }
        MethodBeat.o(81667);
    }

    private void reloadTasks() {
        MethodBeat.i(81676);
        if (getActivity() != null && !getActivity().isFinishing()) {
            refreshData();
            showLoading();
            MethodBeat.o(81676);
        } else {
            MethodBeat.o(81676);
            return;
        }
    }

    public void onEventMainThread(NamedItem event) {
        MethodBeat.i(81668);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Outside the calendar flow, picking an item closes the host activity.
            if (TextUtils.isEmpty(mDueDateStart)) {
                getActivity().finish();
            }
        } else {
            MethodBeat.o(81668);
            return;
        }
        MethodBeat.o(81668);
    }

    public void onEventMainThread(TaskHolder event) {
        MethodBeat.i(81669);
        mAdapter.setRelated(event.getTask(), true);
        MethodBeat.o(81669);
    }

    public void onEventMainThread(CurrentTaskHolder event) {
        MethodBeat.i(81670);
        mAdapter.setRelated(event.getTask(), false);
        MethodBeat.o(81670);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(81671);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        // Pending delayed callbacks are removed before the handler is dropped, so none run against
        // a destroyed view.
        Optional.ofNullable(mHandler).ifPresent(handler -> cancelPendingCallbacks(handler));
        mPresenter.onRefresh();
        // Clearing the handler makes later StateEvent refreshes no-ops.
        mHandler = null;
        mAdapterListener = null;
        MethodBeat.o(81671);
    }

    private static void cancelPendingCallbacks(Handler handler) {
        MethodBeat.i(81675);
        handler.removeCallbacksAndMessages(null);
        MethodBeat.o(81675);
    }


    public void setEditMode(boolean edit) {
        MethodBeat.i(81672);
        mAdapter.setSelectMode(edit);
        MethodBeat.o(81672);
    }

    public HashMap<String, TaskItem> getSelectedItems() {
        MethodBeat.i(81673);
        HashMap<String, TaskItem> items = mAdapter.getSelectedItems();
        MethodBeat.o(81673);
        return items;
    }

    public void setAdapterListener(TaskListAdapter.OnSelectedChangeListener l) {
        mAdapterListener = l;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void loadData(View view) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.w7;
    }
}
