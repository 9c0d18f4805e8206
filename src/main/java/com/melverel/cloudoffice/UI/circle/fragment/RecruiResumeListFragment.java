package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Fragment.ResumeListFragment;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5Activity;
import com.melverel.cloudoffice.UI.circle.adapter.ResumeListAdapter2;
import com.melverel.cloudoffice.UI.circle.event.ToastEvent;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.TopicList;
import com.melverel.cloudoffice.UI.circle.presenter.JobContract;
import com.melverel.cloudoffice.UI.circle.presenter.ResumePresenter;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历夹
 *
 */
public class RecruiResumeListFragment extends ResumeListFragment implements ResumeListAdapter2.ResumeEventListener, JobContract.View {

    /**
     * Bound by the generated RecruiResumeListFragment_ViewBinding; null again after unbind.
     */
    @BindView(R.id.list)
    protected PinnedHeaderListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    protected ResumeListAdapter2 listAdapter;
    String groupId;
    /**
     * Despite the names, start, not pageIndex, is the value sent to the presenter; it counts the
     * resumes received so far.
     */
    public int pageIndex = 1;
    int start = 0;
    int loadCount = 20;
    protected int pageSize = 20;
    @BindView(R.id.empty)
    CommonEmptyView emptyView;

    ResumePresenter resumePresenter;
    private List<ResumeModel> resumeList = new ArrayList<>();
    /**
     * Set in loadPage and cleared by showTaskItem, showJobList and showMessage; while true,
     * further loadPage calls are dropped.
     */
    protected boolean loading = false;
    protected boolean refreshing = false;
    /**
     * Remembered on long press so that showCircleDetail can toast and flip the star of the same
     * resume once the server answers.
     */
    ResumeModel selectedResume;

    public RecruiResumeListFragment() {
        MethodBeat.i(87114);
        MethodBeat.o(87114);
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        MethodBeat.i(87137);
        Activity activity = super.getActivity();
        MethodBeat.o(87137);
        return activity;
    }

    /**
     * The gid argument is read in onActivityCreated; an empty or missing gid falls back to the
     * current user code.
     */
    public static RecruiResumeListFragment newInstance(int vipEdition, String gid) {
        MethodBeat.i(87115);
        RecruiResumeListFragment fragment = new RecruiResumeListFragment();

        Bundle args = new Bundle();
        args.putInt("type", vipEdition);
        args.putString("gid", gid);
        fragment.setArguments(args);

        MethodBeat.o(87115);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(87116);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onEventMainThread only receives ToastEvent
        // while registered.
        EventBusUtil.register(this);
        initPresenter();
        MethodBeat.o(87116);
    }

    protected void initPresenter() {
        MethodBeat.i(87117);
        resumePresenter = new ResumePresenter(this, 1, getActivity(), groupId);
        MethodBeat.o(87117);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87118);
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");
        }
        // An empty gid, as well as a missing one, is replaced by the current user's code.
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        // Sets up the list and its listeners only; it does not send a request itself.
        onLoadMore();
        MethodBeat.o(87118);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87119);
        super.onSaveInstanceState(outState);
        // Saved under the same key that newInstance uses for the argument.
        outState.putString("gid", groupId);
        MethodBeat.o(87119);
    }

    @Override
    protected void scheduleInitialLoad() {
        MethodBeat.i(87120);
        // Restarts from offset 0, so the next showJobList clears the old rows before adding new
        // ones.
        CalendarUtils.reportEvent("", "  refresh ");
        loadPage(0);
        MethodBeat.o(87120);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87121);
        super.onDestroy();
        // Detaches the presenter so that late responses are not delivered to this destroyed
        // fragment.
        resumePresenter.detach();
        EventBusUtil.unregister(this);
        MethodBeat.o(87121);
    }

    protected void onLoadMore() {
        MethodBeat.i(87122);
        // 下啦刷新
        refreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
        // Creates listAdapter, so it must run before setAdapter and setOnResumeEventListener
        // below, which would otherwise receive null.
        hideRefreshing();
        mListView.setAdapter(listAdapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(() -> loadMore());
        // Starts hidden; in this class only onLoadEmpty makes the list visible again.
        mListView.setVisibility(View.GONE);
        mListView.setOnItemClickListener(new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onChildClick(AdapterView<?> parent, View view, int group, int pos, long id) {
                MethodBeat.i(87152);
                onResumeItemClick(group, pos);
                MethodBeat.o(87152);
            }

            @Override
            public void onGroupClick(AdapterView<?> parent, View view, int group, long id) {

            }
        });

        mListView.setOnItemLongClickListener(new PinnedHeaderListView.PinnedItemLongClickListener() {
            @Override
            public boolean onGroupLongClick(AdapterView<?> parent, View view, int group, long id) {
                return false;
            }

            @Override
            public boolean onChildLongClick(AdapterView<?> parent, View view, int group, int pos, long id) {
                MethodBeat.i(86849);
                com.melverel.cloudoffice.UI.Task.Model.ResumeModel item = listAdapter.getItem(group, pos);
                openActions(item);
                MethodBeat.o(86849);
                // Returns true to mark the long press as handled after opening the action dialog.
                return true;
            }
        });

        listAdapter.setOnResumeEventListener(this);
        MethodBeat.o(87122);
    }

    private void onSwipeRefresh() {
        MethodBeat.i(87139);
        // Without a network, the spinner is stopped and the footer hidden, and no request is sent.
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            refreshLayout.setRefreshing(false);
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            MethodBeat.o(87139);
            return;
        }
        refreshing = true;
        // Offset 0 makes showJobList replace the list instead of appending to it.
        loadPage(0);
        MethodBeat.o(87139);
    }

    protected void onResumeItemClick(int groupIndex, int childIndex) {
        MethodBeat.i(87123);
        ResumeModel item = listAdapter.getItem(groupIndex, childIndex);
        RecruitResumeH5Activity.start(getActivity(), item.getViewUrl(), groupId, item.getJianliSnap(), "");
        MethodBeat.o(87123);
    }

    protected void hideRefreshing() {
        MethodBeat.i(87124);
        listAdapter = new ResumeListAdapter2(getActivity());
        MethodBeat.o(87124);
    }

    private void showActionDialog(ResumeModel resumeModel) {
        MethodBeat.i(87125);
        MessageDialogs.ListDialogBuilder dialog = new MessageDialogs.ListDialogBuilder(getActivity());
        List<String> items = new ArrayList<>();
        // The single entry's label depends on the current star state; its index 0 is handled in
        // onActionSelected.
        items.add(resumeModel.isStar() ? getActivity().getResources().getString(R.string.bhi) : getActivity().getResources().getString(R.string.bhh));
        dialog.setItems(items.toArray(new String[0]), (dialog1, which) -> onActionSelected(resumeModel, dialog1, which));
        AlertDialog dlg = dialog.create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        MethodBeat.o(87125);
    }

    private void onActionSelected(ResumeModel resumeModel, DialogInterface dialog1, int which) {
        MethodBeat.i(87138);
        if (which == 0) {
            // Sends the opposite of the current star state, so each choice toggles the star.
            resumePresenter.loadJobs(groupId, resumeModel.getJianliId(), !resumeModel.isStar());
        }
        MethodBeat.o(87138);
    }

    @Override
    protected void loadPage(int page) {
        MethodBeat.i(87126);
        // Only one request may be pending at a time; a call made meanwhile is dropped, not queued.
        if (loading) {
            MethodBeat.o(87126);
            return;
        }
        loading = true;
        // The argument is an item offset, not a page number: 0 for the first load, or the number
        // of rows already shown when loading more.
        start = page;

        resumePresenter.loadTopics(groupId, page);
        MethodBeat.o(87126);
    }

    private void loadMore() {
        MethodBeat.i(87127);
        CalendarUtils.reportEvent("", " loadMoreData " + start);
        // The network and pending-request checks come before the footer change, so the footer only
        // shows LOADING when a request is actually sent.
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            MethodBeat.o(87127);
            return;
        }
        if (loading) {
            MethodBeat.o(87127);
            return;
        }
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // Example: after two full pages of 20, start is 40, so the next request begins at item 40.
        loadPage(start);
        MethodBeat.o(87127);
    }

    /**
     * Ends both the loading indicator and the swipe spinner; every response callback calls it.
     */
    protected void showRefreshing() {
        MethodBeat.i(87128);
        hideLoading();
        refreshLayout.setRefreshing(false);
        MethodBeat.o(87128);
    }

    /**
     * Exactly one of the empty view and the refresh layout is visible at a time.
     */
    protected void setEmptyVisible(boolean b) {
        MethodBeat.i(87129);
        emptyView.setVisibility(b ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(b ? View.GONE : View.VISIBLE);
        MethodBeat.o(87129);
    }


    @Override
    public int getLayoutId() {
        return R.layout.v_;
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void showTopicList(TopicList topicList) {

    }

    @Override
    public void showTaskItem(ResumeModel task) {
        MethodBeat.i(87130);
        loading = false;
        refreshing = false;
        showRefreshing();
        // Empties the adapter before the server message is shown.
        listAdapter.clear();
        ToastUtils.show(getActivity(), task.getMessage());
        MethodBeat.o(87130);
    }

    /**
     * 作用：加载简历列表
     *
     */
    @Override
    public void showJobList(ResumeModel jobsModel) {
        MethodBeat.i(87131);
        loading = false;
        refreshing = false;
        showRefreshing();
        List<com.melverel.cloudoffice.UI.Task.Model.ResumeModel> orderModels = jobsModel.resumeModelList;
        // An empty response shows the empty view and returns without touching start, resumeList or
        // the footer state.
        setEmptyVisible(orderModels.size() == 0);
        if (orderModels.size() == 0) {
            listAdapter.dataReady = false;
            MethodBeat.o(87131);
            return;
        }

        // start is 0 only for a first load or a refresh, so old rows are dropped here; any other
        // offset appends.
        if (start == 0) {
            listAdapter.clear();
            listAdapter.clearAll();
            resumeList.clear();
        }

        resumeList.addAll(orderModels);
        listAdapter.setItems(resumeList);
        start += orderModels.size();

        // count on the first item is the server's total and must parse as a decimal integer, or
        // Integer.valueOf throws. Example: with a total of 45 and pages of 20, start goes 20, 40,
        // 45; the footer is RESET twice and then hidden.
        if (start >= Integer.valueOf(orderModels.get(0).count)) {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        CalendarUtils.reportEvent("", " mStart " + start);
        MethodBeat.o(87131);
    }

    @Override
    public void showCircleDetail(ListResponse listResponse) {
        MethodBeat.i(87132);
        if (TextUtils.isEmpty(listResponse.getMessage())) {
            if (selectedResume != null) {
                // The toast is chosen from the star state held before the local flip below.
                ToastUtils.show(getActivity(), selectedResume.isStar() ?
                        getActivity().getResources().getString(R.string.cwj) :
                        getActivity().getResources().getString(R.string.cwl)
                );
            }
        } else {
            ToastUtils.show(getActivity(), listResponse.getMessage());
        }
        selectedResume.setStar(!selectedResume.isStar());
        listAdapter.notifyDataSetChanged();
        MethodBeat.o(87132);
    }

    public void onLoadEmpty() {
        MethodBeat.i(87133);
        hideLoading();
        mListView.setVisibility(View.VISIBLE);
        MethodBeat.o(87133);
    }

    @Override
    public void showMessage(int code, String msg) {
        MethodBeat.i(87134);
        loading = false;
        listAdapter.dataReady = false;
        showRefreshing();
        ToastUtils.show(getActivity(), msg);
        MethodBeat.o(87134);
    }

    /**
     * Only events whose duration is 1 trigger a reload from offset 0; other values are ignored
     * here.
     */
    public void onEventMainThread(ToastEvent event) {
        MethodBeat.i(87135);
        if (event.getDuration() == 1) {
            loadPage(0);
        }
        MethodBeat.o(87135);
    }

    /**
     * Must be the entry point for the dialog, since showCircleDetail relies on selectedResume
     * being set.
     */
    public void openActions(ResumeModel resumeModel) {
        MethodBeat.i(87136);
        selectedResume = resumeModel;

        showActionDialog(resumeModel);
        MethodBeat.o(87136);
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }
}
