package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarNoticeAdapter;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarNoticeSearchActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCloseEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.ColorView;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarNotifier;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNoticeList;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Paged list of calendar notices with pull-to-refresh and load-more. noticeState is passed both to
 * the adapter and to the load request.
 */
public class CalendarNoticeFragment extends AbsCalendarFragment implements AdapterView.OnItemClickListener,
        ColorView, OnIndexChangeListener, StringCallback, ListViewExtensionFooter.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.listView)
    ListViewExtensionFooter mListView;

    @BindView(android.R.id.empty)
    View mEmptyView;

    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;

    CalendarNoticeAdapter adapter;

    /**
     * Offset of the first item to request. 0 means the first page, which replaces the list instead
     * of adding to it.
     */
    int pageOffset = 0;

    int noticeState = 0;

    private boolean firstLoad = true;

    public static CalendarNoticeFragment newInstance(String gid, int noticeState) {
        MethodBeat.i(44525);
        CalendarNoticeFragment fragment = new CalendarNoticeFragment();
        Bundle data = new Bundle();
        data.putString("key_gid", gid);
        data.putInt("key_notice_state", noticeState);
        fragment.setArguments(data);
        MethodBeat.o(44525);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44526);
        super.onCreate(savedInstanceState);
        // No options menu is shown, even though the menu callbacks below add a search item.
        setHasOptionsMenu(false);
        if (getArguments() != null) {
            noticeState = getArguments().getInt("key_notice_state", 0);
        }
        MethodBeat.o(44526);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(44527);
        super.onViewCreated(view, savedInstanceState);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setFooterDividersEnabled(true);
        mListView.setOnListViewLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrDefaultHandler.canDoRefresh(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(44052);
                onRefresh();
                MethodBeat.o(44052);
            }
        });
        autoScrollBackLayout.setupScrollBack();
        MethodBeat.o(44527);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44528);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView. Each register must be paired with an
        // unregister, or the events go to a dead view.
        EventBusUtil.register(this);
        adapter = new CalendarNoticeAdapter(getActivity(), noticeState);
        mListView.setAdapter(adapter);
        MethodBeat.o(44528);

    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(44529);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(44529);
    }

    @Override
    public void initData() {
        MethodBeat.i(44530);
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
        MethodBeat.o(44530);
    }

    @Override
    public boolean onQueryChanged(String query) {
        MethodBeat.i(44531);
        // Shows the loading view only when idle on the first page, so an active refresh or
        // load-more is not covered up.
        if (!PtrUtil.isRefreshing(mRefreshLayout) && pageOffset == 0) {
            resetGroupListShowing();
        }
        MethodBeat.o(44531);
        return false;
    }


    @Override
    protected void resetGroupListShowing() {
        MethodBeat.i(44532);
        if (mLoading != null) {
            if (mLoading.getVisibility() == View.GONE) {
                mLoading.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(44532);
    }

    @Override
    public boolean onLoadSuccess(CalendarNoticeList list) {
        MethodBeat.i(44533);
        // Results that arrive after the activity has finished are dropped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            CalendarNotifier.cancelAll(getActivity());
            hideLoading();
            PtrUtil.setRefreshing(false, mRefreshLayout);

            // A page smaller than the request size of 30 means no more items, so load-more is
            // hidden. For example, 12 results hide the footer and 30 keep it.
            if (list.getNotices().size() < 30) {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            }
            // Page 0 replaces the data and scrolls to the top; any later page is added to the end.
            if (list.page == 0) {
                adapter.setItems(list.getNotices());
                ListScrollHelper.scrollListToTop(mListView);
            } else {
                adapter.addItems(list.getNotices());
            }
            updateEmptyState();
            CalendarCloseEvent.post();
        }
        MethodBeat.o(44533);
        return false;
    }

    @Override
    public boolean onLoadFailed(CalendarNoticeList list) {
        MethodBeat.i(44534);
        hideLoading();
        PtrUtil.setRefreshing(false, mRefreshLayout);
        if (pageOffset > 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyState();
        MethodBeat.o(44534);
        return false;
    }

    @Override
    public Context getContext() {
        MethodBeat.i(44535);
        FragmentActivity fragmentActivity = getActivity();
        MethodBeat.o(44535);
        return fragmentActivity;
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(44536);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next request starts after the items already shown. For example, 30 loaded items give
        // an offset of 30.
        pageOffset = adapter.getCount();
        loadNotices();
        MethodBeat.o(44536);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(44537);
        pageOffset = 0;
        loadNotices();
        MethodBeat.o(44537);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        MethodBeat.i(44538);
        CalendarNotice notice = adapter.getItem(position);
        adapter.markRead(view, notice);
        // The list is redrawn 500 ms later so the read mark is shown after the detail screen has
        // opened.
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshAdapter(), 500);
        CalendarDetailWebActivity.start(getActivity(), notice);
        MethodBeat.o(44538);
    }

    private void refreshAdapter() {
        MethodBeat.i(44547);
        adapter.notifyDataSetChanged();
        MethodBeat.o(44547);
    }

    protected void loadNotices() {
        MethodBeat.i(44539);
        // Without a presenter nothing is requested, and the refresh spinner stays until another
        // load finishes.
        if (presenter != null)
            presenter.loadNoticeList(gid, noticeState, pageOffset, 30);
        MethodBeat.o(44539);
    }

    protected void updateEmptyState() {
        MethodBeat.i(44540);
        // With no network, an empty list shows the offline background, while a non-empty list
        // keeps its items and only shows a toast.
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            if (adapter.getCount() == 0) {
                mEmptyView.setVisibility(View.GONE);
                calennoteBackground.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
        } else if (adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            calennoteBackground.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            calennoteBackground.setVisibility(View.GONE);
        }
        MethodBeat.o(44540);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(44541);
        if (event != null) {
            onRefresh();
        }
        MethodBeat.o(44541);
    }

    public void reloadList() {
        MethodBeat.i(44542);
        resetGroupListShowing();
        MethodBeat.o(44542);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(44543);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add(Menu.NONE, R.id.action_search, 0, R.string.cqb);
        item.setIcon(R.mipmap.su);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MethodBeat.o(44543);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(44544);
        if (item.getItemId() == R.id.action_search) {
            CalendarNoticeSearchActivity.start(getActivity());
            MethodBeat.o(44544);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(44544);
        return onOptionsItemSelected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a82;
    }

    @Override
    public void onResult(String tag) {
        MethodBeat.i(44545);
        // An empty tag is ignored. Otherwise the new gid is also written into the arguments so
        // that recreation keeps it.
        if (TextUtils.isEmpty(tag)) {
            MethodBeat.o(44545);
            return;
        }
        gid = tag;
        if (getArguments() != null) {
            getArguments().putString("key_gid", gid);
        }
        resetGroupListShowing();
        onRefresh();
        MethodBeat.o(44545);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onIndexChanged(int index) {
        MethodBeat.i(44546);
        // Loads on the first call whatever the index, and later only for an index above 0.
        if (firstLoad || index > 0) {
            Logger.debug("firstLoad calendar");
            loadNotices();
            firstLoad = false;
        }
        MethodBeat.o(44546);

    }

}
