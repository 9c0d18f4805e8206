package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.data.DetailApi;
import com.melverel.cloudoffice.UI.Attend.data.DetailProvider;
import com.melverel.cloudoffice.UI.Attend.model.TaskResponse;
import com.melverel.cloudoffice.UI.Attend.presenter.SettingsContract;
import com.melverel.cloudoffice.UI.Attend.presenter.SettingsPresenter;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.Task.event.DraftEvent;
import com.melverel.cloudoffice.UI.Task.event.EditEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleRequest;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * List of attendance-related tasks for the current account, kept in step with task events posted
 * while it is shown.
 */
public class AttendApplyPagerFragment extends AttendBaseFragment implements SettingsContract.View2 {
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listViewExtensionFooter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TaskListAdapter adapter;
    TaskItem selectedTask;
    SettingsContract.Presenter presenter;
    DetailApi model;
    boolean needsRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.qp;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69865);
        super.onActivityCreated(savedInstanceState);
        model = new DetailProvider(getContext());
        // the presenter hands itself back through setPresenter
        new SettingsPresenter(this, model);
        // Loads the first page before the adapter exists; showData skips filling while adapter is
        // null.
        presenter.loadDetail(getGid(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());

        adapter = new TaskListAdapter(getActivity());
        listViewExtensionFooter.setAdapter(adapter);
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setOnRefreshListener(() -> reloadTasks());

        // Clicks are throttled to one per 800 ms so a quick double tap opens only one detail
        // screen.
        OperatorThrottleFirst<AdapterViewItemClickEvent> throttle = new OperatorThrottleFirst<>(800L, TimeUnit.MILLISECONDS, Schedulers.computation());
        RxAdapterView.itemClickEvents(listViewExtensionFooter).lift(throttle).subscribe(event -> onItemClickEvent(event));
        MethodBeat.o(69865);
    }

    private void onItemClickEvent(AdapterViewItemClickEvent event) {
        MethodBeat.i(69878);
        openTaskAt(event.position());
        MethodBeat.o(69878);
    }

    public void openTaskAt(int position) {
        MethodBeat.i(69866);
        if (listViewExtensionFooter == null || adapter == null) {
            MethodBeat.o(69866);
            return;
        }
        // Click positions include list headers; they are subtracted before indexing the adapter,
        // and a footer position past the end is ignored.
        position -= listViewExtensionFooter.getHeaderViewsCount();
        if (position >= adapter.getCount()) {
            MethodBeat.o(69866);
            return;
        }
        selectedTask = adapter.getItem(position);
        // Divider rows are not tasks and do not open anything.
        if (selectedTask.isDivider) {
            MethodBeat.o(69866);
            return;
        }
        TaskDetailsActivity.start(getActivity(), selectedTask);
        MethodBeat.o(69866);
    }

    public void onEventMainThread(AccountRef accountRef) {
        MethodBeat.i(69867);
        reloadTasks();
        showLoading();
        MethodBeat.o(69867);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(69868);
        // When the flag is false the list reloads only if it is empty or has no adapter yet.
        if (!flagEvent.getFlag() && adapter != null && !adapter.isEmpty()) {
            MethodBeat.o(69868);
            return;
        }
        reloadTasks();
        MethodBeat.o(69868);
    }

    public void onEventMainThread(StateEvent event) {
        MethodBeat.i(69869);
        PtrUtil.autoRefresh(true, swipeRefreshLayout);
        MethodBeat.o(69869);
    }

    public void onEventMainThread(ScheduleRequest event) {
        MethodBeat.i(69870);
        adapter.removeItem(event.getSchedule());
        MethodBeat.o(69870);
    }

    public void onEventMainThread(DraftEvent event) {
        // Only sets the flag; nothing in this class reads it.
        needsRefresh = true;
    }

    public void onEventMainThread(DetailEvent detailEvent) {
        MethodBeat.i(69871);
        if (detailEvent.getSchedule() == null) {
            MethodBeat.o(69871);
            return;
        }
        TaskDetail task = detailEvent.getSchedule();
        // If the event is for the task last opened from this list, that item is updated in place;
        // otherwise the adapter finds the task by itself.
        if (selectedTask != null && task.schId.equals(selectedTask.scheduleId)
                && task.scheduleType == selectedTask.scheduleType) {
            adapter.updateStatus(selectedTask, task.status);
        } else {
            adapter.updateItemStatus(task);
        }
        MethodBeat.o(69871);
    }

    public void onEventMainThread(EditEvent editEvent) {
        MethodBeat.i(69872);
        if (editEvent.getSchedule() == null) {
            MethodBeat.o(69872);
            return;
        }
        TaskDetail task = editEvent.getSchedule();
        if (selectedTask != null && task.schId.equals(selectedTask.scheduleId)
                && task.scheduleType == selectedTask.scheduleType) {
            selectedTask.setSubject(task.subject);
            adapter.refreshItem(selectedTask);
        } else {
            adapter.updateSubject(task);
        }
        MethodBeat.o(69872);
    }

    public void onEventMainThread(ScheduleEvent event) {
        MethodBeat.i(69873);
        // The refresh is started 400 ms later instead of at once.
        PtrUtil.autoRefreshDelayed(true, swipeRefreshLayout, 400L);
        MethodBeat.o(69873);
    }

    private void reloadTasks() {
        MethodBeat.i(69874);
        presenter.loadDetail(getGid(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
        MethodBeat.o(69874);
    }

    @Override
    public void onLoadSuccess(TaskResponse taskResponse) {
        MethodBeat.i(69875);
        showData(taskResponse);
        MethodBeat.o(69875);
    }

    private void showData(TaskResponse taskResponse) {
        MethodBeat.i(69876);
        // A full load replaces every item; onLoadFailed below adds what a failed reply carries
        // without clearing the list.
        swipeRefreshLayout.finishRefresh();
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItems(taskResponse.getTask().taskList);
        }
        MethodBeat.o(69876);
    }

    @Override
    public void onLoadFailed(TaskResponse taskResponse) {
        MethodBeat.i(69877);
        swipeRefreshLayout.finishRefresh();
        if (adapter != null) {
            adapter.addItems(taskResponse.getTask().taskList);
        }
        MethodBeat.o(69877);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (SettingsContract.Presenter) presenter;
    }
}
