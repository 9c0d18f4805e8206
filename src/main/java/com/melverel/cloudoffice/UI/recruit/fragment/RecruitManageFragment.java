package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitManageDetailActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitManageEditActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitManagerAdapter;
import com.melverel.cloudoffice.UI.recruit.event.RecruitEmptyEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitInfoEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSalaryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitPageSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingDetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubFormSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubStatusSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitFilterRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitSettingsRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDataPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SuggestionPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recruit entries with pull-to-refresh, paging, edit and delete. One presenter loads pages,
 * another performs deletes, and a third fills itemNames with the uids from the permission result.
 */
public class RecruitManageFragment extends BaseFragment
        implements RecruitSalaryContract.RecruitSalaryView,
                   SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.list)
    ListViewExtensionFooter mManageList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    private RecruitDataPresenter listPresenter;
    private RecruitManagerAdapter adapter;
    /**
     * Zero means a fresh load that replaces the list; any other value appends a page in
     * onListLoaded.
     */
    private int pageOffset = 0;
    private int pageSize = 20;
    private RecruitDataPresenter deletePresenter;
    /**
     * Set by every click, long-click, edit and delete path so later callbacks (updateItem,
     * removeItem) act on the row the user touched.
     */
    private int clickedPosition;
    private SuggestionPresenter recruitPresenter;
    private List<String> itemNames;
    /**
     * Refills itemNames in place rather than replacing the list, so a list already handed to
     * SessionCache sees the new uids.
     */
    private RecruitLocationContract.RecruitLocationView presenterListener = new RecruitLocationContract.RecruitLocationPresenter() {
        @Override
        public void onPermissionLoaded(JobPermission jobPermission) {
            MethodBeat.i(40483);
            if (jobPermission != null && jobPermission.isSuccess()) {
                // itemNames is null until initPresenters runs; results arriving before that are
                // dropped.
                if (itemNames != null) {
                    itemNames.clear();
                    itemNames.addAll(jobPermission.getAllUids());
                }
            }
            MethodBeat.o(40483);
        }

        @Override
        public void onError(int i, String s) {

        }

    };

    public static RecruitManageFragment newInstance() {
        MethodBeat.i(40231);
        RecruitManageFragment fragment = new RecruitManageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        MethodBeat.o(40231);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40232);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40232);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tr;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40233);
        super.onActivityCreated(savedInstanceState);

        MethodBeat.o(40233);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40234);
        super.onViewCreated(view, savedInstanceState);
        setupListView();
        showLoading();
        // Runs after setupListView because it triggers the first load, whose callback needs the
        // adapter already set on the list.
        initPresenters();
        MethodBeat.o(40234);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40235);
        super.onDestroy();
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        if (deletePresenter != null) {
            deletePresenter.detachView();
        }
        // Presenters are detached first so no load callback touches the views after destruction.
        hideLoading();
        EventBusUtil.unregister(this);
        MethodBeat.o(40235);
    }

    private void setupListView() {
        MethodBeat.i(40236);
        if (adapter == null) {
            adapter = new RecruitManagerAdapter(getContext());
        }
        mManageList.setAdapter(adapter);
        mManageList.setDividerHeight(0);
        mManageList.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
        adapter.setEditListener((position, info) -> openEditPage(position, info));
        adapter.setDeleteListener((position, info) -> requestDelete(position, info));
        mManageList.setOnListViewLoadMoreListener(() -> loadNextPage());
        mManageList.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRefreshLayout.setOnRefreshListener(this);
        // Returning true consumes the long press so the item click does not also fire.
        mManageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(40982);
                clickedPosition = position;
                ManageList.ManageItem item = adapter.getItem(position);
                showItemMenu(item);
                MethodBeat.o(40982);
                return true;
            }
        });
        MethodBeat.o(40236);
    }

    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(40255);
        // Clicks within 500 ms of the previous one are ignored to avoid opening the detail page
        // twice.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(40255);
            return;
        }
        clickedPosition = position;
        // Puts the uid list in the session cache under this key before the detail screen opens, so
        // that screen can read it.
        SessionCache.getInstance().put("RecruitManageEditActivity", itemNames);
        RecruitManageDetailActivity.start(getActivity(),
                adapter.getItem(position).getName(),
                adapter.getItem(position)
        );
        MethodBeat.o(40255);
    }

    private void openEditPage(int position, ManageList.ManageItem info) {
        MethodBeat.i(40254);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(40254);
            return;
        }
        clickedPosition = position;
        SessionCache.getInstance().put("RecruitManageEditActivity", itemNames);
        RecruitManageEditActivity.startWithDetail(getActivity(), false, info);
        MethodBeat.o(40254);
    }

    private void requestDelete(int position, ManageList.ManageItem info) {
        MethodBeat.i(40253);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(40253);
            return;
        }
        clickedPosition = position;
        confirmDelete(info);
        MethodBeat.o(40253);
    }

    private void showItemMenu(ManageList.ManageItem item) {
        MethodBeat.i(40237);
        // Menu order matters: position 0 opens edit and position 1 deletes, matching
        // onMenuItemSelected.
        String[] names = {getString(R.string.azl), getString(R.string.ci4)};
        SortOptionAdapter adapter = new SortOptionAdapter(getActivity(), 0, names);
        ListPopWindow popMenu = new ListPopWindow(getActivity(), adapter, getString(R.string.a6l), "");
        popMenu.setBottomListener(() -> {
            popMenu.dismiss();
        });
        popMenu.setPopItemListener((view, position) -> onMenuItemSelected(popMenu, item, view, position));
        popMenu.showAtLocation(mManageList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(40237);
    }

    private void onMenuItemSelected(ListPopWindow popMenu, ManageList.ManageItem item, View view, int position) {
        MethodBeat.i(40252);
        popMenu.dismiss();
        // Edit and delete here use the item captured at long-press time, not a fresh adapter
        // lookup.
        if (position == 0) {
            SessionCache.getInstance().put("RecruitManageEditActivity", itemNames);
            RecruitManageEditActivity.startWithDetail(getActivity(), false, item);
        } else if (position == 1) {
            confirmDelete(item);
        }
        MethodBeat.o(40252);
    }

    private void initPresenters() {
        MethodBeat.i(40238);
        // With no network the no-network empty state is shown at once, but the loads below still
        // start.
        if (!NetworkChecker.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            hideLoading();
            showEmptyState(1);
        }
        itemNames = new ArrayList<>();
        CombinedRecruitPageSource source = new CombinedRecruitPageSource(
                new RecruitSettingsRemoteDataSource(getContext()),
                new StubStatusSource(getContext())
        );
        listPresenter = new RecruitDataPresenter(this, source);
        listPresenter.loadRecruits(pageOffset, pageSize);

        // Deletes go through a separate presenter and source so their callbacks are distinct from
        // list loading.
        CombinedRecruitPageSource deleteSource = new CombinedRecruitPageSource(
                new RecruitSettingsRemoteDataSource(getContext()),
                new StubStatusSource(getContext())
        );
        deletePresenter = new RecruitDataPresenter(this, deleteSource);

        DelegatingDetailApi delegatingDetailApi = new DelegatingDetailApi(
                new RecruitFilterRemoteDataSource(getContext()),
                new StubFormSource(getContext())
        );
        recruitPresenter = new SuggestionPresenter(presenterListener, delegatingDetailApi);
        recruitPresenter.loadSuggestions("", "");
        MethodBeat.o(40238);
    }

    public List<String> getItemNames() {
        MethodBeat.i(40239);
        // Creates the list lazily so callers never get null, even before initPresenters.
        if (itemNames == null) {
            itemNames = new ArrayList<>();
        }
        MethodBeat.o(40239);
        return itemNames;
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(40240);
        if (listPresenter != null) {
            // Refresh restarts from offset 0 and also reloads the uid list.
            if (NetworkChecker.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                pageOffset = 0;
                listPresenter.loadRecruits(pageOffset, pageSize);
                recruitPresenter.loadSuggestions("", "");
            }
        }
        // Offline the refresh spinner is stopped here, since no load was started to stop it.
        if (!NetworkChecker.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }

        MethodBeat.o(40240);
    }

    private void loadNextPage() {
        MethodBeat.i(40241);
        mManageList.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts at the number of rows already shown; for example, with 20 rows
        // loaded, the request is for offset 20 with size 20.
        pageOffset = adapter.getCount();
        listPresenter.loadRecruits(pageOffset, pageSize);
        MethodBeat.o(40241);
    }

    public void onEventMainThread(RecruitInfoEvent event) {
        MethodBeat.i(40242);
        if (event != null && event.isLoaded()) {
            showLoading();
            // Editable events reload the whole list; otherwise only the clicked row is replaced in
            // place.
            if (event.isEditable()) {
                onRefresh();
            } else {
                adapter.updateItem(clickedPosition, event.getInfo(), true);
                hideLoading();
            }
        }
        MethodBeat.o(40242);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(40243);
        if (flagEvent.getFlag()) {
            showLoading();
            onRefresh();
        } else {
            // Without the flag: an empty list shows the no-network state, and a list with rows
            // keeps them and shows a toast.
            if (adapter.getCount() == 0) {
                showEmptyState(1);
            } else {
                ToastUtils.showNoNetwork(getContext());
            }
        }
        MethodBeat.o(40243);
    }

    protected void refreshEmptyState() {
        MethodBeat.i(40244);
        // Data wins over network state: rows are shown whenever any exist, even when offline.
        if (adapter != null && adapter.getCount() > 0) {
            showEmptyState(0);
        } else {
            if (!NetworkChecker.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                showEmptyState(1);
            } else {
                showEmptyState(2);
            }
        }

        MethodBeat.o(40244);
    }

    // 0: list has data, 1: no network, 2: empty result
    private void showEmptyState(int i) {
        MethodBeat.i(40245);
        if (emptyView == null || mManageList == null) {
            MethodBeat.o(40245);
            return;
        }

        // Starts from the empty view shown and the list hidden; only case 0 reverses that, so any
        // other code leaves the list hidden.
        emptyView.setVisibility(View.VISIBLE);
        mManageList.setVisibility(View.GONE);
        switch (i) {
            case 0: {
                emptyView.setVisibility(View.GONE);
                mManageList.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            }
            case 2: {
                emptyView.setText(getActivity().getResources().getString(R.string.cd3));
                emptyView.setIcon(R.mipmap.gn);
                break;
            }
        }
        MethodBeat.o(40245);
    }

    @Override
    public void setPresenter(RecruitSalaryContract.RecruitSalaryViewContract state) {

    }

    @Override
    public void onManageLoaded(ManageList manageList) {
        MethodBeat.i(40246);
        if (manageList != null) {
            // This count value closes the host activity; onLoadFailed treats the same code the
            // same way.
            if (manageList.getCount() == 43166006) {
                getActivity().finish();
            }
            hideLoading();
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // A first page replaces the rows and scrolls to the top; later pages append.
            if (pageOffset == 0) {
                adapter.clearItems();
                adapter.setItems(manageList.getItems());
                ListScrollHelper.scrollListToTop(mManageList);
            } else {
                adapter.addItems(manageList.getItems());
            }
            // The footer stays available while fewer rows are shown than the reported total; for
            // example, 40 of 45 keeps it, and 45 of 45 hides it.
            if (adapter.getCount() < manageList.getCount()) {
                mManageList.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mManageList.setState(ListViewExtensionFooter.FooterState.HIDE);
            }

        } else {
            hideLoading();
        }
        refreshEmptyState();
        MethodBeat.o(40246);
    }

    @Override
    public void onManageError(int code, String message) {
        MethodBeat.i(40247);
        // Offline with rows already shown, a generic no-network toast replaces the server message,
        // and only while the view is still attached.
        if (!NetworkChecker.isNetworkAvailable(getActivity()) && adapter != null && adapter.getCount() > 0) {
            if (listPresenter != null && listPresenter.isViewAttached()) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.bt_), 3);
            }
        } else {
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), message);
        }
        hideLoading();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (pageOffset != 0 && mManageList != null) {
            mManageList.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        refreshEmptyState();
        // Runs after the UI reset, so the activity finishes with the spinner already stopped.
        if (code == 43166006) {
            getActivity().finish();
        }
        MethodBeat.o(40247);
    }

    @Override
    public void onCategoryListLoaded(JobCategoryList list) {

    }

    @Override
    public void onCategoryListUpdated(JobCategoryList list) {
        MethodBeat.i(40248);
        hideLoading();
        if (list != null && list.isSuccess()) {
            // Removes the row at clickedPosition, so that field must still hold the row whose
            // delete was confirmed.
            adapter.removeItemAt(clickedPosition);
            adapter.notifyDataSetChanged();
            // Broadcasts the deletion and reloads the uid list, since the removed entry may have
            // changed it.
            EventBusUtil.post(new RecruitEmptyEvent());
            recruitPresenter.loadSuggestions("", "");
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.ci9), 1);
        } else {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.ci5), 2);
        }
        refreshEmptyState();
        MethodBeat.o(40248);
    }

    @Override
    public void onCategoryError(int code, String message) {
        MethodBeat.i(40249);
        hideLoading();
        refreshEmptyState();
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), message);
        MethodBeat.o(40249);
    }

    @Override
    public void onCategoryResultLoaded(JobCategoryResult result) {

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onCategoryResultError(int code, String message) {

    }

    private void confirmDelete(ManageList.ManageItem item) {
        MethodBeat.i(40250);
        new AlertDialog
                .Builder(getActivity())
                .setMessage(R.string.ccu)
                .setPositiveButton(getText(R.string.c0_), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MethodBeat.i(41072);
                        // Checked again on confirm because the network may drop while the dialog
                        // is open; no loading spinner is shown in that case.
                        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                            ToastUtils.showWithType(getContext().getApplicationContext(), getString(R.string.bt_), 3);
                            MethodBeat.o(41072);
                            return;
                        }
                        showLoading();
                        // The delete request is keyed by the item's admin id sent as a string.
                        deletePresenter.loadByKeyword(String.valueOf(item.getAdminId()));
                        MethodBeat.o(41072);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(40250);
    }
}
