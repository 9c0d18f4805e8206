package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.OperateRecordActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RecycleManagerActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.RecycleTaskAdapter;
import com.melverel.cloudoffice.UI.Me.event.LoginEvent;
import com.melverel.cloudoffice.UI.Me.event.TaskFilter;
import com.melverel.cloudoffice.UI.Me.presenter.MeDataPresenter;
import com.melverel.cloudoffice.UI.Me.view2.TaskDetailView;
import com.melverel.cloudoffice.UI.Me.view2.TaskView;
import com.melverel.cloudoffice.UI.Message.Fragment.AdminOperationSelectTimeFragment;
import com.melverel.cloudoffice.UI.Message.view.ListDialog;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailDelManagerActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.OptionEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rx.OperatorThrottleFirst;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * 回收站任务列表
 */


public class RecycleTaskListFragment extends AbsRecycleFragment implements View.OnClickListener,TaskView, TaskDetailView {
    @BindView(R.id.category_choose_layout)
    LinearLayout categoryChooseLayout;
    @BindView(R.id.category_time_layout)
    LinearLayout categoryTimeLayout;
    @BindView(R.id.category_type_layout)
    LinearLayout categoryTypeLayout;
    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.empty_task_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list_recycle_task_list)
    ListViewExtensionFooter mListView;
    RecycleTaskAdapter taskAdapter;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_list_number)
    TextView tvListNumber;
    @BindView(R.id.category_choose)
    TextView mMemberChooseTv;
    @BindView(R.id.category_time)
    TextView categoryTime;
    @BindView(R.id.category_type)
    TextView categoryType;
    LoadDialog loadDialog;
    TaskItem selectedTask;
    int pageOffset = 0;
    String keyword = null;
    private final int pageSize = 20;
    private int taskCount;
    private UserListResult taskParams;

    @BindView(R.id.layout_bg_choose)
    SearchTabUILinearLayout layoutBgChoose;
    @BindView(R.id.layout_bg_time)
    SearchTabUILinearLayout layoutBgTime;
    @BindView(R.id.layout_bg_type)
    SearchTabUILinearLayout layoutBgType;
    private ContactSelection selectedContactEvent = null;
    private AdminOperationSelectTimeFragment.TimeFilter timeFilter;
    private RecycleFilterTypeFragment.FilterType typeFilter;

    protected String memberId;
    private String gid;
    private boolean isAllTime = true;

    /**
     * The group id goes into the fragment arguments under "gid" so that it is kept when the system
     * recreates the fragment.
     */
    public static RecycleTaskListFragment newInstance(String gid) {
        MethodBeat.i(77414);
        RecycleTaskListFragment fragment = new RecycleTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        MethodBeat.o(77414);
        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77415);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The group whose recycle bin is shown, as passed to newInstance.
        gid = getArguments() != null ? getArguments().getString("gid") : null;
        MethodBeat.o(77415);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77416);
        super.onActivityCreated(savedInstanceState);

        // Registers for EventBus events. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        taskAdapter = new RecycleTaskAdapter(getActivity());
        // Adapter item actions reuse the same handler as list clicks.
        taskAdapter.setActionListener(this::onItemClick);

        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadNextPage);
        mListView.setAdapter(taskAdapter);
        mListView.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.aic, mListView, false));

        // Ignore item clicks that follow each other within 800 ms
        OperatorThrottleFirst<AdapterViewItemClickEvent> operatorThrottleFirst = new OperatorThrottleFirst<>(800L, TimeUnit.MILLISECONDS, Schedulers.computation());
        // List item clicks go through the 800 ms throttle before reaching onItemClick.
        RxAdapterView.itemClickEvents(mListView).lift(operatorThrottleFirst).subscribe(viewClickEvent -> {
            onClickEvent(viewClickEvent);
        });

        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(77939);
                reloadFirstPage();
                MethodBeat.o(77939);
            }
        });
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }
        // Both filters must exist before reloadFirstPage, which reads typeFilter without a null
        // check. The time filter falls back to 0 bounds when null.
        timeFilter = new AdminOperationSelectTimeFragment.TimeFilter();
        typeFilter = new RecycleFilterTypeFragment.FilterType(getString(R.string.cyq));
        reloadFirstPage();

        showLoading();

        bindClickListeners();
        loadInitialData();
        MethodBeat.o(77416);
    }

    private void onClickEvent(AdapterViewItemClickEvent event) {
        MethodBeat.i(77466);
        onItemClick(event.position());
        MethodBeat.o(77466);
    }

    private void loadInitialData() {
        MethodBeat.i(77417);
        ((MeDataPresenter) this.presenter).loadTaskStats(2);
        MethodBeat.o(77417);
    }
    protected void bindClickListeners() {
        MethodBeat.i(77418);
        //成员选择
        categoryChooseLayout.setOnClickListener(this);
        //时间选择
        categoryTimeLayout.setOnClickListener(this);
        //类型选择
        categoryTypeLayout.setOnClickListener(this);
        MethodBeat.o(77418);
    }

    private void reloadFirstPage() {
        MethodBeat.i(77419);
        // Resetting the offset makes onTaskListLoaded replace the list rather than append to it.
        pageOffset = 0;
        ((MeDataPresenter) this.presenter).loadTaskList(gid, pageOffset, pageSize, keyword, memberId, timeFilter != null ? timeFilter.getStartTime() : 0,
                timeFilter != null ? timeFilter.getEndTime() : 0, typeFilter.getType());
        MethodBeat.o(77419);
    }

    /**
     * The pageSize parameter shadows the field, so one request can fetch more than the normal 20
     * rows.
     */
    private void reloadWithPageSize(int pageSize) {
        MethodBeat.i(77420);
        pageOffset = 0;
        if (this.presenter != null) {
            showLoading();
            ((MeDataPresenter) this.presenter).loadTaskList(gid, pageOffset, pageSize, keyword, memberId,
                    timeFilter != null ? timeFilter.getStartTime() : 0,
                    timeFilter != null ? timeFilter.getEndTime() : 0, typeFilter.getType());
        }

        MethodBeat.o(77420);
    }

    private void loadNextPage() {
        MethodBeat.i(77421);
        ((MeDataPresenter) this.presenter).loadTaskList(gid, pageOffset, pageSize, keyword, memberId, timeFilter != null ? timeFilter.getStartTime() : 0,
                timeFilter != null ? timeFilter.getEndTime() : 0, typeFilter.getType());
        // The footer shows loading until onTaskListLoaded sets its next state.
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(77421);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(77422);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.show();
        MethodBeat.o(77422);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(77423);
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        MethodBeat.o(77423);
    }

    /**
     * The order of the option items fixes the dialog positions. 0 opens the record, 1 restores and
     * 2 deletes.
     */
    public void showTaskActions(final TaskItem task) {
        MethodBeat.i(77424);
        // selectedTask must be set before restore or delete runs, because the error callbacks read
        // its gid.
        selectedTask = task;
        final String[] items = {
                getActivity().getResources().getString(R.string.av9),
                getActivity().getResources().getString(R.string.cna),
                getActivity().getResources().getString(R.string.au7)};

        AlertDialog dialog = new ListDialog.ListDialogBuilder(getActivity()).setItems(items, (dialog1, position) -> {
            MethodBeat.i(77465);
            switch (position) {
                case 0:
                    openOperateRecord(task);
                    break;
                case 1:
                    confirmRestore(task);
                    break;
                case 2:
                    confirmDelete(task);
                    break;
                default:
                    break;
            }
            MethodBeat.o(77465);
        }).setNegativeButton(R.string.a6l, null).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(77424);
    }

    private void openMemberPicker() {
        MethodBeat.i(77425);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77425);
            return;
        }

        InterOrganizationTaskAnotherActivity.startWithOptions(getActivity(), getString(R.string.a9q), "RecycleTaskListFragment",
                getSelectedMembers(taskParams), !TextUtils.isEmpty(memberId));

        MethodBeat.o(77425);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(77426);
        // ContactSelection events are broadcast. Only those carrying the sign this fragment passed
        // when launching the picker are handled here.
        if (!"RecycleTaskListFragment".equalsIgnoreCase(event.sign)) {
            MethodBeat.o(77426);
            return;
        }
        this.selectedContactEvent = event;
        // An empty or null selection clears the member filter to "", resets the member tab to its
        // default look and reloads.
        if (event.getContacts() == null || event.getContacts().isEmpty()) {
            memberId = "";
            mMemberChooseTv.setText(R.string.cyk);
            mMemberChooseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nk));
            updateFilterStateDefault(layoutBgChoose, categoryChooseLayout, mMemberChooseTv, ivChoose);
            reloadFirstPage();
            MethodBeat.o(77426);
            return;
        }

        event.deselectFiltered();
        List<CloudContact> cloudContacts = event.getContacts();
        if (cloudContacts != null && !cloudContacts.isEmpty()) {
            // The member filter holds a single user, so only the first selected contact is used.
            onContactSelected(cloudContacts.get(0));
        }
        MethodBeat.o(77426);
    }

    private void onContactSelected(CloudContact event) {
        MethodBeat.i(77427);
        if (event == null) {
            MethodBeat.o(77427);
            return;
        }

        memberId = event.getUserId();
        // The stored selection is rebuilt to hold just that one contact.
        selectedContactEvent = new ContactSelection();
        selectedContactEvent.select(event);
        mMemberChooseTv.setText(event.getUserName());
        mMemberChooseTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        updateFilterState(layoutBgChoose, categoryChooseLayout, mMemberChooseTv, ivChoose, true, false, false);
        reloadFirstPage();
        MethodBeat.o(77427);
    }

    private void updateFilterState(SearchTabUILinearLayout layoutBg, LinearLayout layout, TextView text, ImageView iv, boolean activated, boolean isOpenDrawer, boolean animUp) {
        MethodBeat.i(77428);
        if (getActivity() instanceof RecycleManagerActivity) {
            ((RecycleManagerActivity) getActivity()).updateTabState(layoutBg, layout, text, iv, activated, isOpenDrawer, animUp);
        }
        MethodBeat.o(77428);
    }

    public void updateFilterStateDefault(SearchTabUILinearLayout layoutBg, LinearLayout layout, TextView text, ImageView iv) {
        MethodBeat.i(77429);
        if (getActivity() instanceof RecycleManagerActivity) {
            ((RecycleManagerActivity) getActivity()).resetTabState(layoutBg, layout, text, iv);
        }
        MethodBeat.o(77429);
    }

    private void openOperateRecord(TaskItem task) {
        MethodBeat.i(77430);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(77430);
            return;
        }
        OperateRecordActivity.start(getActivity(), task.scheduleId, task.scheduleType, task.del_uid);
        MethodBeat.o(77430);
    }

    void confirmDelete(final TaskItem task) {
        MethodBeat.i(77431);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.j3);
        builder.setMessage(getString(R.string.c87) + "\n" + getString(R.string.afq));
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.au7, (dialog, which) -> {
            MethodBeat.i(77464);
            ((MeDataPresenter) this.presenter).loadTaskMember(task.gid, task.scheduleId, task.scheduleType);
            showLoading();
            MethodBeat.o(77464);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(77431);
    }

    void confirmRestore(final TaskItem task) {
        MethodBeat.i(77432);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.c8_);
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.co5, (dialog, which) -> {
            MethodBeat.i(77463);
            ((MeDataPresenter) this.presenter).loadTaskDetail(task.gid, task.scheduleId, task.scheduleType);
            showLoading();
            MethodBeat.o(77463);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(77432);
    }

    public void searchTasks(String keyword, boolean isTag) {
        MethodBeat.i(77433);
        ((MeDataPresenter) this.presenter).loadTaskItem(gid, keyword, isTag);
        showLoading();
        MethodBeat.o(77433);
    }

    public void onItemClick(int index) {
        MethodBeat.i(77434);
        if (mListView == null || taskAdapter == null) {
            MethodBeat.o(77434);
            return;
        }
        // List positions include header views, so they are shifted to adapter indexes before
        // lookup.
        index = index - mListView.getHeaderViewsCount();
        // Positions past the adapter, such as the added footer view, are ignored.
        if (index >= taskAdapter.getCount()) {
            MethodBeat.o(77434);
            return;
        }
        selectedTask = taskAdapter.getItem(index);
        // Divider rows are not tasks and open nothing.
        if (selectedTask.isDivider) {
            MethodBeat.o(77434);
            return;
        }

        TaskDetailDelManagerActivity.launchRecycle(getActivity(),selectedTask);

        MethodBeat.o(77434);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(77435);
        MeDataPresenter meDataPresenter = new MeDataPresenter();
        MethodBeat.o(77435);
        return meDataPresenter;
    }

    @Override
    public void onTaskListLoaded(TaskListModel newItems) {
        MethodBeat.i(77436);
        // An offset of 0 means this result is a fresh first page, so it replaces the rows instead
        // of being appended to them.
        if (pageOffset == 0) {
            taskAdapter.clearItems();
        }
        taskAdapter.addItems(newItems.taskList);
        // The next page starts after the rows already shown. For example, once 20 rows are loaded,
        // loadNextPage asks for offset 20.
        pageOffset = taskAdapter.getCount();
        // The load-more footer stays available while fewer rows are loaded than the server total.
        // With 20 of 45 loaded it resets; with 45 of 45 it hides.
        if (taskAdapter.getCount() < newItems.count) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateTaskCount(newItems);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().invalidateOptionsMenu();
        }
        hideLoading();
        MethodBeat.o(77436);
    }
    private void updateTaskCount(TaskListModel newItems) {
        MethodBeat.i(77437);
        tvListNumber.setText(getString(R.string.czj, newItems.count));
        this.taskCount = newItems.count;

        // The count label's parent row is hidden whenever the list is empty, and the empty view is
        // shown in its place.
        View layoutNumber = (View) tvListNumber.getParent();
        // The pull-to-refresh spinner is stopped on every successful load, whether it came from a
        // pull or a filter change.
        mRefreshLayout.setRefreshing(false);
        if (taskAdapter.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            layoutNumber.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            layoutNumber.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(77437);
    }

    @Override
    public void onLoadError(TaskListModel result) {
        MethodBeat.i(77438);
        hideLoading();
        ToastUtils.showErrorWithCode(getActivity(), gid, result.code, result.message);
        // Failed loads stop the spinner too, so it cannot spin forever.
        mRefreshLayout.setRefreshing(false);
        MethodBeat.o(77438);
    }

    private void refreshEmptyView() {
        MethodBeat.i(77439);
        // The check skips work once the fragment is detached or its activity is finishing, because
        // the view calls below would fail then.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            MethodBeat.o(77439);
            return;
        }
        if (taskAdapter != null) {
            if (taskAdapter.isEmpty()) {
                // The options menu is rebuilt when the list becomes empty.
                getActivity().invalidateOptionsMenu();
            }
            mEmptyView.setVisibility(taskAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            ((View) tvListNumber.getParent()).setVisibility(!taskAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(77439);
    }

    @Override
    public void onDataUpdated(String key, boolean isTag) {
        MethodBeat.i(77440);
        // Tag keys are hashed with MD5 before searching, while plain keywords are sent as they
        // are.
        searchTasks(isTag ? Md5Util.md5(key) : key, isTag);
        MethodBeat.o(77440);
    }

    @Override
    public void onDeleteSuccess(TaskResult entity) {
        MethodBeat.i(77441);
        hideLoading();
        // After a delete, all loaded rows are cleared and the footer is hidden; no reload is
        // requested here.
        taskAdapter.clearItems();
        ((View) tvListNumber.getParent()).setVisibility(View.GONE);
        ToastUtils.showWithType(getActivity(), getString(R.string.adw), 1);
        refreshEmptyView();
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(77441);
    }

    @Override
    public void onDeleteError(TaskResult result) {
        MethodBeat.i(77442);
        hideLoading();
        ToastUtils.showWithType(getActivity(), result.getMessage(), 2);
        MethodBeat.o(77442);
    }

    @Override
    public void onOperationError(TaskResult result) {
        MethodBeat.i(77443);
        hideLoading();
        // This reads selectedTask.gid, so it needs a task selected by showTaskActions or
        // onItemClick.
        ToastUtils.showTaskError(getActivity(), selectedTask.gid, result);
        MethodBeat.o(77443);
    }

    @Override
    public void onRestoreSuccess(TaskResult entity) {
        MethodBeat.i(77444);
        if (autoScrollBackLayout != null) {
            // The reload is posted through the optional scroll-back layout, so it runs only when
            // that view is bound. It fires 200 ms after the success callback.
            autoScrollBackLayout.postDelayed(() -> reloadAfterRestore(), 200);
        }
        ToastUtils.showResString(getActivity(), R.string.adx);
        hideLoading();
        // Any dialog tagged "check_pwd_dialog" is dismissed with state loss allowed, because this
        // callback may arrive after the activity has saved its state.
        PaySlipSelectFragment fragment = (PaySlipSelectFragment) getActivity().getFragmentManager().findFragmentByTag("check_pwd_dialog");
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
        refreshEmptyView();
        MethodBeat.o(77444);
    }

    private void reloadAfterRestore() {
        MethodBeat.i(77462);
        if (taskAdapter != null) {
            // This reloads from offset 0 with a page size equal to the current row count. That way
            // the list keeps its length in one request: 40 rows shown means 40 requested.
            // onTaskListLoaded then sets pageOffset back to the new count.
            reloadWithPageSize(taskAdapter.getCount());
        }
        MethodBeat.o(77462);
    }

    @Override
    public void onVerifySuccess(TaskResult entity) {
        MethodBeat.i(77445);
        // Other screens get a StateEvent before the reload is scheduled, and an OptionEvent after
        // the password dialog is dismissed.
        EventBus.getDefault().post(new StateEvent());
        if (autoScrollBackLayout != null) {
            // As after a restore, the reload keeps the current row count. It is posted 1000 ms
            // later and only when the scroll-back layout is bound.
            autoScrollBackLayout.postDelayed(() -> reloadAfterVerify(), 1000);
        }
        ToastUtils.showResString(getActivity(), R.string.cnb);
        hideLoading();
        PaySlipSelectFragment fragment = (PaySlipSelectFragment) getActivity().getFragmentManager().findFragmentByTag("check_pwd_dialog");
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
        refreshEmptyView();
        EventBus.getDefault().post(new OptionEvent(true));
        MethodBeat.o(77445);
    }

    private void reloadAfterVerify() {
        MethodBeat.i(77461);
        if (taskAdapter != null) {
            reloadWithPageSize(taskAdapter.getCount());
        }
        MethodBeat.o(77461);
    }

    @Override
    public void onRestoreError(TaskResult result) {
        MethodBeat.i(77446);
        // This depends on selectedTask as well; a restore error with no selection would
        // dereference null.
        ToastUtils.showTaskError(getActivity(), selectedTask.gid, result);
        hideLoading();
        MethodBeat.o(77446);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(77447);
        FragmentActivity activity = getActivity();
        MethodBeat.o(77447);
        return activity;
    }

    public void onEventMainThread(TaskFilter event) {
        MethodBeat.i(77448);
        // When the event matches the selected task, the row is removed locally and the count label
        // drops by one, with no request. Otherwise a full first-page reload runs 400 ms later.
        if (event.matches(selectedTask)) {
            taskAdapter.removeItem(selectedTask);
            // The pre-decrement updates taskCount before it is formatted, so the label shows the
            // new total.
            tvListNumber.setText(getString(R.string.czj, --taskCount));
            refreshEmptyView();
        } else {
            mListView.postDelayed(() -> reloadIfActive(), 400);
        }
        MethodBeat.o(77448);
    }

    private void reloadIfActive() {
        MethodBeat.i(77460);
        // Dont reload if our activity goes out of the scene
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(77460);
            return;
        }

        reloadFirstPage();
        MethodBeat.o(77460);
    }

    public void onEventMainThread(TaskUpdateEvent event) {
        MethodBeat.i(77449);
        if (event.getSchedule() == null) {
            MethodBeat.o(77449);
            return;
        }

        final TaskDetail schedule = event.getSchedule();

        // Update current task item
        if (selectedTask != null && schedule.schId.equals(selectedTask.scheduleId)
                && schedule.scheduleType == selectedTask.scheduleType) {
            taskAdapter.updateStatus(selectedTask, schedule.status);
        } else {
            taskAdapter.updateItemStatus(schedule);
        }

        MethodBeat.o(77449);
    }

    public void onEventMainThread(LoginEvent event) {
        MethodBeat.i(77450);
        if (event != null) {
            refreshList();
        }
        MethodBeat.o(77450);
    }

    public void refreshList() {
        MethodBeat.i(77451);
        if (mListView != null && mRefreshLayout != null) {
            // Scrolls to the top before auto-refresh so the pull indicator is visible. The null
            // checks cover a LoginEvent arriving without a view.
            ListScrollHelper.scrollListToPosition(mListView, 0);
            PtrUtil.autoRefresh(true, mRefreshLayout);
        }
        MethodBeat.o(77451);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77452);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(77452);
    }

    @Override
    public int getTotalCount() {
        MethodBeat.i(77453);
        // Returns 0 before the adapter exists in onActivityCreated.
        if(taskAdapter==null){
            MethodBeat.o(77453);
            return 0;
        }
        int count = taskAdapter.getCount();
        MethodBeat.o(77453);
        return count;
    }
    @Override
    public void onClick(View view) {
        MethodBeat.i(77454);
        // Every filter tab needs a network connection, because each choice triggers a reload.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77454);
            return;
        }
        switch (view.getId()) {
            case R.id.category_choose_layout:
                hideFilters();
                openMemberPicker();
                break;
            case R.id.category_time_layout:
                // Both filter panels share one tag and one container. Tapping the tab of the panel
                // already open only closes it. Tapping the other tab closes the open panel and
                // shows the new one 200 ms later.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_task_filter_fragment");
                boolean showFilter = true;
                if (fragment != null) {
                    showFilter = !(fragment instanceof AdminOperationSelectTimeFragment);
                    hideFilters();
                }
                if (showFilter) {
                    categoryTimeLayout.postDelayed(() -> {
                        showTimeFilter();
                    }, 200);
                }
                break;
            case R.id.category_type_layout:
                // Same toggle rule as the time tab, applied to the type panel.
                Fragment typeFilter = getChildFragmentManager().findFragmentByTag("tag_task_filter_fragment");
                boolean showTypeFilter = true;
                if (typeFilter != null) {
                    showTypeFilter = !(typeFilter instanceof RecycleFilterTypeFragment);
                    hideFilters();
                }
                if (showTypeFilter) {
                    categoryTypeLayout.postDelayed(() -> {
                        showTypeFilter();
                    }, 200);
                }
                break;
        }
        MethodBeat.o(77454);
    }


    private void showTimeFilter() {
        MethodBeat.i(77455);
        vLine.setVisibility(View.GONE);
        Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_task_filter_fragment");
        if (fragment == null) {
            // A new time panel is created only when none is attached under the tag; otherwise the
            // attached one is reused.
            fragment = AdminOperationSelectTimeFragment.newInstance(timeFilter, new AdminOperationSelectTimeFragment.TimeFilterListener() {
                @Override
                public void onTimeSelected(AdminOperationSelectTimeFragment.TimeFilter timeFilter) {
                    MethodBeat.i(77795);
                    RecycleTaskListFragment.this.timeFilter = timeFilter;
                    isAllTime = timeFilter.isAllTime();
                    categoryTime.setText(RecycleTaskListFragment.this.timeFilter.getDisplayText());
                    hideFilters();
                    reloadFirstPage();
                    MethodBeat.o(77795);
                }

                @Override
                public void onDismiss() {
                    MethodBeat.i(77796);
                    hideFilters();
                    MethodBeat.o(77796);
                }
            });
        }
        // Using replace with the shared tag keeps at most one filter panel in fl_content. State
        // loss is allowed because this runs from a delayed post.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, "tag_task_filter_fragment").commitAllowingStateLoss();
        updateFilterState(layoutBgTime, categoryTimeLayout, categoryTime, ivTime, true, true, true);
        MethodBeat.o(77455);
    }

    private void showTypeFilter() {
        MethodBeat.i(77456);
        vLine.setVisibility(View.GONE);
        Fragment fragmentType = getChildFragmentManager().findFragmentByTag("tag_task_filter_fragment");
        if (fragmentType == null) {
            fragmentType = RecycleFilterTypeFragment.newInstance(typeFilter, false, new RecycleFilterTypeFragment.FilterListener() {
                @Override
                public void onFilterChanged(RecycleFilterTypeFragment.FilterType filter) {
                    MethodBeat.i(77997);
                    typeFilter = filter;
                    categoryType.setText(filter.getName());
                    hideFilters();
                    reloadFirstPage();
                    MethodBeat.o(77997);
                }

                @Override
                public void onDismiss() {
                    MethodBeat.i(77998);
                    hideFilters();
                    MethodBeat.o(77998);
                }
            });
        }
        // Same single-panel rule as the time filter.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragmentType, "tag_task_filter_fragment").commitAllowingStateLoss();
        updateFilterState(layoutBgType, categoryTypeLayout, categoryType, ivType, true, true, true);
        MethodBeat.o(77456);
    }

    private void hideFilters() {
        MethodBeat.i(77457);
        // The divider line is hidden while a panel is open and shown again here.
        vLine.setVisibility(View.VISIBLE);
        Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_task_filter_fragment");
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // The time tab stays highlighted while a range other than all time is chosen.
        if (isAllTime) {
            updateFilterStateDefault(layoutBgTime, categoryTimeLayout, categoryTime, ivTime);
        } else {
            updateFilterState(layoutBgTime, categoryTimeLayout, categoryTime, ivTime, true, false, false);
        }

        // Type 0 counts as the default and shows the tab unhighlighted; any other type keeps it
        // highlighted.
        if (typeFilter.getType() == 0) {
            updateFilterStateDefault(layoutBgType, categoryTypeLayout, categoryType, ivType);
        } else {
            updateFilterState(layoutBgType, categoryTypeLayout, categoryType, ivType, true, false, false);
        }

        MethodBeat.o(77457);
    }

    @Override
    public void onTaskStatsLoaded(UserListResult result) {
        this.taskParams = result;
    }

    @Override
    public void onTaskStatsFailed(UserListResult resultOrg) {
        MethodBeat.i(77458);
        hideLoading();
        if (!TextUtils.isEmpty(resultOrg.getMessage())) {
            ToastUtils.showWithType(getActivity(), resultOrg.getMessage(), 2);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(77458);
    }

    protected ArrayList<CrossGroupMember> getSelectedMembers(UserListResult result) {
        MethodBeat.i(77459);
        // Without loaded params the picker opens with an empty preselection, not null.
        if (result == null) {
            ArrayList<CrossGroupMember> temp = new ArrayList<>();
            MethodBeat.o(77459);
            return temp;
        }

        ArrayList<CrossGroupMember> members = result.toCrossGroupUsers();
        MethodBeat.o(77459);
        return members;

    }

    @Override
    public int getLayoutId() {
        return R.layout.v5;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }
}
