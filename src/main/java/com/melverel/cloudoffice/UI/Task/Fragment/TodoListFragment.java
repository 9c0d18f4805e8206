package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.DraftEvent;
import com.melverel.cloudoffice.UI.Task.event.EditEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleInfo;
import com.melverel.cloudoffice.UI.Task.event.ScheduleRequest;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.TagCountEvent;
import com.melverel.cloudoffice.UI.Task.event.TagRefreshEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskOperationView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskActionListener;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskListPresenter3;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * List of tasks, reports or applies for the current group, chosen by fragmentType; it pages by
 * item offset and updates tab counts over the event bus.
 */
public class TodoListFragment extends BaseBackFragment
        implements TaskOperationView {

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(android.R.id.empty)
    CommonEmptyView mEmptyView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    /**
     * Read from the "type" argument in onCreate; it also becomes typeValue and picks which tag id
     * count and refresh events carry.
     */
    public int fragmentType = 1; // 1: task, 2: report, 3: apply

    TaskActionListener presenter;
    TaskListAdapter adapter;
    TaskItem selectedItem;

    String filterId;
    String groupId;
    private String extraFilter;
    /**
     * Zero means a fresh load that clears the adapter in showOperation; any other value is the
     * adapter count, so the next page appends.
     */
    int pageOffset = 0;
    String status = "1";
    String typeValue = "0";
    String keyword = "";
    String tagId = "";
    String sortOrder = "";
    int sortType = -1;
    int sortField = -1;
    /**
     * Stays null in this class but is still passed both to the presenter and to the details
     * screen.
     */
    String tagFilter = null;

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(83252);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(83252);
        return activity;
    }

    @Override
    public Activity getOperationActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(83228);
        super.onCreate(savedInstanceState);
        // Without arguments the fragment stays on type 1.
        if (getArguments() != null) {
            fragmentType = getArguments().getInt("type", 1);
        }
        MethodBeat.o(83228);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(83229);
        super.onDestroyView();
        // Unregisters here while registration happens in onActivityCreated, so a view recreated on
        // the same fragment registers again.
        EventBusUtil.unregister(this);
        MethodBeat.o(83229);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w7;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83230);
        super.onActivityCreated(savedInstanceState);
        // Registered before the list is set up, so an event arriving early can reach handlers that
        // use adapter while it is still null.
        EventBusUtil.register(this);

        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        presenter = new TaskListPresenter3(this);
        // groupId is read again after the presenter is built; both reads take the same current
        // user code.
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        initListView();

        // The first load runs only after initListView, since reloadList reads adapter.getCount()
        // when offline.
        reloadList();
        MethodBeat.o(83230);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(83231);
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before the fragment is attached; with no activity there
        // is nothing to refresh.
        Activity activity = getActivity();
        if (activity == null) {
            MethodBeat.o(83231);
            return;
        }
        if(isVisibleToUser){
            Optional.ofNullable(mRefreshLayout)
                    .ifPresent(this::postRefresh);
        }
        MethodBeat.o(83231);
    }

    private void postRefresh(SwipeRefreshLayout layout) {
        MethodBeat.i(83256);
        // The 200 ms delay lets the layout settle before refreshing starts.
        layout.postDelayed(this::startRefresh,200);
        MethodBeat.o(83256);
    }

    private void startRefresh() {
        MethodBeat.i(83257);
        resetGroupListShowing();
        MethodBeat.o(83257);
    }

    private void loadTasks() {
        MethodBeat.i(83232);
        // The request type is always the fragment type as a string, for example type 2 sends "2".
        typeValue = String.valueOf(fragmentType);
        Optional.ofNullable(presenter)
                .ifPresent(this::fetchTasks);
        MethodBeat.o(83232);
    }

    private void fetchTasks(TaskActionListener taskActionListener) {
        MethodBeat.i(83255);
        taskActionListener.onTaskPosted(groupId, tagFilter, filterId, status, typeValue, sortType, sortField, extraFilter,
                pageOffset, keyword, tagId, sortOrder);
        MethodBeat.o(83255);
    }

    public void onEventMainThread(ScheduleEvent event) {
        MethodBeat.i(83233);
        if (fragmentType == 2) {
            // Only the report list reacts; the 400 ms delay shows the refresh spinner after that
            // point.
            PtrUtil.setRefreshingDelayed(true, mRefreshLayout, 400L);
        }
        MethodBeat.o(83233);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(83234);
        // A switch of account arriving while the activity finishes is ignored, so no request
        // starts for a screen that is closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(83234);
            return;
        }
        groupId = event.getAccount().getGroupId();
        reloadList();
        MethodBeat.o(83234);
    }

    void resetGroupListShowing() {
        MethodBeat.i(83235);
        // Only shows the spinner; the actual load comes from the PtrHandler, which calls
        // reloadList.
        Optional.ofNullable(mRefreshLayout)
                .ifPresent(TodoListFragment::setRefreshingState);
        MethodBeat.o(83235);
    }

    private static void setRefreshingState(SwipeRefreshLayout layout) {
        MethodBeat.i(83254);
        layout.setRefreshing(true);
        MethodBeat.o(83254);
    }

    void reloadList() {
        MethodBeat.i(83236);
        // Offline with items already shown keeps them and toasts; offline with an empty list shows
        // the no-network empty view. In both cases the spinner is stopped.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setIcon(R.mipmap.zj);
                mEmptyView.setText(R.string.b1p);
            }
            mRefreshLayout.refreshComplete();
            MethodBeat.o(83236);
            return;
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // Resetting to 0 makes showOperation replace the list rather than append.
        this.pageOffset = 0;
        loadTasks();
        MethodBeat.o(83236);
    }

    void loadMore() {
        MethodBeat.i(83237);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(83237);
            return;
        }
        // The offset is the number of rows already loaded, so after 20 rows the next request
        // starts at 20.
        pageOffset = adapter.getCount();
        loadTasks();
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(83237);
    }

    void initListView() {
        MethodBeat.i(83238);
        autoScrollBackLayout.setup();
        adapter = new TaskListAdapter(getActivity());
        mListView.setAdapter(adapter);
        //add hide footerview
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadMore);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(82184);
                reloadList();
                MethodBeat.o(82184);
            }
        });

        // let through at most one item click per 800 ms
        OperatorThrottleFirst<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent> clickEventHandler = new OperatorThrottleFirst<>(
                800, TimeUnit.MILLISECONDS, Schedulers.computation());

        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(mListView)
                .lift(clickEventHandler)
                .subscribe(this::onListEvent);
        MethodBeat.o(83238);
    }

    private void onListEvent(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {
        MethodBeat.i(83253);
        onItemClick(event.position());
        MethodBeat.o(83253);
    }

    public void onItemClick(int position) {
        MethodBeat.i(83239);
        if (mListView == null || adapter == null) {
            MethodBeat.o(83239);
            return;
        }
        // Header rows shift positions; with 1 header, a click at 3 maps to adapter index 2. Clicks
        // on the footer land past the count and are dropped.
        int mPosition = position - mListView.getHeaderViewsCount();
        if (mPosition >= adapter.getCount()) {
            MethodBeat.o(83239);
            return;
        }
        selectedItem = adapter.getItem(mPosition);//位置为选中的item,从0开始计算点击的位置
        // Divider rows are not tasks and do not open details.
        if (selectedItem.isDivider) {
            MethodBeat.o(83239);
            return;
        }

        TaskDetailsActivity.launch(getActivity(), selectedItem, tagFilter);
        MethodBeat.o(83239);
    }

    @Override
    public void initData() {
        MethodBeat.i(83240);
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
        if (mListView != null && getActivity() != null && !getActivity().isFinishing()) {
            ThemeDrawableUtils.applyScrollbarThumb(this.getActivity(), mListView);
        }
        MethodBeat.o(83240);
    }

    @Override
    public void showOperation(TaskListModel taskModel) {
        MethodBeat.i(83241);
        //得到新的列表情况，清除
        if (pageOffset == 0) {
            adapter.clearItems();
            ListScrollHelper.scrollListToPosition(mListView, 0);

            // A non-task list with no results still posts a zero count; the tag id comes from the
            // type.
            if (fragmentType != 1 && taskModel.count == 0) {
                if (fragmentType == 2) {
                    EventBusUtil.post(new TagCountEvent(R.id.tag_report, taskModel.count));
                } else if (fragmentType == 3) {
                    EventBusUtil.post(new TagCountEvent(R.id.tag_apply, taskModel.count));
                }
            } else {
                // A type other than 1 to 3 posts with tag id 0.
                int tagCountEventId = 0;
                if (fragmentType == 1) {
                    tagCountEventId = R.id.tag_task;
                } else if (fragmentType == 2) {
                    tagCountEventId = R.id.tag_report;
                } else if (fragmentType == 3) {
                    tagCountEventId = R.id.tag_apply;
                }
                EventBusUtil.post(new TagCountEvent(tagCountEventId, taskModel.count));
            }
            // Defaults to the task tag when the type is unknown.
            int tagRefreshEventId = R.id.tag_task;
            if (fragmentType == 1) {
                tagRefreshEventId = R.id.tag_task;
            } else if (fragmentType == 2) {
                tagRefreshEventId = R.id.tag_report;
            } else if (fragmentType == 3) {
                tagRefreshEventId = R.id.tag_apply;
            }
            EventBusUtil.post(new TagRefreshEvent(tagRefreshEventId, groupId, false));
        }
        adapter.addItems(taskModel.taskList);
        // The footer stays available only while fewer rows are loaded than the server total, for
        // example 20 of 35.
        if (adapter.getCount() < taskModel.count) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyView();
        MethodBeat.o(83241);
    }

    @Override
    public void showTask(TaskResult taskResult) {
        MethodBeat.i(83242);
        updateEmptyView();
        MethodBeat.o(83242);
    }

    void updateEmptyView() {
        MethodBeat.i(83243);
        if (adapter.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(R.string.d1g);
            mEmptyView.setIcon(R.mipmap.gn);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // Every path that ends a load stops the spinner here.
        mRefreshLayout.refreshComplete();
        MethodBeat.o(83243);
    }

    public void onEventMainThread(DraftEvent event) {
        MethodBeat.i(83244);
        // Drafts are appended with no offset or count update.
        adapter.addAll(event.schedule);
        MethodBeat.o(83244);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(83245);
        if (event.getSchedule() == null) {
            MethodBeat.o(83245);
            return;
        }
        TaskDetail detail = event.getSchedule();
        // When the event matches the item last opened by id and type, that instance is updated
        // directly; otherwise the adapter looks the item up.
        if (selectedItem != null && detail.schId.equals(selectedItem.scheduleId)
                && detail.scheduleType == selectedItem.scheduleType) {
            adapter.updateStatus(selectedItem, detail.status);
        } else {
            adapter.updateItemStatus(detail);
        }
        MethodBeat.o(83245);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(83246);
        // A true flag means the network came back and triggers a reload; false repeats the offline
        // handling of reloadList without stopping the spinner.
        if (event.getFlag()) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            if (adapter != null) {
                reloadList();
            }
        } else {
            if (adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setIcon(R.mipmap.zj);
                mEmptyView.setText(R.string.b1p);
            }
        }
        MethodBeat.o(83246);
    }

    public void onEventMainThread(StateEvent event) {
        MethodBeat.i(83247);
        // Waits 1300 ms on the main thread, then shows the refresh spinner; errors and completion
        // are ignored.
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        MethodBeat.i(81783);
                        resetGroupListShowing();
                        MethodBeat.o(81783);

                    }
                });
        MethodBeat.o(83247);
    }

    public void onEventMainThread(EditEvent event) {
        MethodBeat.i(83248);
        if (event.getSchedule() == null) {
            MethodBeat.o(83248);
            return;
        }
        TaskDetail detail = event.getSchedule();
        if (selectedItem != null && detail.schId.equals(selectedItem.scheduleId) && detail.scheduleType == selectedItem.scheduleType) {
            selectedItem.setSubject(detail.subject);
            adapter.refreshItem(selectedItem);
        } else {
            adapter.updateSubject(detail);
        }
        MethodBeat.o(83248);
    }

    public void onEventMainThread(ScheduleInfo event) {
        MethodBeat.i(83249);
        // The tab count drops by one only when a row was really removed; the empty view is
        // refreshed either way.
        if (adapter.removeItem(event.getSchedule())) {
            if (fragmentType == 2) {
                EventBusUtil.post(new TagCountEvent(R.id.tag_report, -1));
            } else if (fragmentType == 3) {
                EventBusUtil.post(new TagCountEvent(R.id.tag_apply, -1));
            } else if (fragmentType == 1) {
                EventBusUtil.post(new TagCountEvent(R.id.tag_task, -1));
            }
        }
        updateEmptyView();
        MethodBeat.o(83249);
    }

    public void onEventMainThread(ScheduleRequest event) {
        MethodBeat.i(83250);
        // Same delayed spinner as for StateEvent.
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        MethodBeat.i(82175);
                        resetGroupListShowing();
                        MethodBeat.o(82175);
                    }
                });
        MethodBeat.o(83250);
    }

    public void onEventMainThread(ConfigEvent configEvent) {
        MethodBeat.i(83251);
        if (configEvent.isEnabled() && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
        MethodBeat.o(83251);
    }

    @Override
    public void completeTask(TaskResult taskResult) {

    }

    @Override
    public void deleteTask(TaskResult taskResult) {

    }

    @Override
    public void archiveTask(TaskResult taskResult) {

    }

    @Override
    public void restoreTask(TaskResult taskResult) {

    }
}
