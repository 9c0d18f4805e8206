package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendApplyPagerActivity;
import com.melverel.cloudoffice.UI.Attend.Adapter.AttendMainAdapter;
import com.melverel.cloudoffice.UI.Attend.event.EmptyHolder;
import com.melverel.cloudoffice.UI.Attend.event.SettingChangedEvent;
import com.melverel.cloudoffice.UI.Attend.data.AttendRemoteRepository;
import com.melverel.cloudoffice.UI.Attend.data.AttendRepositoryProxy;
import com.melverel.cloudoffice.UI.Attend.data.LocalAttendApi;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.model.AttendHolder;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule;
import com.melverel.cloudoffice.UI.Attend.model.AttendSetting;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary2;
import com.melverel.cloudoffice.UI.Attend.model.DayRecord;
import com.melverel.cloudoffice.UI.Attend.model.LocationInfo;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleDetailResponse;
import com.melverel.cloudoffice.UI.Attend.presenter.AttendancePresenter;
import com.melverel.cloudoffice.UI.Attend.presenter.StatsContract;
import com.melverel.cloudoffice.UI.Attend.view.AttendDialog;
import com.melverel.cloudoffice.UI.Attend.view.AttendPunchButton;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.event.TextEvent;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrHandlerBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考勤主页Fragment
 */
public class AttendMainFragment extends AttendBaseFragment implements StatsContract.View2 {

    @BindView(R.id.bt_action)
    AttendPunchButton mAttendBtn;
    @BindView(R.id.tv_title_info)
    TextView textViewTitleInfo;
    @BindView(R.id.fl_content)
    FlexboxLayout flContent;
    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.rv_main)
    RecyclerView recyclerViewList;
    @BindView(R.id.rl_empty_main)
    RelativeLayout rlEmptyView;
    @BindView(R.id.iv_empty_state)
    ImageView ivEmptyState;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.tv_attend_date)
    TextView textViewAttendDate;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_update)
    TextView tvStateUpdate;


    AttendMainAdapter adapter;
    AttendInfoCallback callback;
    PunchStatus options;
    private StatsContract.Presenter presenter;
    private DayRecord pendingRecord;
    private Subscription wifiSubscription;

    public void setPresenter(StatsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the fragment from the group id and the punch options. The bundle keys must match the
     * ones read in readArguments and by the base class.
     */
    public static AttendMainFragment newInstance(String gid, PunchStatus options) {
        // Every MethodBeat.i has a MethodBeat.o with the same id on each exit path, including
        // early returns. Keep the pairs matched when adding or removing returns.
        MethodBeat.i(69799);
        AttendMainFragment attendFragment = new AttendMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("attend_gid", gid);
        bundle.putParcelable("attend_option_bundle", options);
        attendFragment.setArguments(bundle);
        MethodBeat.o(69799);
        return attendFragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(69800);
        super.onAttach(context);
        //初始化父布局文件接口
        if (context instanceof AttendInfoCallback) {
            this.callback = (AttendInfoCallback) context;
        }
        MethodBeat.o(69800);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69801);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        //初始化考勤主页 Presenter，由其构造方法回调 setPresenter
        AttendRepositoryProxy local = new AttendRepositoryProxy(new RemoteAttendApi(getActivity()), new LocalAttendApi(getActivity()));

        // This reads gid from the base class, so the arguments must already have been read when
        // onCreate runs.
        AttendRemoteRepository remoteSource = new AttendRemoteRepository(getContext(), this.gid);

        // The presenter is not stored here. Its constructor hands itself back through
        // setPresenter, so presenter stays null until this line has run. Any presenter call made
        // earlier in the lifecycle would fail.
        new AttendancePresenter(this, local, remoteSource);
        MethodBeat.o(69801);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        MethodBeat.i(69802);
        super.readArguments(bundle);
        if (bundle != null) {
            // options may stay null if no bundle was passed. onActivityCreated treats null as "not
            // privileged" and loads normally.
            options = bundle.getParcelable("attend_option_bundle");
        }
        MethodBeat.o(69802);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(69803);
        super.onViewCreated(view, savedInstanceState);
        mContentLayout.setVisibility(View.GONE);
        MethodBeat.o(69803);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69804);
        super.onActivityCreated(savedInstanceState);
        adapter = new AttendMainAdapter(getContext());
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewList.setAdapter(adapter);
        refreshLayout.setPtrHandler(new PtrHandlerBase(R.id.rv_main) {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(69744);
                refreshData();
                MethodBeat.o(69744);
            }
        });
        iv_wifi.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.ni));
        adapter.setActionListener(new AttendMainAdapter.ActionListener() {
            @Override
            public void onAction() {
                MethodBeat.i(69849);
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.showNoNetwork(getContext());
                } else {
                    AttendApplyPagerActivity.start(getContext(), AttendMainFragment.this.getGid());
                }
                MethodBeat.o(69849);
            }

            @Override
            public void onApply(String date) {
                MethodBeat.i(69850);
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.showNoNetwork(getContext());
                } else {
                    TaskDetailsActivity.start(getContext(), AttendMainFragment.this.getGid(), date, 3);
                }
                MethodBeat.o(69850);
            }

            @Override
            public void onDetail(DayRecord item) {
                MethodBeat.i(69851);
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.showNoNetwork(getContext());
                } else {
                    // The record is kept so that the TextEvent sent back after publishing can be
                    // matched to it. onEventMainThread(TextEvent) reads its flag and assumes this
                    // was set first.
                    pendingRecord = item;
                    TaskPublishActivity.start(getContext(),3,1);
                }
                MethodBeat.o(69851);
            }
        });

        // A privileged user gets the empty state and no attendance load at all. Everyone else
        // loads with the non-silent flag on first entry.
        if (options != null && options.isPrivilege()) {
            applyOptions(options);
        } else {
            loadData(false);
        }
        MethodBeat.o(69804);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(69805);
        super.onDestroy();
        // The presenter is released before unregistering, so events delivered during teardown may
        // still reach a destroyed presenter.
        presenter.destroy();
        if (wifiSubscription != null) {
            wifiSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        MethodBeat.o(69805);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(69806);
        super.onDetach();
        callback = null;
        MethodBeat.o(69806);
    }

    private void loadData(boolean silent) {
        MethodBeat.i(69807);
        // The second argument is always true. Only the silent flag varies: false for the first
        // load, true for pull-to-refresh and event-driven refreshes.
        presenter.refreshAttendance(gid, true, silent);
        MethodBeat.o(69807);
    }

    private void punch() {
        MethodBeat.i(69808);
        // Punching goes through submitCheckIn. The presenter replies through onPunchResult or
        // onPunchError.
        presenter.submitCheckIn(gid, true, true);
        MethodBeat.o(69808);
    }

    private void submitPunch(AttendSummary2.AttendItem item, boolean readyPunch) {
        MethodBeat.i(69809);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showNoNetwork(getContext());
        } else {
            presenter.submitParams(item.getUid(), item, readyPunch);
        }
        MethodBeat.o(69809);
    }

    @OnClick({R.id.bt_action})
    public void attendAction() {
        MethodBeat.i(69810);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showResString(getContext(), R.string.bt8);
            MethodBeat.o(69810);
            return;
        }
        this.punch();
        MethodBeat.o(69810);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        MethodBeat.i(69811);
        this.loadData(true);
        MethodBeat.o(69811);
    }

    // 绑定考勤主页数据
    private void bindInfo(AttendSummary model) {
        MethodBeat.i(69812);
        if (mContentLayout.getVisibility() == View.GONE) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        // A null day list leaves the adapter's previous items in place rather than clearing them.
        if (model.getDayItems() != null) {
            adapter.setItems(model.getDayItems());
        }
        //设置班次信息
        AttendSchedule schedule = model.getSchedule();
        // With a null schedule, none of the visibility toggles run, so views keep whatever state
        // they had from the last bind.
        if (schedule != null) {
            // Both the privileged case and a schedule without plans show the empty state and post
            // SettingChangedEvent(false). Only a non-empty plan map shows the shift list and
            // bottom bar.
            if (schedule.isPrivileged()) {
                showEmptyState(R.string.bwu, R.string.ui, R.mipmap.n1);
                SettingChangedEvent.post(false);
            } else {
                Map<String, AttendSchedule.PlanItem> map = schedule.getPlanMap();
                if (map != null && map.size() > 0) {
                    showShiftInfo(map);
                    recyclerViewList.setVisibility(View.VISIBLE);
                    rlEmptyView.setVisibility(View.GONE);
                    rl_bottom.setVisibility(View.VISIBLE);
                } else {
                    showEmptyState(R.string.bwu, R.string.d35, R.mipmap.gn);
                    SettingChangedEvent.post(false);
                }
            }
        }
        //设置日期
        textViewAttendDate.setText(CalendarDateFormatter.formatFullDate(model.getDate()) + " " + CalendarDateFormatter.formatWeekdayChina(model.getDate()));
        // The button state is always recomputed, even when the empty state was just shown.
        updateButtonState(model);
        MethodBeat.o(69812);
    }

    private void showShiftInfo(Map<String, AttendSchedule.PlanItem> planMap) {
        MethodBeat.i(69813);
        //班次
        AttendSchedule.PlanItem today = planMap.get("today");
        if (today != null) {
            // 休息
            if (today.isRest()) {
                showTitleInfo(false, getString(R.string.d5h));
                MethodBeat.o(69813);
                return;
            }

            // Types other than 1, 2 and 3 leave the title area unchanged.
            switch (today.getType()) {
                // 普通班次
                case 1:
                    //设置班次名称和班次
                    long s = 0;
                    long t = 0;
                    if (today.getWorkTimes() != null && today.getWorkTimes().size() > 0) {
                        s = today.getWorkTimes().get(0).getSignIn();
                        t = today.getWorkTimes().get(0).getSignOff();
                    }
                    showTitleInfo(false, today.getName() + "：" + CalendarDateFormatter.formatTimeMillis(s) + " - " + CalendarDateFormatter.formatTimeMillis(t));
                    break;
                // 排班班次
                case 2:
                // Types 2 and 3 hide the title text and show one tag per work time in the flex
                // layout.
                case 3:
                    showTitleInfo(true, "");
                    showShiftTags(planMap);
                    break;
            }
        }
        MethodBeat.o(69813);
    }

    // 显示排班班次列表
    private void showShiftTags(Map<String, AttendSchedule.PlanItem> planMap) {
        MethodBeat.i(69814);
        // Old tags are cleared first so repeated binds do not stack duplicates.
        flContent.removeAllViews();
        // 排班
        if (planMap != null && planMap.keySet().size() >= 1) {
            // The size check does not guarantee a "today" key. The caller only reaches here after
            // today was found non-null.
            List<AttendSchedule.WorkTimeItem> times = planMap.get("today").getWorkTimes();
            // 班次
            if (times != null && !times.isEmpty()) {
                for (AttendSchedule.WorkTimeItem shiftItem : times) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.a6z, null);
                    textView.setText(formatShiftTime(shiftItem));
                    flContent.addView(textView);
                }
            }
        }
        MethodBeat.o(69814);
    }

    // 多班次 格式化显示
    private String formatShiftTime(AttendSchedule.WorkTimeItem item) {
        MethodBeat.i(69815);
        if (item != null) {
            String start = CalendarDateFormatter.formatTimeMillis(item.getSignIn());
            String end = CalendarDateFormatter.formatTimeMillis(item.getSignOff());
            // Example of the produced text: "• Morning ：09:00 - 12:00". The exact time text
            // depends on CalendarDateFormatter.
            String text = "•" + " " + item.getName() + " ：" + start + " - " + end;
            MethodBeat.o(69815);
            return text;
        }
        MethodBeat.o(69815);
        // A null item yields an empty tag rather than being skipped.
        return "";
    }


    /**
     * title, empty and image are resource ids, not literal text. This hides the list and bottom
     * bar and shows the empty view.
     */
    private void showEmptyState(int title, int empty, int image) {
        MethodBeat.i(69816);
        recyclerViewList.setVisibility(View.GONE);
        rlEmptyView.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        tvEmptyInfo.setText(empty);
        ivEmptyState.setImageResource(image);
        showTitleInfo(false, getString(title));
        MethodBeat.o(69816);
    }

    // 更新打卡按钮状态
    private void updateButtonState(AttendSummary model) {
        MethodBeat.i(69817);
        // The button is made visible first, and each branch that should hide it sets INVISIBLE.
        // The check order matters: the punch-allowed state wins over a day off, and a day off wins
        // over the item status.
        mAttendBtn.setVisibility(View.VISIBLE);
        if (model.canPunch()) {
            mAttendBtn.setText(R.string.vq);
        } else if (model.isDayOff()) {
            mAttendBtn.setVisibility(View.INVISIBLE);
            // A punch time of 0 or below means no punch was recorded, so the generic state text is
            // shown.
            if (model.getPunchTime() > 0){
                tvState.setText(getString(R.string.bwl, CalendarDateFormatter.formatTimeMillis(model.getPunchTime())));
            } else {
                tvState.setText(R.string.dg5);
            }
        } else {
            // Assumes the day state has at least one item. getFirstItem is used without a null
            // check here.
            AttendSummary2.AttendItem item = model.getDayState().getFirstItem();
            if (item.isNormalStatus()) {
                mAttendBtn.setText(R.string.vp);
            } else if (item.isAbnormalStatus()) {
                mAttendBtn.setText(R.string.vs);
            } else {
                mAttendBtn.setVisibility(View.INVISIBLE);
                tvState.setText(R.string.dg5);
            }
        }
        MethodBeat.o(69817);
    }

    /**
     * Any non-null EmptyHolder just triggers a silent refresh.
     */
    public void onEventMainThread(EmptyHolder holder) {
        MethodBeat.i(69818);
        if (holder != null)
            refreshData();
        MethodBeat.o(69818);
    }

    public void onEventMainThread(TextEvent event) {
        MethodBeat.i(69819);
        if (event != null && pendingRecord != null) {
            // pendingRecord is only set by onPublishClick. A TextEvent arriving before any publish
            // click is ignored here.
            presenter.loadStatus(pendingRecord.getFlag() + "", event.getText());
        }
        MethodBeat.o(69819);
    }

    private void applyOptions(PunchStatus options) {
        MethodBeat.i(69820);
        if (mContentLayout.getVisibility() == View.GONE) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        // A timestamp of 0 or below leaves the date text untouched.
        if (options.getCurrentTimestamp() > 0){
            textViewAttendDate.setText(CalendarDateFormatter.formatFullDate(new Date(options.getCurrentTimestamp())) + " " + CalendarDateFormatter.formatWeekdayChina(new Date(options.getCurrentTimestamp())));
        }
        // applyOptions is only called when isPrivilege() is true, so the loadData branch is not
        // reached from onActivityCreated.
        if (options.isPrivilege()){
            showEmptyState(R.string.bwu, R.string.ui, R.mipmap.n1);
        } else {
            loadData(false);
        }
        MethodBeat.o(69820);
    }

    /**
     * 点击更新 GPS 定位
     */
    @OnClick({R.id.tv_state_update})
    public void updateGps() {
        MethodBeat.i(69821);
        // This calls signIn with the third flag false, unlike punch, which uses submitCheckIn with
        // true.
        this.presenter.signIn(gid, true, false);
        MethodBeat.o(69821);
    }

    private void showAttendState(AttendSetting state) {
        MethodBeat.i(69822);
        // The update link is hidden by default and only shown for the rule-matched state. The
        // branch order decides which state wins when several flags are true.
        tvStateUpdate.setVisibility(View.GONE);
        // The late state clears both the text and the icon.
        if (state.isLate()) {
            tvState.setText("");
            tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (state.isNormal()) {
            tvState.setText(R.string.ub);
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_, 0, 0, 0);
        } else if (state.isAbsent()) {
            tvState.setText(R.string.uc);
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_, 0, 0, 0);
        } else if (state.isStatusOn()) {
            if (state.isMapsOn()) {
                tvState.setText(R.string.u9);
                tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mv, 0, 0, 0);
            } else if (state.isWifiOn()) {
                tvState.setText(R.string.u_);
                tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mv, 0, 0, 0);
            } else {
                tvState.setText("");
                tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (state.isRuleMatched()) {
            tvStateUpdate.setVisibility(View.VISIBLE);
            tvState.setText(R.string.ud);
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_, 0, 0, 0);
        } else if (state.isRuleActive()) {
            tvState.setText(R.string.ue);
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_, 0, 0, 0);
        }
        MethodBeat.o(69822);
    }


    private void handleAttendResult(AttendHolder holder) {
        MethodBeat.i(69823);
        AttendSummary2 currentState = holder.getAttendSummary();
        // No data is checked before empty. The first shows the empty page, the second only shows a
        // toast.
        if (currentState.isNoData()){
            showEmptyState(R.string.bwu, R.string.d35, R.mipmap.gn);
            MethodBeat.o(69823);
            return;
        }
        if (currentState.isEmpty()) {
            ToastUtils.show(getActivity(), "无可打卡班次");
            MethodBeat.o(69823);
            return;
        }
        // With several items the user picks one. A single item is confirmed only when it is
        // overdue; otherwise nothing happens here.
        if (currentState.hasMultipleItems()) {
            chooseShift(currentState, holder.isReady());
        } else {
            AttendSummary2.AttendItem item = currentState.getFirstItem();
            if (item != null && item.isOverdue()) {
                confirmPunch(item, holder.isReady());
            }
        }
        MethodBeat.o(69823);
    }

    private void confirmPunch(AttendSummary2.AttendItem item, boolean readyPunch) {
        MethodBeat.i(69824);
        // Submission only happens on the positive button. Cancelling or tapping outside drops the
        // punch.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.w0)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(69743);
                        submitPunch(item, readyPunch);
                        MethodBeat.o(69743);
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(69824);
    }

    private void chooseShift(AttendSummary2 status, boolean readyPunch) {
        MethodBeat.i(69825);
        final ArrayList<AttendSummary2.AttendItem> items = status.getItems();
        // list is built in the same order as items, so the dialog index "which" maps directly to
        // items.get(which).
        ArrayList<String> list = new ArrayList<>(items.size());
        for (AttendSummary2.AttendItem item : items) {
            String suffix = "";
            // Items that are neither normal nor abnormal get an empty suffix, leaving a trailing
            // space after the group name.
            if (item.isNormalStatus()) {
                suffix = getString(R.string.vp);
            } else if (item.isAbnormalStatus()) {
                suffix = getString(R.string.vs);
            }
            list.add(item.getGroupName() + " " + suffix);
        }
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(69921);
                AttendSummary2.AttendItem item = items.get(which);
                submitPunch(item, readyPunch);
                MethodBeat.o(69921);
            }
        }).buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The title is only set when there is a real choice of more than one entry.
        if (list.size() > 1)
            dialog.setTitle(R.string.vw);
        dialog.show();
        MethodBeat.o(69825);
    }

    @Override
    public void showSummaryLoading(boolean refreshing, boolean spinner) {
        MethodBeat.i(69826);
        // In spinner mode only the stop is forwarded. The pull gesture has already started the
        // spinner itself.
        if (spinner) {
            if (!refreshing) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            if (refreshing) {
                showLoading();
            } else {
                hideLoading();
            }
        }
        MethodBeat.o(69826);
    }

    @Override
    public void showRefreshLoading(boolean loading) {
        MethodBeat.i(69827);
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
        MethodBeat.o(69827);
    }

    @Override
    public void showSummary(AttendSummary model) {
        MethodBeat.i(69828);
        this.bindInfo(model);
        if (callback != null) {
            callback.onAttendInfo(model);
        }
        MethodBeat.o(69828);
    }

    @Override
    public void showScheduleError(int code, String error, AttendSchedule detail) {
        MethodBeat.i(69829);
        ToastUtils.show(getActivity(), error);
        MethodBeat.o(69829);
    }

    @Override
    public void showSettingLoading(boolean updating, boolean once) {
        MethodBeat.i(69830);
        // Progress is shown or dismissed only for one-off updates. Other updates are ignored here.
        if (once) {
            if (updating) {
                showProgress(null, true, false);
            } else {
                dismissProgress();
            }
        }
        MethodBeat.o(69830);
    }

    @Override
    public void showSetting(AttendSetting model, boolean silent) {
        MethodBeat.i(69831);
        showAttendState(model);
        MethodBeat.o(69831);
    }


    /**
     * For normal, absent, late and on-time states, the state is shown inline instead of the error
     * toast. Any other state, or a null state, falls through to the toast.
     */
    @Override
    public void showSettingError(int code, String error, AttendSetting state, boolean submitted) {
        MethodBeat.i(69832);
        if (state != null) {
            if (state.isNormal()) {
                showAttendState(state);
                MethodBeat.o(69832);
                return;
            }
            if (state.isAbsent()) {
                showAttendState(state);
                MethodBeat.o(69832);
                return;
            }
            if (state.isLate()) {
                showAttendState(state);
                MethodBeat.o(69832);
                return;
            }

            if (state.isOnTime()) {
                showAttendState(state);
                MethodBeat.o(69832);
                return;
            }
        }
        ToastUtils.show(getActivity(), error);
        MethodBeat.o(69832);
    }

    @Override
    public void onSubmitStart() {
        MethodBeat.i(69833);
        // Disabling only clears clickability. The button text and visibility are left as they are.
        mAttendBtn.setClickable(false);
        MethodBeat.o(69833);
    }

    @Override
    public void onSubmitEnd() {
        MethodBeat.i(69834);
        mAttendBtn.setClickable(true);
        MethodBeat.o(69834);
    }

    @Override
    public void showSubmitLoading(boolean checking) {
        MethodBeat.i(69835);
        if (checking) {
            showProgress(null, false, false);
        } else {
            dismissProgress();
        }
        MethodBeat.o(69835);
    }


    @Override
    public void showDetailResponse(ScheduleDetailResponse response) {
        MethodBeat.i(69836);
        if (getContext() != null && response != null) {
            AttendDialog dialog;
            // The dialog mode is 1 when the response has detail and 2 otherwise. The same detail
            // id is passed in both cases.
            if (response.hasDetail()) {
                dialog = new AttendDialog(getContext(), 1, true, response.getDetailId());
            } else {
                dialog = new AttendDialog(getContext(), 2, true, response.getDetailId());
            }
            dialog.show();
        }
        MethodBeat.o(69836);
    }

    @Override
    public void showSubmitError(int code, String message, ScheduleDetailResponse detailEntity) {
        MethodBeat.i(69837);
        ToastUtils.show(getActivity(), message);
        MethodBeat.o(69837);
    }

    @Override
    public void showSubmitScheduleError(int code, String error, AttendSchedule body) {
        MethodBeat.i(69838);
        ToastUtils.show(getActivity(), error);
        MethodBeat.o(69838);
    }

    @Override
    public void showSubmitSettingError(int code, String error, AttendSetting state) {
        MethodBeat.i(69839);
        // state is dereferenced without a null check, unlike onPunchError. Each known state maps
        // to its own fixed message instead of the server error.
        if (state.isNormal()) {
            ToastUtils.show(getActivity(), getString(R.string.w3));
            MethodBeat.o(69839);
            return;
        }
        if (state.isAbsent()) {
            ToastUtils.show(getActivity(), getString(R.string.w2));
            MethodBeat.o(69839);
            return;
        }
        if (state.isOnTime()) {
            ToastUtils.show(getActivity(), getString(R.string.w4));
            MethodBeat.o(69839);
            return;
        }

        ToastUtils.show(getActivity(), error);
        MethodBeat.o(69839);
    }

    @Override
    public void showAttendHolder(AttendHolder holder) {
        MethodBeat.i(69840);
        handleAttendResult(holder);
        MethodBeat.o(69840);
    }

    @Override
    public String getSignDate() {
        MethodBeat.i(69841);
        String string = getString(R.string.c4m);
        MethodBeat.o(69841);
        return string;
    }

    @Override
    public void showRecord(AttendRecordResponse result) {
        MethodBeat.i(69842);
        refreshData();
        MethodBeat.o(69842);
    }

    @Override
    public void showRecordError(AttendRecordResponse result) {

    }

    private void showTitleInfo(boolean isShowView, String title) {
        MethodBeat.i(69843);
        flContent.setVisibility(isShowView ? View.VISIBLE : View.GONE);
        textViewTitleInfo.setVisibility(isShowView ? View.GONE : View.VISIBLE);
        if (!isShowView) {
            textViewTitleInfo.setText(title);
        }
        MethodBeat.o(69843);
    }

    @OnClick(R.id.iv_wifi)
    public void onClickWifi() {
        MethodBeat.i(69844);
        // The query is only made on a wifi connection. Otherwise a hint is shown and nothing is
        // loaded.
        if (!NetworkUtils.isWifiConnected(getActivity())) {
            ToastUtils.showResString(getActivity(), R.string.ua);
            MethodBeat.o(69844);
            return;
        }
        // The query runs on the io scheduler and the dialog is shown on the main thread. Errors
        // are only printed, so the user sees nothing on failure.
        wifiSubscription = presenter.loadAttendanceQuery(false, true, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> showWifiDialog(info), Throwable::printStackTrace);
        MethodBeat.o(69844);
    }


    @Override
    public int getLayoutId() {
        return R.layout.qs;
    }

    private void showWifiDialog(LocationInfo info) {
        MethodBeat.i(69846);
        // The message embeds the wifi name and MAC, and the same text is what gets forwarded.
        String message = getString(R.string.w5, info.getWifiName(), info.getWifiMac());
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(message).setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.bd2, (dialog1, which)  -> shareWifiInfo(message, dialog1, which)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(69846);
    }

    /**
     * Static, so it holds no fragment reference. It forwards from whatever activity is on top at
     * call time.
     */
    private static void shareWifiInfo(String message, DialogInterface dialog1, int which) {
        MethodBeat.i(69847);
        MessageUtils.ForwardBuilder shareBuilder = new MessageUtils.ForwardBuilder();
        // The dialog message is passed as the circle id and the current user code as the group id.
        shareBuilder.setCircleId(message)
                .setShowSource(true)
                .setShowComment(true)
                .setForwardType(R.id.share_wifi)
                .setTitleRes(R.string.cup)
                .setGroupId(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        shareBuilder.forward(AppManager.getInstance().getTopActivity());
        MethodBeat.o(69847);
    }

    /**
     * Implemented by the host activity. It is picked up in onAttach and cleared in onDetach, so
     * deliveries after detach are dropped.
     */
    public static interface AttendInfoCallback {
        void onAttendInfo(AttendSummary model);
    }

}
