package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.activity.ClockInGroupStatisticsListActivity;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockStatContract;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockQueryForwarder;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockStatModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInDetailPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Shows four attendance counts for a group and opens the member list for a count when its row is
 * tapped.
 */
public class ClockInGroupStatisticsFragment extends ClockInBaseFragment implements ClockStatContract.ClockStatView {

    @BindView(R.id.tv_early_count)
    TextView tvEarlyCount;

    @BindView(R.id.tv_late_count)
    TextView tvLateCount;

    @BindView(R.id.tv_click_card_count)
    TextView tvClickCardCount;

    @BindView(R.id.tv_stay_count)
    TextView tvStayCount;

    @BindView(R.id.ll_early)
    LinearLayout llEarly;

    @BindView(R.id.ll_type_late)
    LinearLayout llTypeLate;

    @BindView(R.id.ll_click_card)
    LinearLayout llClickCard;

    @BindView(R.id.ll_stay)
    LinearLayout llStay;

    private String groupId;
    private ClockInDetailPresenter presenter;

    private int earlyCount;
    private int lateCount;
    private int clickCardCount;
    private int stayCount;
    private long timestamp;

    public static ClockInGroupStatisticsFragment newInstance(String gid) {
        MethodBeat.i(84533);
        ClockInGroupStatisticsFragment fragment = new ClockInGroupStatisticsFragment();
        Bundle b = new Bundle();
        b.putString("gid", gid);
        fragment.setArguments(b);
        MethodBeat.o(84533);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rd;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84534);
        super.onActivityCreated(savedInstanceState);
        // Saved state wins over arguments. If neither holds a value, groupId stays null and is
        // still passed to the list screen.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("gid");
        } else if (getArguments() != null) {
            groupId = getArguments().getString("gid");
        }
        // Listeners are bound before the presenter exists; a tap before loading finishes sees
        // counts of zero and does nothing.
        bindClickListeners();
        setupPresenter();
        MethodBeat.o(84534);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid", groupId);
    }

    private void setupPresenter() {
        MethodBeat.i(84535);
        Calendar todayCalendar = Calendar.getInstance();
        // Seconds since the epoch, cut to int before widening to long. For example,
        // 1,700,000,000,000 ms becomes 1,700,000,000.
        timestamp = (int) (CalendarUtils.toTimeInMillis(todayCalendar) / 1000L);

        ClockStatModelImpl clockStatModel = new ClockStatModelImpl(getActivity());
        ClockQueryForwarder proxy = new ClockQueryForwarder(clockStatModel);
        presenter = new ClockInDetailPresenter(this, proxy);

        loadStatistics();
        MethodBeat.o(84535);
    }

    private void loadStatistics() {
        MethodBeat.i(84536);
        if (presenter != null) {
            // The summary is loaded for groupId, the same group passed on to the list screen. If
            // groupId is null, the account's current group is used.
            presenter.load(groupId != null ? groupId : com.melverel.cloudoffice.Util.AccountHelper.getCurrentGroupId(), "" + timestamp);
        }
        MethodBeat.o(84536);
    }

    private void bindClickListeners() {
        MethodBeat.i(84537);
        // Each row ignores repeat taps for 500 ms after one it accepts, so a quick double tap
        // opens only one screen.
        RxView.clicks(llEarly)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(this::onEarlyClick, ClockInGroupStatisticsFragment::onEarlyError);

        RxView.clicks(llTypeLate)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(this::onLateClick, ClockInGroupStatisticsFragment::onLateError);

        RxView.clicks(llClickCard)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(this::onClickCardClick, ClockInGroupStatisticsFragment::onClickCardError);

        RxView.clicks(llStay)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(this::onStayClick, ClockInGroupStatisticsFragment::onStayError);
        MethodBeat.o(84537);
    }

    private void onEarlyClick(Void aVoid) {
        MethodBeat.i(84548);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84548);
            return;
        }
        // A row with a count of zero opens nothing. The type code passed on is 2 for early, 1 for
        // late, 4 for missed punches and 3 for absence.
        if (earlyCount > 0) {
            ClockInGroupStatisticsListActivity.start(getActivity(), 2, groupId);
        }
        MethodBeat.o(84548);
    }

    private static void onEarlyError(Throwable throwable) {
        MethodBeat.i(84547);
        throwable.printStackTrace();
        MethodBeat.o(84547);
    }

    private void onLateClick(Void aVoid) {
        MethodBeat.i(84546);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84546);
            return;
        }
        if (lateCount > 0) {
            ClockInGroupStatisticsListActivity.start(getActivity(), 1, groupId);
        }
        MethodBeat.o(84546);
    }

    private static void onLateError(Throwable throwable) {
        MethodBeat.i(84545);
        throwable.printStackTrace();
        MethodBeat.o(84545);
    }

    private void onClickCardClick(Void aVoid) {
        MethodBeat.i(84544);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84544);
            return;
        }
        if (clickCardCount > 0) {
            ClockInGroupStatisticsListActivity.start(getActivity(), 4, groupId);
        }
        MethodBeat.o(84544);
    }

    private static void onClickCardError(Throwable throwable) {
        MethodBeat.i(84543);
        throwable.printStackTrace();
        MethodBeat.o(84543);
    }

    private void onStayClick(Void vd) {
        MethodBeat.i(84542);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84542);
            return;
        }
        if (stayCount > 0) {
            ClockInGroupStatisticsListActivity.start(getActivity(), 3, groupId);
        }
        MethodBeat.o(84542);
    }

    private static void onStayError(Throwable throwable) {
        MethodBeat.i(84541);
        throwable.printStackTrace();
        MethodBeat.o(84541);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(84538);
        super.onDestroy();
        MethodBeat.o(84538);

    }

    /**
     * A true flag reloads the summary. A null or false flag is ignored.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(84539);
        if (flagEvent != null && flagEvent.getFlag()) {
            loadStatistics();
        }
        MethodBeat.o(84539);
    }

    @Override
    public void showMembers(ClockMemberList clockList) {
        //no code here
    }

    @Override
    public void updateMembers(ClockMemberList clockList) {
        //no code here
    }

    @Override
    public void showRecordsByTime(ClockMonthData clockMonthData) {
        //no code here
    }


    @Override
    public void showRecordsByDate(ClockInConfig config) {
        //no code here
    }

    @Override
    public void showSummary(ClockStatSummary summary) {
        MethodBeat.i(84540);
        // Results that arrive after the activity has gone or is finishing are dropped, so no views
        // are touched.
        if (summary == null || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(84540);
            return;
        }

        // The counts that control the taps are updated together with the labels, so a row opens
        // only when its label shows a number above zero.
        if (summary.isSuccess()) {
            earlyCount = summary.getEarlyCount();
            lateCount = summary.getLateCount();
            clickCardCount = summary.getUncardCount();
            stayCount = summary.getAbsenteeismCount();

            tvEarlyCount.setText(String.valueOf(summary.getEarlyCount()));
            tvLateCount.setText(String.valueOf(summary.getLateCount()));
            tvClickCardCount.setText(String.valueOf(summary.getUncardCount()));
            tvStayCount.setText(String.valueOf(summary.getAbsenteeismCount()));
        }
        MethodBeat.o(84540);
    }

    @Override
    public void updateSummary(ClockStatSummary summary) {
        //no code here
    }

}
