package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarEventAdapter;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.RelationView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventList;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Lists calendar events for one member between startTime and endTime, given in milliseconds.
 */
public class CalendarMemberStateFragment extends AbsCalendarFragment implements RelationView {


    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    PinnedHeaderListView mListView;
    @BindView(android.R.id.empty)
    View emptyView;

    private long startTime, endTime;
    private String userId;

    private CalendarEventAdapter adapter;

    public static CalendarMemberStateFragment newInstance(String gid, String userId, long startTime,long endTime){
        MethodBeat.i(45164);
        Bundle bundle = new Bundle();
        bundle.putString("key_gid", gid);
        bundle.putString("key_user_id", userId);
        bundle.putLong("key_start_time", startTime);
        bundle.putLong("key_end_time", endTime);
        CalendarMemberStateFragment memberStateFragment = new CalendarMemberStateFragment();
        memberStateFragment.setArguments(bundle);
        MethodBeat.o(45164);
        return memberStateFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45165);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, userId stays null and both times stay 0.
        if(null != bundle){
            userId = bundle.getString("key_user_id");
            startTime = bundle.getLong("key_start_time");
            endTime = bundle.getLong("key_end_time");
        }
        MethodBeat.o(45165);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7t;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45166);
        super.onActivityCreated(savedInstanceState);
        adapter = new CalendarEventAdapter(getActivity());
        mListView.setAdapter(adapter);
        // A pull-to-refresh reloads without the full-screen loading state.
        mRefreshLayout.setOnRefreshListener(() -> refreshData());
        loadData(true);
        MethodBeat.o(45166);
    }

    private void refreshData(){
        MethodBeat.i(45174);
        loadData(false);
        MethodBeat.o(45174);
    }

    @Override
    public void onEventsLoaded(CalendarEventList events) {
        MethodBeat.i(45167);
        hideLoading();
        // The refresh spinner is stopped on success and on failure alike, so a pull never leaves
        // it spinning.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        adapter.updateEvents(events.getEvents(),false);
        emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        // Jumped to the top at once, then again after 100 ms, since the first jump can be lost
        // while the list is still laying out new rows.
        mListView.setSelection(0);
        mListView.postDelayed(()->scrollToTop(),100);
        MethodBeat.o(45167);
    }

    /**
     * Runs from a delayed post, so the view may already be unbound and the null check is required.
     */
    private void scrollToTop(){
        MethodBeat.i(45173);
        if (mListView != null) {
            mListView.setSelection(0);
        }
        MethodBeat.o(45173);
    }

    @Override
    public void onEventsUpdated(CalendarEventList result) {
        MethodBeat.i(45168);
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        ToastUtils.show(getActivity(), result.getMessage());
        MethodBeat.o(45168);
    }

    /**
     * Does nothing while presenter is null, so callers get no load and no error.
     */
    public void loadData(boolean showLoading) {
        MethodBeat.i(45169);
        if(showLoading){
            resetGroupListShowing();
        }
        if (presenter != null) {
            // Times are divided by 1000 to send seconds: 1700000000000 ms becomes 1700000000.
            presenter.loadMemberStates(gid, startTime / 1000, endTime / 1000, userId);
        }
        MethodBeat.o(45169);
    }
    
    public void setTimeRange(long start,long end){
        MethodBeat.i(45170);
        startTime = start;
        endTime = end;
        // Arguments are rewritten so a recreated fragment restores the new range rather than the
        // original one.
        Bundle bundle = getArguments();
        if(null!=bundle){
            bundle.putLong("key_start_time", startTime);
            bundle.putLong("key_end_time", endTime);
        }
        loadData(true);
        MethodBeat.o(45170);
    }

    public void setUserId(String userId){
        MethodBeat.i(45171);
        this.userId = userId;
        // Saved to the arguments for the same reason as the time range.
        Bundle bundle = getArguments();
        if(null!=bundle){
            bundle.putString("key_user_id", userId);
        }
        loadData(true);
        MethodBeat.o(45171);
    }

    public void resetListView(){
        MethodBeat.i(45172);
        if(mListView!=null){
            ListScrollHelper.scrollListToTop(mListView);
        }
        MethodBeat.o(45172);
    }
}
