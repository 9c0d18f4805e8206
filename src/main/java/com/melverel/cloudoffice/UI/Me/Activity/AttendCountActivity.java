package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRequestActivity;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AccountPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ProfileDataView;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStats;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStatsLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListLoader;

/**
 * Shows one month's attendance statistics, one row per category, and hides rows whose count is
 * zero.
 */
public class AttendCountActivity extends BaseRequestActivity<AttendanceStatsLoader> implements ProfileDataView {

    @BindView(R.id.actul_day_show)
    TextView actul_day_show;

    @BindView(R.id.early_show)
    TextView early_show;

    @BindView(R.id.ip_tip_show)
    TextView ip_tip_show;

    @BindView(R.id.late_show)
    TextView late_show;

    @BindView(R.id.ll_actul_day)
    LinearLayout ll_actul_day;

    @BindView(R.id.ll_content)
    LinearLayout content;

    @BindView(R.id.ll_early)
    LinearLayout ll_early;

    @BindView(R.id.ll_ip_tip)
    LinearLayout ll_ip_tip;

    @BindView(R.id.ll_late)
    LinearLayout ll_late;

    @BindView(R.id.ll_no_end)
    LinearLayout ll_no_end;

    @BindView(R.id.ll_normal_day)
    LinearLayout ll_normal_day;

    @BindView(R.id.ll_stay)
    LinearLayout ll_stay;

    @BindView(R.id.no_end_show)
    TextView no_end_show;

    @BindView(R.id.normal_day_show)
    TextView normal_day_show;

    @BindView(R.id.stay_show)
    TextView stay_show;

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private ContactPresenter presenter;
    private String month;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76288);
        super.onCreate(savedInstanceState);
        // A restored state takes precedence over the launching intent, so the month and title
        // survive recreation; either can be null if neither source supplied it.
        if (savedInstanceState != null) {
            this.month = savedInstanceState.getString("month");
            this.title = savedInstanceState.getString("title");
        } else {
            this.month = getIntent().getStringExtra("month");
            this.title = getIntent().getStringExtra("title");
        }
        setTitle(getString(R.string.vf, this.title));
        this.presenter = new AccountPresenter(this);
        // The loading dialog is shown before the request so the screen is covered until
        // onAttendCountLoaded runs; request code 11305 must match the one checked there.
        showLoadingDialog();
        this.presenter.onFailure(11305, this.month);
        MethodBeat.o(76288);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(76289);
        super.onDestroy();
        // Detaching the view stops late presenter callbacks from touching views that are already
        // unbound.
        this.presenter.detachView(this);
        MethodBeat.o(76289);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("month", this.month);
        outState.putString("title", this.title);
    }

    @Override
    public void onStatsLoaded(ResultHolder<AttendanceStatsLoader> holder, AttendanceStatsLoader loader) {
        MethodBeat.i(76290);
        // Only results that sendRequest accepts for code 11305 are handled; anything else is
        // ignored here.
        if (sendRequest(11305, holder, loader)) {
            AttendanceStats stats = (AttendanceStats) loader.getData();
            // A failed load and a successful load with no data are both shown as the empty tip.
            if (loader.isSuccess() && stats != null) {
                showStats(stats);
            } else {
                showStats(null);
            }
        }
        MethodBeat.o(76290);
    }

    /**
     * This screen requests only statistics, so rule and member callbacks are left empty.
     */
    @Override
    public void onListLoaded(ResultHolder<AttendanceListLoader> holder, AttendanceListLoader loader) {
    }

    @Override
    public void onTimeListLoaded(ResultHolder<AttendanceTimeListLoader> holder, AttendanceTimeListLoader loader) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ia;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    private void showStats(AttendanceStats attendanceStats) {
        MethodBeat.i(76291);
        if (attendanceStats == null) {
            this.content.setVisibility(View.GONE);
            this.tv_tip.setVisibility(View.VISIBLE);
        } else if (attendanceStats.getNormalDay() == 0) {
            this.tv_tip.setVisibility(View.VISIBLE);
        } else {
            this.content.setVisibility(View.VISIBLE);
            // Row visibility is set before the texts; every text is still filled in, including
            // rows that stay hidden.
            updateRowVisibility(attendanceStats);
            this.normal_day_show.setText(getString(R.string.ay2, Integer.valueOf(attendanceStats.getNormalDay())));
            this.actul_day_show.setText(getString(R.string.ay2, Integer.valueOf(attendanceStats.getActualDay())));
            // Late and early rows take hours, minutes and day count in that order, e.g. 1, 30, 2
            // for one hour thirty minutes over two days.
            this.late_show.setText(getString(R.string.ay4, Integer.valueOf(attendanceStats.getLateHour()), Integer.valueOf(attendanceStats.getLateMinute()), Integer.valueOf(attendanceStats.getLateDay())));
            this.early_show.setText(getString(R.string.ay4, Integer.valueOf(attendanceStats.getEarlyHour()), Integer.valueOf(attendanceStats.getEarlyMinute()), Integer.valueOf(attendanceStats.getEarlyDay())));
            this.stay_show.setText(getString(R.string.ay2, Integer.valueOf(attendanceStats.getStayDay())));
            this.no_end_show.setText(getString(R.string.ay2, Integer.valueOf(attendanceStats.getNoEnd())));
            this.ip_tip_show.setText(getString(R.string.ay1, Integer.valueOf(attendanceStats.getIpTip())));
            highlightAbnormalItems(attendanceStats);
        }
        MethodBeat.o(76291);
    }

    private void updateRowVisibility(AttendanceStats attendanceStats) {
        MethodBeat.i(76292);
        setRowVisibility(this.ll_normal_day, attendanceStats.getNormalDay());
        setRowVisibility(this.ll_actul_day, attendanceStats.getActualDay());
        setRowVisibility(this.ll_late, attendanceStats.getLateDay());
        setRowVisibility(this.ll_early, attendanceStats.getEarlyDay());
        setRowVisibility(this.ll_stay, attendanceStats.getStayDay());
        setRowVisibility(this.ll_no_end, attendanceStats.getNoEnd());
        setRowVisibility(this.ll_ip_tip, attendanceStats.getIpTip());
        MethodBeat.o(76292);
    }

    // Rows with a zero count are hidden.
    private void setRowVisibility(View view, int i) {
        MethodBeat.i(76293);
        view.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(76293);
    }

    private void highlightAbnormalItems(AttendanceStats attendanceStats) {
        MethodBeat.i(76294);
        // Actual days fewer than normal days is flagged, e.g. 18 of 22. The other categories are
        // flagged once their count is above zero.
        if (attendanceStats.getActualDay() < attendanceStats.getNormalDay()) {
            highlightText(this.actul_day_show);
        }
        if (attendanceStats.getLateDay() > 0) {
            highlightText(this.late_show);
        }
        if (attendanceStats.getEarlyDay() > 0) {
            highlightText(this.early_show);
        }
        if (attendanceStats.getStayDay() > 0) {
            highlightText(this.stay_show);
        }
        if (attendanceStats.getNoEnd() > 0) {
            highlightText(this.no_end_show);
        }
        if (attendanceStats.getIpTip() > 0) {
            highlightText(this.ip_tip_show);
        }
        MethodBeat.o(76294);
    }

    private void highlightText(TextView textView) {
        MethodBeat.i(76295);
        // The colour is only ever set, never reset; this holds only because each screen instance
        // calls showStats once.
        textView.setTextColor(getResources().getColor(R.color.s7));
        MethodBeat.o(76295);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
