package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskResumeAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.ClearEvent;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskSearchPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskSearchPresenter3;
import com.melverel.cloudoffice.UI.Task.Model.TaskListView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Paged task list. The offset sent to the presenter is the number of items already shown. Paging
 * is gated by two flags: loadPending blocks pull-to-refresh, and refreshing blocks load-more.
 * showTaskList and showTaskItem clear both flags.
 */
@Deprecated
public class ResumeListFragment extends BaseFragment implements TaskListView {
    TaskResumeAdapter adapter;
    @BindView(R.id.empty)
    CommonEmptyView emptyView;

    @BindView(R.id.list)
    PinnedHeaderListViewExtensionFooter mListView;
    TaskSearchPresenter3 presenter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Only 1 triggers the automatic first load. The value 2 is sent to the presenter as 1, and
     * every other value as 0.
     */
    public int listType = 1;
    int offset = 0;
    int pageSize = 20;
    String searchKey = "";
    int star;
    String gid ;
    int sortType = 0;
    String schId ;
    int schIdNum;
    private List<ResumeModel> items = new ArrayList();
    private boolean loadPending = false;
    private boolean refreshing = false;
    private final Handler initialLoadHandler = new Handler(Looper.getMainLooper());
    private final Runnable initialLoadTask = () -> onInitialLoadDelay(0L);

    /**
     * Arguments are set on fields, not in a Bundle. onSaveInstanceState writes them out so they
     * survive recreation.
     */
    public static ResumeListFragment newInstance(int listType, String gid, String schId, int schIdNum, int star) {
        MethodBeat.i(83188);
        ResumeListFragment fragment = new ResumeListFragment();
        fragment.listType = listType;
        fragment.schId = schId;
        fragment.schIdNum = schIdNum;
        fragment.star = star;
        fragment.gid = gid;
        MethodBeat.o(83188);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(83189);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        this.presenter = new TaskSearchPresenter3(this);
        MethodBeat.o(83189);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83190);
        super.onActivityCreated(savedInstanceState);
        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            this.schId = savedInstanceState.getString("sch_id");
            this.gid = savedInstanceState.getString("gid");
            this.searchKey = savedInstanceState.getString("key");
            this.schIdNum = savedInstanceState.getInt("sch_id_num");
            this.star = savedInstanceState.getInt("star");
            this.listType = savedInstanceState.getInt("mTypes");
        }
        // The delayed first load calls loadPage, which needs the adapter. setupList runs right
        // after this and creates the adapter before the delay can end.
        scheduleInitialLoad();
        setupList();
        MethodBeat.o(83190);
    }

    protected void scheduleInitialLoad() {
        MethodBeat.i(83191);
        // This is set even when nothing is scheduled (listType other than 1). In that case
        // pull-to-refresh does nothing until a result arrives or the search key changes.
        this.loadPending = true;
        // Only the default list type requests its first page, one second after start.
        if (this.listType == 1) {
            initialLoadHandler.postDelayed(initialLoadTask, TimeUnit.SECONDS.toMillis(1L));
        }
        MethodBeat.o(83191);
    }

    private void onInitialLoadDelay(Long l) {
        MethodBeat.i(83212);
        loadPage(0);
        MethodBeat.o(83212);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(83192);
        super.onSaveInstanceState(outState);
        outState.putString("sch_id", this.schId);
        outState.putInt("sch_id_num", this.schIdNum);
        outState.putString("gid", this.gid);
        outState.putString("key", this.searchKey);
        outState.putInt("star", this.star);
        outState.putInt("mTypes", this.listType);
        MethodBeat.o(83192);
    }

    /**
     * Detaching and unregistering here mirror the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(83193);
        initialLoadHandler.removeCallbacks(initialLoadTask);
        super.onDestroy();
        this.presenter.detachView(this);
        EventBusUtil.unregister(this);
        MethodBeat.o(83193);
    }

    private void setupList() {
        MethodBeat.i(83194);
        this.refreshLayout.setOnRefreshListener(() -> refreshList());
        this.adapter = new TaskResumeAdapter(getActivity());
        this.mListView.setAdapter(this.adapter);
        this.mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        this.mListView.setOnListViewLoadMoreListener(() -> onLoadMore());
        // Item actions get their request from fetchTasks, scoped to this list's gid, schId and
        // schIdNum.
        this.adapter.setClickItemHandler((s, z, s1, s2) -> requestList(s, z, s1, s2));
        MethodBeat.o(83194);
    }

    /**
     * The refreshing flag is raised even when the reload is skipped, so load-more stays blocked
     * until a result clears it.
     */
    private void refreshList() {
        MethodBeat.i(83211);
        this.refreshing = true;
        if (this.loadPending) {
            MethodBeat.o(83211);
        } else {
            loadPage(0);
            MethodBeat.o(83211);
        }
    }

    private Observable requestList(String str, boolean z, String str2, String str3) {
        MethodBeat.i(83210);
        Observable<TaskResult> fetchPage = fetchPage(str, z, str2, str3);
        MethodBeat.o(83210);
        return fetchPage;
    }

    /**
     * An offset of 0 means a reload from the start. showTaskList replaces the items only in that
     * case and appends otherwise.
     */
    protected void loadPage(int offset) {
        MethodBeat.i(83195);
        this.offset = offset;
        this.adapter.setKeyword(this.searchKey);
        if (this.presenter != null) {
            this.presenter.updateTasks(this.gid, this.schId, this.schIdNum, this.listType == 2 ? 1 : 0, this.searchKey, this.offset, this.sortType);
        }
        MethodBeat.o(83195);
    }

    /**
     * This does not load anything. It only updates the keyword and clears loadPending. If the
     * adapter is still loading, the refresh spinner appears after 200 ms.
     */
    public void onSearchKeyChanged(String key) {
        MethodBeat.i(83196);
        loadPending = false;
        searchKey = key;
        adapter.setKeyword(searchKey);
        if (adapter.isLoading()) {
            refreshLayout.postDelayed(() -> showRefreshing(), 200L);
        }
        MethodBeat.o(83196);
    }

    private void showRefreshing() {
        MethodBeat.i(83209);
        refreshLayout.setRefreshing(true);
        MethodBeat.o(83209);
    }

    public void reloadWithKey(String s) {
        MethodBeat.i(83197);
        searchKey = s;
        loadPage(0);
        MethodBeat.o(83197);
    }

    private Observable<TaskResult> fetchPage(String str, boolean z, String str2, String str3) {
        MethodBeat.i(83198);
        TaskSearchPresenter3 taskSearchPresenter = this.presenter;
        String str4 = this.gid;
        int i = this.schIdNum;
        String str5 = this.schId;
        Observable<TaskResult> fetchTasks = taskSearchPresenter.fetchTasks(str4, str, z, i, str5, str2, str3);
        MethodBeat.o(83198);
        return fetchTasks;
    }

    /**
     * loadPending is raised before the refreshing check, so pull-to-refresh is blocked even when
     * this load is skipped.
     */
    private void onLoadMore() {
        MethodBeat.i(83199);
        loadPending = true;
        if (refreshing) {
            MethodBeat.o(83199);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
            loadPage(offset);
            MethodBeat.o(83199);
        }
    }

    private void hideRefreshing() {
        MethodBeat.i(83200);
        hideProgress();
        refreshLayout.setRefreshing(false);
        MethodBeat.o(83200);
    }

    /**
     * An empty page shows the empty view and hides the list, even if earlier pages are loaded. The
     * adapter is marked finished and the offset stays unchanged.
     */
    @Override
    public void showTaskList(List<ResumeModel> list) {
        MethodBeat.i(83201);
        refreshing = false;
        loadPending = false;
        hideRefreshing();
        setEmptyVisible(0 == list.size());
        if (0 == list.size()) {
            adapter.setLoadingFinished();
            MethodBeat.o(83201);
            return;
        }
        if (offset == 0) {
            adapter.setLoadingFinished();
            adapter.clearAll();
            items.clear();
        }
        items.addAll(list);
        adapter.setData(items);
        offset += list.size();
        // The first item's count is taken as the total. Example: with a count of "45" and pages of
        // 20, 20 and 5, the offset goes 20, 40, 45. At 45 the footer is hidden, and before that it
        // resets for more. A non-numeric count throws NumberFormatException.
        if (offset >= Integer.valueOf(list.get(0).count).intValue()) {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        MethodBeat.o(83201);
    }

    private void setEmptyVisible(boolean flag) {
        MethodBeat.i(83202);
        emptyView.setVisibility(flag ? View.VISIBLE : View.GONE);
        mListView.setVisibility(flag ? View.GONE : View.VISIBLE);
        MethodBeat.o(83202);
    }

    @Override
    public void showTaskItem(ResumeModel taskDetailModel) {
        MethodBeat.i(83203);
        this.refreshing = false;
        this.loadPending = false;
        hideRefreshing();
        this.adapter.setLoadingFinished();
        ToastUtils.show(getActivity(), taskDetailModel.getMessage());
        MethodBeat.o(83203);
    }

    @Override
    public void showTask(TaskResult taskResult) {
        MethodBeat.i(83204);
        hideRefreshing();
        ToastUtils.show(getActivity(), taskResult.getMessage());
        MethodBeat.o(83204);
    }

    @Override
    public void removeTask(TaskResult taskResult) {
        MethodBeat.i(83205);
        hideRefreshing();
        ToastUtils.show(getActivity(), taskResult.getMessage());
        MethodBeat.o(83205);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(83208);
        FragmentActivity activity = getActivity();
        MethodBeat.o(83208);
        return activity;
    }

    /**
     * The presenter may call this before setupList has created the adapter. In that case nothing
     * is cleared.
     */
    @Override
    public void clearList() {
        MethodBeat.i(83206);
        if (this.adapter == null) {
            MethodBeat.o(83206);
            return;
        }
        this.adapter.setLoadingFinished();
        this.adapter.clearAll();
        this.items.clear();
        MethodBeat.o(83206);
    }

    /**
     * This is ignored while the adapter is loading. Otherwise the list reloads from offset 0.
     */
    public void onEventMainThread(ClearEvent clearEvent) {
        MethodBeat.i(83207);
        if (!this.adapter.isLoading()) {
            this.offset = 0;
            this.presenter.updateTasks(this.gid, this.schId, this.schIdNum, this.listType == 2 ? 1 : 0, this.searchKey, this.offset, this.adapter.getCount());
        }
        MethodBeat.o(83207);
    }
}
