package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.activity.ClockInHistoryActivity;
import com.melverel.cloudoffice.UI.clock_in.adapter.ManageMemberAdapter;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockStatContract;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockQueryForwarder;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockStatModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInDetailPresenter;
import com.melverel.cloudoffice.Util.ClickUtils;
import com.melverel.cloudoffice.Util.EventBusUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.Calendar;

/**
 * Lists the members behind one attendance type and opens a member's history when a row is tapped.
 */
public class ClockInGroupStatisticsListFragment extends BaseFragment implements ClockStatContract.ClockStatView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.list)
    ListViewExtensionFooter mManageList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    private ManageMemberAdapter adapter;
    private ClockInDetailPresenter presenter;
    private String groupId;
    private int type;
    private long timestamp;

    public static ClockInGroupStatisticsListFragment newInstance(int type, String gid) {
        MethodBeat.i(84603);
        ClockInGroupStatisticsListFragment fragment = new ClockInGroupStatisticsListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("gid", gid);
        fragment.setArguments(b);
        MethodBeat.o(84603);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.su;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(84604);
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so FlagEvents arrive for the whole
        // life of the fragment.
        EventBusUtils.register(this);
        MethodBeat.o(84604);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84605);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(84605);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(84606);
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set, as newInstance does. A missing type falls back to 0.
        type = getArguments().getInt("type", 0);
        groupId = getArguments().getString("gid");
        initListView();
        // The loading state is shown before the request starts, and the member list callbacks hide
        // it.
        showLoading();
        setupPresenter();
        MethodBeat.o(84606);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(84607);
        super.onDestroy();
        // Hides any loading state still showing when the fragment is destroyed, including while a
        // request is still running.
        hideLoading();
        EventBusUtils.unregister(this);
        MethodBeat.o(84607);
    }

    private void initListView() {
        MethodBeat.i(84608);
        adapter = new ManageMemberAdapter(getActivity());
        mManageList.setAdapter(adapter);
        mManageList.setDividerHeight(0);
        mManageList.setOnItemClickListener(this::onItemClick);
        mManageList.setOnListViewLoadMoreListener(this::onLoadMore);
        // Load more does nothing, so the footer stays hidden.
        mManageList.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRefreshLayout.setOnRefreshListener(this);
        MethodBeat.o(84608);
    }

    private void onLoadMore() {
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(84618);
        // A second tap within 500 ms is ignored.
        if (ClickUtils.isFastDoubleClick(500L)) {
            MethodBeat.o(84618);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84618);
            return;
        }
        ClockMemberList.ClockMemberItem item = adapter.getItem(position);
        // A null item opens nothing.
        if (item != null) {
            ClockInHistoryActivity.start(getActivity(), groupId, item.getUid());
        }
        MethodBeat.o(84618);
    }

    private void setupPresenter() {
        MethodBeat.i(84609);
        Calendar todayCalendar = Calendar.getInstance();
        // Seconds since the epoch, cut to int before widening. For example, 1,700,000,000,000 ms
        // becomes 1,700,000,000.
        timestamp = (int) (CalendarUtils.toTimeInMillis(todayCalendar) / 1000L);

        ClockStatModelImpl clockStatModel = new ClockStatModelImpl(getActivity());
        ClockQueryForwarder proxy = new ClockQueryForwarder(clockStatModel);
        presenter = new ClockInDetailPresenter(this, proxy);

        loadList();
        MethodBeat.o(84609);
    }

    private void loadList() {
        MethodBeat.i(84610);
        if (presenter != null) {
            // This list uses the groupId it was given, together with the type code from its
            // arguments.
            presenter.loadWithType(groupId, "" + timestamp, type);
        }
        MethodBeat.o(84610);
    }
    @Override
    public void onRefresh() {
        MethodBeat.i(84611);
        // With no network, the pull spinner is stopped at once and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            hideRefreshing();
            MethodBeat.o(84611);
            return;
        }
        loadList();

        MethodBeat.o(84611);
    }

    private void hideRefreshing() {
        MethodBeat.i(84612);
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.stopRefreshing();
        }
        MethodBeat.o(84612);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(84613);
        // A false flag shows the no-network state only when the list is empty. Otherwise the rows
        // stay and a toast is shown. flagEvent must not be null.
        if (flagEvent.getFlag()) {
            showLoading();
            onRefresh();
        } else {
            // adapter is set in onViewCreated, so an event that arrives before that would fail
            // here.
            if (adapter.getCount() == 0) {
                showEmptyState(1);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
        }
        MethodBeat.o(84613);
    }

    /**
     * Choose the empty state: rows show the list, no connection shows the no-network state,
     * otherwise the no-data state.
     */
    protected void updateEmptyView() {
        MethodBeat.i(84614);
        if (adapter != null && adapter.getCount() > 0) {
            showEmptyState(0);
        } else {
            if (!NetworkChecker.isConnected(YYWCloudOfficeApplication.getInstance())) {
                showEmptyState(1);
            } else {
                showEmptyState(2);
            }
        }
        MethodBeat.o(84614);
    }

    // 0: list, 1: no network, 2: no data
    private void showEmptyState(int state) {
        MethodBeat.i(84615);
        // Views are gone after unbind, so late callbacks change nothing.
        if (emptyView == null || mManageList == null) {
            MethodBeat.o(84615);
            return;
        }
        // By default the empty view is shown and the list hidden. Only state 0 reverses this, and
        // unknown states keep both as set here.
        emptyView.setVisibility(View.VISIBLE);
        mManageList.setVisibility(View.GONE);
        switch (state) {
            case 0:
                emptyView.setVisibility(View.GONE);
                mManageList.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            case 2:
                emptyView.setText(getActivity().getResources().getString(R.string.cdx));
                emptyView.setIcon(R.mipmap.gn);
                break;
            default:
                break;
        }
        MethodBeat.o(84615);
    }

    @Override
    public void showSummary(ClockStatSummary summary) {
        //no code here
    }

    @Override
    public void showMembers(ClockMemberList clockList) {
        MethodBeat.i(84616);
        hideLoading();
        hideRefreshing();
        if (clockList != null) {
            if (clockList.isSuccess()) {
                // An empty successful result clears the previous rows and calls updateEmptyView,
                // which then shows the empty state.
                if (adapter != null) {
                    adapter.setItems(clockList.getMembers());
                }
                if (clockList.getMembers().size() == 0 || adapter == null) {
                    updateEmptyView();
                }
            } else {
                ToastUtils.showWithType(getActivity(), clockList.getMessage(), 2);
            }
        }
        MethodBeat.o(84616);
    }

    @Override
    public void updateMembers(ClockMemberList clockList) {
        MethodBeat.i(84617);
        hideLoading();
        hideRefreshing();
        updateEmptyView();
        // clockList must not be null here, since its message is read without a check.
        ToastUtils.showWithType(getActivity(), clockList.getMessage(), 2);
        MethodBeat.o(84617);
    }

    @Override
    public void updateSummary(ClockStatSummary summary) {
        //no code here
    }
}
