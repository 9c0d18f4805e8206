package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendMainFragment;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendOutsideFragment;
import com.melverel.cloudoffice.UI.Attend.data.AttendRepositoryProxy;
import com.melverel.cloudoffice.UI.Attend.data.LocalAttendApi;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.event.SettingChangedEvent;
import com.melverel.cloudoffice.UI.Attend.model.AttendPair;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary;
import com.melverel.cloudoffice.UI.Attend.model.OutsidePowerSetting;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;
import com.melverel.cloudoffice.UI.Attend.presenter.DayContract;
import com.melverel.cloudoffice.UI.Attend.presenter.DayPresenter;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * 考勤首页
 */

public class AttendMainActivity extends AttendBaseActivity implements AttendMainFragment.AttendInfoCallback, DayContract.View2, PagerSlidingHelper.PagerListener {
    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.menu_attend_outside_trace)
    ImageView attendOutsideTrace;

    private PagerSlidingHelper pagerHelper;
    private DayContract.Presenter presenter;
    /**
     * Null until the first load. onPrepareOptionsMenu hides the more button while it is null.
     */
    private PunchStatus attendInfo;
    private boolean hasOutsidePermission;
    /**
     * Set from the schedule summary and from SettingChangedEvent. It decides where the regulation
     * and reminder entries show.
     */
    private boolean hasRegulation;
    /**
     * Built in onCreateOptionsMenu, which runs before onPrepareOptionsMenu uses it.
     */
    private ListPopupMenu popupMenu;

    public void bindPresenter(Object presenter) {
        MethodBeat.i(69578);
        setPresenter((DayContract.Presenter) presenter);
        MethodBeat.o(69578);
    }

    @OnClick(R.id.menu_attend_outside_trace)
    public void traceClick() {
        MethodBeat.i(69559);
        AttendOutsideTraceActivity.start(this, "", gid);
        MethodBeat.o(69559);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69560);
        super.onCreate(savedInstanceState);

        // Needed for onEventMainThread(SettingChangedEvent); undone in onDestroy.
        EventBusUtil.register(this);

        AttendRepositoryProxy repository = new AttendRepositoryProxy(new RemoteAttendApi(this), new LocalAttendApi(this));
        // The new presenter is not kept here. The presenter field must already be set through
        // bindPresenter or setPresenter before the call below, or that call throws
        // NullPointerException.
        new DayPresenter(this, repository);

        if (getIntent() != null) {
            // The key is written by start(). If the intent lacks it, gid becomes null and is
            // passed on as is.
            gid = getIntent().getStringExtra("attend_gid");
        }

        presenter.loadDayInfo(gid, true);
        MethodBeat.o(69560);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(69561);
        super.initData(savedInstanceState);
        Drawable drawable = attendOutsideTrace.getDrawable();
        drawable = ThemeDrawableUtils.tintDarkGrayCopy(drawable);
        attendOutsideTrace.setImageDrawable(drawable);
        pagerHelper = new PagerSlidingHelper(this);
        pagerHelper.setPagerListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(69438);
                // Position 1 is the outside tab only when both tabs exist. When outside is the
                // only tab it sits at position 0, and refreshTabs sets the icon itself.
                if (position == 1) {
                    attendOutsideTrace.setVisibility(View.VISIBLE);
                } else {
                    attendOutsideTrace.setVisibility(View.GONE);
                }
                MethodBeat.o(69438);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        MethodBeat.o(69561);
    }

    @Override
    public PagerSlidingIndicator getIndicator() {
        return mIndicator;
    }

    /**
     * Unknown tags give null.
     */
    @Override
    public String getTabTitle(String tag) {
        MethodBeat.i(69562);
        String title = null;
        if ("tag_punch".equals(tag)) {
            title = getString(R.string.vx);
            MethodBeat.o(69562);
            return title;
        } else if ("tag_outside".equals(tag)) {
            title = getString(R.string.v7);
            MethodBeat.o(69562);
            return title;
        }
        MethodBeat.o(69562);
        return title;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(69563);
        getMenuInflater().inflate(R.menu.q, menu);
        MenuItem actionMore = menu.findItem(R.id.action_more);
        // The order of addItem fixes the indexes 0 to 3 that onPrepareOptionsMenu hides.
        // Reordering the calls changes which entry gets hidden.
        popupMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(actionMore, actionMore.getIcon())
                .addItem(getString(R.string.vu), R.mipmap.ng, this::openStatistics)
                .addItem(getString(R.string.v6), R.mipmap.n4, this::openOutsideStatistic)
                .addItem(getString(R.string.uo), R.mipmap.nb, this::openReminderSetting)
                .addItem(getString(R.string.vl), R.mipmap.n5, this::openServiceWeb)
                .build();
        boolean b = super.onCreateOptionsMenu(menu);
        MethodBeat.o(69563);
        return b;
    }

    private void openStatistics() {
        MethodBeat.i(69582);
        AttendStatisticsActivity.start(AttendMainActivity.this, gid);
        MethodBeat.o(69582);
    }

    private void openOutsideStatistic() {
        MethodBeat.i(69581);
        AttendOutsideStatisticActivity.start(AttendMainActivity.this, gid);
        MethodBeat.o(69581);
    }

    private void openReminderSetting() {
        MethodBeat.i(69580);
        AttendReminderSettingActivity.start(AttendMainActivity.this, gid);
        MethodBeat.o(69580);
    }

    private void openServiceWeb() {
        MethodBeat.i(69579);
        Intent intent = new Intent(this, ServiceWebActivity.class);
        intent.putExtra("url", ApiUrls.getInstance().getFileUrl(R.string.h1, getGid()));
        intent.putExtra("title", getString(R.string.vl));
        intent.putExtra("show_more", false);
        intent.putExtra("force_title", getString(R.string.vl));
        startActivity(intent);
        MethodBeat.o(69579);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(69564);
        MenuItem more = menu.findItem(R.id.action_more);
        MenuItem reminder = menu.findItem(R.id.action_notify);
        MenuItem regulation = menu.findItem(R.id.action_regulation);
        MenuItem outsideStatistic = menu.findItem(R.id.action_out_statistic);

        // Until attend info arrives, only the more button is hidden; the other items keep their
        // inflated state.
        if (attendInfo != null) {
            more.setVisible(true);
            // 如果当前用户是管理员或者考勤未开启, 则隐藏我的规则
            if (!attendInfo.isPrivilege() && (attendInfo.isPunchOpen() || !attendInfo.isOutsideOpen()) && hasRegulation) {
                // Regulation and reminder show either as toolbar items or as popup entries 3 and
                // 2, never both at once.
                regulation.setVisible(true);
                reminder.setVisible(true);
                popupMenu.setItemHidden(3, true);
                popupMenu.setItemHidden(2, true);
            } else {
                regulation.setVisible(false);
                reminder.setVisible(false);
                popupMenu.setItemHidden(3, false);
                popupMenu.setItemHidden(2, false);
            }

            // Outside statistic follows the same rule with popup entry 1.
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroup(gid).isManaged() || hasOutsidePermission) {
                outsideStatistic.setVisible(true);
                popupMenu.setItemHidden(1, true);
            } else {
                outsideStatistic.setVisible(false);
                popupMenu.setItemHidden(1, false);
            }
        } else {
            more.setVisible(false);
        }
        boolean b = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(69564);
        return b;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(69565);
        // Toolbar items mirror the popup entries. The regulation case repeats the intent built in
        // openServiceWeb, so the two must change together.
        switch (item.getItemId()) {
            case R.id.action_statistic:
                AttendStatisticsActivity.start(this, gid);
                break;
            case R.id.action_regulation:
                Intent intent = new Intent(this, ServiceWebActivity.class);
                intent.putExtra("url", ApiUrls.getInstance().getFileUrl(R.string.h1, getGid()));
                intent.putExtra("title", getString(R.string.vl));
                intent.putExtra("show_more", false);
                intent.putExtra("force_title", getString(R.string.vl));
                startActivity(intent);
                break;
            case R.id.action_out_statistic:
                AttendOutsideStatisticActivity.start(this, gid);
                break;
            case R.id.action_notify:
                AttendReminderSettingActivity.start(this, gid);
                break;
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(69565);
        return b;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(69566);
        super.onDestroy();
        // presenter is used without a null check, so it must have been bound during onCreate.
        presenter.destroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(69566);
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean visibilityChanged) {
        MethodBeat.i(69567);
        // Only real changes toggle the loading dialog, so repeated callbacks don't show it twice.
        if (!visibilityChanged) {
            MethodBeat.o(69567);
            return;
        }
        if (visible) {
            showLoadDialog();
        } else {
            hideLoading3();
        }
        MethodBeat.o(69567);
    }

    @Override
    public void onDayInfoLoaded(AttendPair pair) {
        MethodBeat.i(69568);
        // pair.right is used without a null check. The menu is invalidated so onPrepareOptionsMenu
        // sees the new attendInfo.
        this.attendInfo = pair.left;
        OutsidePowerSetting setting = pair.right;
        hasOutsidePermission = setting.getOutsidePower();
        refreshTabs(attendInfo.isPunchOpen(), attendInfo.isOutsideOpen(), attendInfo.isPrivilege());
        supportInvalidateOptionsMenu();
        MethodBeat.o(69568);
    }

    @Override
    public void onDayInfoError(int code, String msg, PunchStatus data) {
        MethodBeat.i(69569);
        // Any load failure closes the screen after showing the message.
        ToastUtils.show(this, msg);
        finish();
        MethodBeat.o(69569);
    }

    @Override
    public void onDayStatLoaded(OutsidePowerSetting setting) {
        MethodBeat.i(69570);
        // A failed change keeps the previous permission.
        if (setting.isSuccess()) {
            hasOutsidePermission = setting.getOutsidePower();
        }
        MethodBeat.o(69570);
    }

    @Override
    public void onDayStatError(int code, String msg, OutsidePowerSetting data) {
        MethodBeat.i(69571);
        ToastUtils.show(this, msg);
        MethodBeat.o(69571);
    }

    public void setPresenter(DayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean loading, boolean force) {
        if (loading) {
            showLoadDialog();
        } else {
            hideLoading3();
        }
    }

    // With punching off there is no regulation to show; the menu is rebuilt without it.
    private void onPunchDisabled() {
        hasRegulation = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onAttendInfo(AttendSummary summary) {
        MethodBeat.i(69572);
        // A null summary, or one without a schedule, means no regulation.
        hasRegulation = (summary != null && summary.getSchedule() != null);
        supportInvalidateOptionsMenu();
        MethodBeat.o(69572);
    }

    /**
     * @param hasPunch 是否显示考勤Tab
     * @param hasOutside 是否显示外勤Tab
     */
    private void refreshTabs(boolean hasPunch, boolean hasOutside, boolean hasPrivilege) {
        MethodBeat.i(69573);
        // With no punch, outside or privilege there is nothing to show, so the screen closes.
        if (!hasPunch && !hasOutside && !hasPrivilege) {
            finish();
            MethodBeat.o(69573);
            return;
        }

        // Privilege alone is enough for the punch tab, even when punching is off.
        if (hasPunch || hasPrivilege) {
            AttendMainFragment punchFragment = getPunchFragment();
            pagerHelper.addFragment("tag_punch", punchFragment);
        }

        if (hasOutside) {
            // The trace icon starts visible only when outside is the sole tab. That tab sits at
            // position 0, where onPageSelected may not fire.
            if (hasPunch || hasPrivilege) {
                attendOutsideTrace.setVisibility(View.GONE);
            } else {
                attendOutsideTrace.setVisibility(View.VISIBLE);
            }
            // onPunchDisabled runs whenever punching is off, even if privilege still added the
            // punch tab.
            if (!hasPunch) {
                onPunchDisabled();
            }
            AttendOutsideFragment outsideFragment = getOutsideFragment();
            pagerHelper.addFragment("tag_outside", outsideFragment);
        }

        pagerHelper.refresh();
        MethodBeat.o(69573);
    }

    private AttendMainFragment getPunchFragment() {
        MethodBeat.i(69574);
        // Reuses a fragment the fragment manager still holds for item 0, such as after recreation.
        // Only otherwise is a new one built from the current attendInfo.
        AttendMainFragment punchFragment = (AttendMainFragment) FragmentUtils.findFragmentByItemId(getSupportFragmentManager(), mViewPager, pagerHelper.getAdapter().getItemId(0));
        if (punchFragment == null) {
            punchFragment = AttendMainFragment.newInstance(gid, attendInfo);
        }
        MethodBeat.o(69574);
        return punchFragment;
    }

    private AttendOutsideFragment getOutsideFragment() {
        MethodBeat.i(69575);
        AttendOutsideFragment outsideFragment = (AttendOutsideFragment) FragmentUtils.findFragmentByItemId(getSupportFragmentManager(), mViewPager, pagerHelper.getAdapter().getItemId(1));
        if (outsideFragment == null) {
            outsideFragment = AttendOutsideFragment.newInstance(gid);
        }
        MethodBeat.o(69575);
        return outsideFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4e;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        return null;
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(69576);
        Intent intent = new Intent(context, AttendMainActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("attend_gid", gid);
        context.startActivity(intent);
        MethodBeat.o(69576);
    }

    public void onEventMainThread(SettingChangedEvent event) {
        MethodBeat.i(69577);
        // The flag from the event applies at once. The reloads below refresh it and the tabs only
        // when presenter is set.
        hasRegulation = event.enabled;
        if (presenter != null) {
            presenter.loadDayStat(gid, false);
            presenter.loadDayInfo(gid, false);
        }
        MethodBeat.o(69577);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
