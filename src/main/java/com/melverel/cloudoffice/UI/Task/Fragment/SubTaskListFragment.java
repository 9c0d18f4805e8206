package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.SubTaskListActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskTagSearchAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.event.NamedItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskMemberView;
import com.melverel.cloudoffice.UI.Task.Model.TaskSubtaskView;
import com.melverel.cloudoffice.UI.Task.Model.TaskLoadView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

/**
 * Lists tasks matching keywords for picking one; the pick is either posted as an event or
 * submitted to the presenter.
 */
public class SubTaskListFragment extends BaseTaskFragment implements TaskMemberView, TaskSubtaskView {
    TaskTagSearchAdapter adapter;
    String keywords;
    String parentId;
    int mode;
    String groupId;
    String extraId;
    String eventTag;
    String calendarId;
    String calUserId;
    @BindView(android.R.id.empty)
    TextView mEmptyView;
    @BindView(android.R.id.list)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_view)
    View mLoading;
    /**
     * paging state: request offset and number of items loaded so far
     */
    int loadedOffset = 0, loadedCount = 0;
    /**
     * when 1, the picked task is posted as an event instead of being submitted
     */
    int returnType = 0;
    AlertDialog dialog;

    /**
     * Sets fields directly instead of arguments, so these values are lost if the fragment is
     * recreated by the system.
     */
    public static SubTaskListFragment newInstance(String groupId, String keywords, String parentId, int mode, String extraId) {
        MethodBeat.i(82294);
        SubTaskListFragment fragment = new SubTaskListFragment();
        fragment.keywords = keywords;
        fragment.parentId = parentId;
        fragment.mode = mode;
        fragment.groupId = groupId;
        fragment.extraId = extraId;
        MethodBeat.o(82294);
        return fragment;
    }

    /**
     * Values go into arguments and are read back in onCreate; null calendar ids are left out, and
     * read back as null.
     */
    public static SubTaskListFragment newInstanceWithArgs(String groupId, String keywords, String eventTag, int returnType, String calendarId, String calUserId) {
        MethodBeat.i(82295);
        Bundle args = new Bundle();
        args.putString("gid", groupId);
        args.putString("keywords", keywords);
        args.putString("eventTag", eventTag);
        args.putInt("returnType", returnType);
        if (calendarId != null) {
            args.putString("calId", calendarId);
        }
        if (calUserId != null) {
            args.putString("calUserId", calUserId);
        }
        SubTaskListFragment fragment = new SubTaskListFragment();
        fragment.setArguments(args);
        MethodBeat.o(82295);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.vn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82296);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("gid");
            keywords = args.getString("keywords");
            eventTag = args.getString("eventTag");
            returnType = args.getInt("returnType");
            calendarId = args.getString("calId");
            calUserId = args.getString("calUserId");
        }
        MethodBeat.o(82296);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82297);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // The adapter must exist before reloadTasks, because the reply path adds items to it.
        adapter = new TaskTagSearchAdapter(this.getActivity(), groupId, returnType, eventTag, mode, parentId);
        mListView.setAdapter(adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadMoreTasks);
        mRefreshLayout.setOnRefreshListener(this::reloadTasks);
        reloadTasks();
        showLoading();
        adapter.setActionListener(this::onItemClick);
        MethodBeat.o(82297);
    }

    public void setKeywords(String keywords) {
        MethodBeat.i(82298);
        this.keywords = keywords;
        reloadTasks();
        MethodBeat.o(82298);
    }

    /**
     * Restarts paging at offset 0 with a page size of 20; does nothing until the presenter is set.
     */
    void reloadTasks() {
        MethodBeat.i(82299);
        if (presenter == null) {
            MethodBeat.o(82299);
            return;
        }
        loadedOffset = 0;
        presenter.showCreateDetail(groupId, keywords, loadedOffset, 20, parentId, mode, calendarId, calUserId);
        mRefreshLayout.setRefreshing(true);
        MethodBeat.o(82299);
    }

    void loadMoreTasks() {
        MethodBeat.i(82300);
        if (presenter == null) {
            MethodBeat.o(82300);
            return;
        }
        // The next page starts after the tasks already loaded, e.g. 40 tasks loaded requests offset
        // 40.
        loadedOffset = loadedCount;
        presenter.showCreateDetail(groupId, keywords, loadedOffset, 20, parentId, mode, calendarId, calUserId);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(82300);
    }

    @OnItemClick({android.R.id.list})
    public void onItemClick(int position) {
        MethodBeat.i(82301);
        // Ignores taps while a confirmation dialog is open, so only one dialog shows at a time.
        if (dialog != null && dialog.isShowing()) {
            MethodBeat.o(82301);
            return;
        }
        // Positions at or past the adapter count, such as the list footer, are ignored.
        if (position >= adapter.getCount()) {
            MethodBeat.o(82301);
            return;
        }
        TaskItem item = adapter.getItem(position);
        // Divider rows are headers, not tasks, and cannot be picked.
        if (item.isDivider) {
            MethodBeat.o(82301);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(getString(R.string.avk, item.subject));
        builder.setPositiveButton(R.string.c0_, (di, which) -> onDeleteConfirmed(item, di, which));
        builder.setNegativeButton(R.string.a6l, null);
        builder.setOnCancelListener(di -> onDeleteCancelled(di));
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(82301);
    }

    /**
     * With returnType 1 the pick is posted as a NamedItem instead of submitted, and no loading
     * view is shown.
     */
    private void onDeleteConfirmed(TaskItem item, DialogInterface di, int which) {
        MethodBeat.i(82314);
        if (returnType == 1) {
            EventBus.getDefault().post(new NamedItem(eventTag, item));
            MethodBeat.o(82314);
            return;
        }
        presenter.showCreateResult(groupId, item.scheduleType, item.scheduleId, mode, parentId);
        showLoading();
        MethodBeat.o(82314);
    }

    private void onDeleteCancelled(DialogInterface di) {
        MethodBeat.i(82313);
        if (getActivity() instanceof SubTaskListActivity) {
            ((SubTaskListActivity) getActivity()).refreshState();
        }
        MethodBeat.o(82313);
    }

    void updateEmptyState() {
        MethodBeat.i(82302);
        mEmptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        mRefreshLayout.setRefreshing(false);
        MethodBeat.o(82302);
    }

    @Override
    public void showSubtasks(TaskListModel taskListModel) {
        MethodBeat.i(82303);
        // The adapter receives the count from before this page is added.
        adapter.setLoadedCount(loadedCount);
        // Offset 0 means a fresh load, so old items and the running count are discarded first.
        if (loadedOffset == 0) {
            adapter.clearItems();
            loadedCount = 0;
        }
        loadedCount += taskListModel.actualDataCount;
        adapter.addItems(taskListModel.taskList);

        // The footer stays available while fewer items are loaded than the server total, e.g. 20
        // of 45 shows it, 45 of 45 hides it.
        if (loadedCount < taskListModel.count) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

        hideLoading();
        updateEmptyState();

        if (getActivity() instanceof SubTaskListActivity) {
            ((SubTaskListActivity) getActivity()).refreshState();
        }
        MethodBeat.o(82303);
    }

    @Override
    public void showSubtask(TaskResult result) {
        MethodBeat.i(82304);
        ToastUtils.show(getActivity(), result.getMessage());
        updateEmptyState();
        hideLoading();
        MethodBeat.o(82304);
    }

    @Override
    public void addMember(TaskResult taskResult) {
        MethodBeat.i(82305);
        EventBus.getDefault().post(new ToggleEvent());
        ToastUtils.showResString(this.getActivity(), R.string.cx5, new Object[]{});
        hideLoading();
        // Success closes the hosting activity after notifying listeners with a ToggleEvent.
        this.getActivity().finish();
        MethodBeat.o(82305);
    }

    @Override
    public void removeMember(TaskResult taskResult) {
        MethodBeat.i(82306);
        ToastUtils.showErrorWithCode(this.getActivity(), groupId, taskResult.getCode(), taskResult.getMessage());
        hideLoading();
        MethodBeat.o(82306);
    }

    @Override
    TaskLoadView createModel() {
        return this;
    }

    @Override
    protected void loadData(View contentView) {
        MethodBeat.i(82307);
        reloadTasks();
        MethodBeat.o(82307);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(82308);
        mLoading.setVisibility(View.VISIBLE);
        MethodBeat.o(82308);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(82309);
        mLoading.setVisibility(View.GONE);
        MethodBeat.o(82309);
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(82310);
        FragmentActivity activity = this.getActivity();
        MethodBeat.o(82310);
        return activity;
    }

    /**
     * Unregisters from the event bus to match the registration in onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        MethodBeat.i(82311);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(82311);
    }

    /**
     * Any NamedItem, including one this fragment posted, closes the activity unless it is already
     * finishing.
     */
    public void onEventMainThread(NamedItem namedItem) {
        MethodBeat.i(82312);
        if (getActivity() != null && !getActivity().isFinishing()) {
            this.getActivity().finish();
        }
        MethodBeat.o(82312);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
}
