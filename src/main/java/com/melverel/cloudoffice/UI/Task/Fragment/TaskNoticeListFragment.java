package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskFileView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskMoveView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskProjectPresenter;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * 任务通知列表
 */

public class TaskNoticeListFragment extends BaseTaskFragment implements TaskFileView {

    @BindView(android.R.id.list)   FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.loading_view)            View mLoadingView;
    @BindView(android.R.id.empty)           TextView mEmptyView;
    @BindView(R.id.pull_to_refresh_view)      SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.floating_notice_button)       FloatingActionButton mFloatingActionMenu;
    @BindView(R.id.tv_all) CheckedTextView mAllTv;
    @BindView(R.id.tv_todo) CheckedTextView mTodoTv;
    @BindView(R.id.tv_done) CheckedTextView mDoneTv;

    TaskListAdapter adapter;
    TaskMoveView presenter;


    /**
     * Offset of the next page to request; reset to 0 by a full reload and advanced by each
     * result's actual item count.
     */
    int start = 0;
    /**
     * Server-reported total; while start is below it the footer offers more pages.
     */
    int totalCount = 0;

    TaskFilterModel filter = new TaskFilterModel();

    TaskItem selectedItem;

    boolean needRefresh = true;

    int filterType = 0;

    private int listType = 0;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static TaskNoticeListFragment newInstance(int listType) {
        TaskNoticeListFragment fragment = new TaskNoticeListFragment();
        fragment.listType = listType;
        return fragment;
    }

    protected int getListViewId() {
        return android.R.id.list;
    }

    @Override
    public android.widget.ListView getListView() {
        return mListView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the presenter loads anything, since every request passes the current
        // filter.
        restoreState(savedInstanceState);

        presenter = new TaskProjectPresenter(this);
        adapter = new TaskListAdapter(getActivity());

        mListView.setAdapter(adapter);

        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadNextPage);

        mRefreshLayout.setOnRefreshListener(this::resetGroupListShowing);

        adapter.setActionListener(this::onItemClick);

        // Balanced by the unregister in onDestroy; without it the event handlers below stay
        // reachable after the fragment is gone.
        EventBus.getDefault().register(this);

        // item clicks throttled to one per second
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(mListView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onItemClickEvent);


        mTodoTv.setText(R.string.cmx);
        mDoneTv.setText(R.string.cmh);
    }

    private void onItemClickEvent(AdapterViewItemClickEvent event) {
        onItemClick(event.position());
    }

    /**
     * The filter read from the bundle is always rebuilt from the restored filterType, which also
     * sets the tab state; start is restored as saved.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            start = savedInstanceState.getInt("start");
            filter = savedInstanceState.getParcelable("filter");
            filterType = savedInstanceState.getInt("position");
        }


        updateTabState(filterType);
    }

    /**
     * The chosen filter depends on both the tab (filterType) and listType; a filterType outside
     * 0..2 leaves the current filter unchanged.
     */
    private void updateFilter() {
        switch (filterType) {
            case 0:
                if (listType == 0) {
                    filter = TaskFilterModel.createTypeTwoFilter();
                } else {
                    filter = TaskFilterModel.createTypeFourFilter();
                }
                break;
            case 1:
                if (listType == 0) {
                    filter = TaskFilterModel.createRoleFilter9();
                } else {
                    filter = TaskFilterModel.createTypeFourRole9Filter();
                }
                break;
            case 2:
                if (listType == 0) {
                    filter = TaskFilterModel.createRoleFilter();
                } else {
                    filter = TaskFilterModel.createTypeFourRole1Filter();
                }
                break;
        }
    }


    @OnClick({R.id.tv_all, R.id.tv_done, R.id.tv_todo})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_all:
                filterType = 0;
                break;
            case R.id.tv_todo:
                filterType = 2;
                break;
            case R.id.tv_done:
                filterType = 1;
                break;
        }

        // Also rebuilds the filter, so this must come before the reload that sends it.
        updateTabState(filterType);

        mLoadingView.setVisibility(View.VISIBLE);

        resetGroupListShowing();
    }


    @OnClick(R.id.floating_notice_button)
    public void onFloatingClick(View view) {
        TaskPublishActivity.launch(getActivity(), 4);
    }

    private void updateTabState(int filterType) {

        switch (filterType) {
            case 0:
                mAllTv.setChecked(true);
                mTodoTv.setChecked(false);
                mDoneTv.setChecked(false);
                break;

            case 1:
                mAllTv.setChecked(false);
                mTodoTv.setChecked(false);
                mDoneTv.setChecked(true);
                break;

            case 2:
                mAllTv.setChecked(false);
                mTodoTv.setChecked(true);
                mDoneTv.setChecked(false);
                break;

        }

        // Keeps the filter in step with the tab that is now checked.
        updateFilter();
    }


    @Override
    protected void loadData(@Nullable View contentView) {
        prepareRefresh();
        mRefreshLayout.startRefresh();
    }


    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w1;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("position", filterType);
        outState.putInt("start", start);
        outState.putParcelable("filter", filter);
    }


    /**
     * A full reload starts from offset 0; showFile then clears the adapter because start is 0.
     */
    void resetGroupListShowing() {
        start = 0;
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        presenter.showTaskChange(userCode, start, filter);
    }

    void loadNextPage() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // Pages by the adapter's current page, which showFile sets equal to start.
        presenter.showTaskChange(userCode, adapter.getCurrentPage(), filter);
    }





    public void onItemClick(int index) {

        if (mListView == null || adapter == null) {
            return;
        }

        // The bounds check uses the raw index, but the item is fetched after subtracting header
        // views.
        int index2 = index;

        if (index2 < 0 || index2 >= adapter.getCount()) {
            return;
        }

        selectedItem = adapter.getItem(index2 - mListView.getHeaderViewsCount());

        if (selectedItem.isDivider) {
            return;
        }

        TaskDetailsActivity.launch(getActivity(), selectedItem);
    }


    public void onEventMainThread(StateEvent event) {
        needRefresh = event.isActive();
        prepareRefresh();
        // Delayed by 400 ms before reloading; the next line's ScheduleEvent handler uses the same
        // delay.
        mListView.postDelayed(this::resetGroupListShowing, 400);
    }


    public void onEventMainThread(DetailEvent event) {
        if (selectedItem == null || event.getSchedule() == null) {
            return;
        }
        TaskDetail detail = event.getSchedule();

        // An item counts as matching only when both the schedule id and type are equal.
        if (detail.schId.equals(selectedItem.scheduleId) && (detail.scheduleType == selectedItem.scheduleType)) {
            adapter.updateStatus(selectedItem, detail.status);
        }


    }


    private void reloadDelayed() {
        resetGroupListShowing();
    }


    public void onEventMainThread(ScheduleEvent event) {
        new Handler().postDelayed(this::reloadDelayed, 400);

    }


    @Override
    public void showError(Exception e) {
        updateViewState();
    }

    @Override
    public void showFile(TaskListModel model) {
        // On a failed result nothing changes except the view state, so start and the list stay as
        // they were.
        if (model.isSuccess()) {

            if (start == 0) {
                adapter.clearItems();
            }
            adapter.addItems(model.taskList);
            if (start == 0) {
                mListView.setSelection(0);
            }

            // Advanced by the count actually returned, e.g. start 20 plus 15 items gives 35 for
            // the next request.
            start += model.actualDataCount;
            adapter.setCurrentPage2(start);
            totalCount = model.count;
        }
        updateViewState();

    }


    /**
     * Before a reload: the empty hint goes away and the loading view shows until updateViewState.
     */
    void prepareRefresh() {
        hideEmptyView();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    void updateViewState() {
        if (adapter == null || adapter.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }

        // With start 35 and totalCount 40 the footer is reset for another load; at 40 or more it
        // is hidden.
        if (start < totalCount) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }


    public void showEmptyView() {
        mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.gn, 0, 0);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        if (mEmptyView == null) {
            return;
        }

        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter is detached only if onActivityCreated got far enough to create it.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.showEmpty();
        }
    }

}
