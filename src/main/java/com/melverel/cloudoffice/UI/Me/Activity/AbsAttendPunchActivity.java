package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListActivity;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.AttendPunchAdapter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceDetailLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListResult;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecord;
import com.melverel.cloudoffice.UI.Me.view2.ListDataView;
import com.melverel.cloudoffice.UI.Me.view.ProgressButtonView;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.NetworkGPSHintView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 考勤打卡Activity
 */
public abstract class AbsAttendPunchActivity
        extends BaseListActivity<AttendanceRecord>
        implements ListDataView, ProgressButtonView.Listener {
    /**
     * Views are bound by the generated AbsAttendPunchActivity_ViewBinding; field names must match
     * it.
     */
    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @Override
    public BaseListActivity setContentVisible(boolean isHideOptionsEnter, boolean isShadow) {
        // Routes the base-class content setup through setupPunchView so the empty view stays
        // hidden.
        return setupPunchView(isHideOptionsEnter, isShadow);
    }

    @BindView(R.id.fl_attend)
    FrameLayout frame_button;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.list)
    View list;
    @BindView(R.id.pb_attend)
    ProgressButtonView pbAttend;
    @BindView(R.id.hint)
    NetworkGPSHintView hint;

    @Override
    public int getLayoutResId() {
        return R.layout.ii;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it applies only to layout done after this point, such as
        // the toolbar margin in onPostCreate.
        fitsStatusBar = true;
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        toolbarTitle.setTextColor(0xffffffff);
        setTitle(formatTitle(new Date()));
        // The button tag holds a Boolean: true means the next punch is clock-in, false clock-out.
        pbAttend.setTag(true);// 设置初始值
        pbAttend.setListener(this);
    }

    @Override
    public void onDestroy() {
        // Releases the button's resources before the base teardown unbinds the views.
        pbAttend.release();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyToolbarMargin(toolbar);
    }

    @Override
    protected void applyHomeIcon() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
    }

    private String formatTitle(Date date) {
        return DateTimeUtil.formatWith(DateTimeUtil.configuredDateFormat, date) + " " + getWeekdayName(date);
    }

    private String getWeekdayName(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_WEEK);
        String[] weekdays = getResources().getStringArray(R.array.c9);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so Sunday maps to index 0; a shorter array falls back
        // to the first entry.
        return day - 1 < weekdays.length ? weekdays[day - 1] : weekdays[0];
    }

    @Override
    protected void initListView(ListViewExtensionFooter footer) {
        super.initListView(footer);
        setRefreshEnabled(false);
        footer.setDivider(getResources().getDrawable(android.R.color.transparent));
        // Divider height is in pixels; the divider itself is transparent, leaving only a 5 px gap.
        footer.setDividerHeight(5);
    }

    @Override
    protected BaseListAdapter<AttendanceRecord> buildAdapter(List<AttendanceRecord> list) {
        return new AttendPunchAdapter(this, list);
    }

    public AbsAttendPunchActivity setupPunchView(boolean isHideOptionsEnter, boolean isShadow) {
        super.setContentVisible(isHideOptionsEnter, isShadow);
        // The empty view is always hidden; an empty day instead shows the work hours text.
        getEmptyView().setVisibility(View.GONE);
        getListView().setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Status 1 selects the clock-in button, any other value clock-out.
     */
    protected void updatePunchData(ResultHolder<AttendanceDetailLoader> result, AttendanceListResult day) {
        frame_button.setVisibility(View.VISIBLE);
        tvTime.setText(day.getWorkBeginTime() + " - " + day.getWorkEndTime());
        if (day.getStatus() == 1) {
            // 切换成上班打卡
            showClockInButton();
        } else {
            showClockOutButton();
        }
        onDataLoaded(result.getException(), result.getErrorMessage(), day.getRecords());

        // With records, the list replaces the hours line; with none, only the hours line shows.
        if (day.getRecords().size() > 0) {
            tvTime.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    protected void showClockOutButton() {
        pbAttend.setButtonText(getString(R.string.cv9));
        pbAttend.setTag(false);
    }

    protected void showClockInButton() {
        pbAttend.setButtonText(getString(R.string.cv7));
        pbAttend.setTag(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem moreItem = menu.findItem(R.id.action_more);
        // The management entry is shown only with account permission 2.
        moreItem.setVisible(ContactAuthorityUtil.hasAccountPermission(2));
        if (getContainerActivity() != null && !getContainerActivity().isFinishing()) {
            moreItem.setIcon(R.mipmap.hi);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.o, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // Still falls through to the base handler, which also sees the more item.
            AttendanceManagerActivity.start(this);
        }
        return super.onOptionsItemSelected(item);
    }


    public Activity getContainerActivity() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
