package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.CustomAlertDialog;
import com.melverel.cloudoffice.UI.clock_in.activity.WorkOutsideActivity;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockResultContract;
import com.melverel.cloudoffice.UI.clock_in.model2.AddressItem;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockSettingForwarder;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockResultModelImpl;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInResultPresenter;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInViewBinder;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考勤Fragment适配器
 */
public class ClockTodayAdapter extends SolidListAdapter<ClockDayInfo.ClockRecord> {
    /**
     * Set once in the constructor and sent with every clock-in request and outside-work launch
     * from this adapter.
     */
    private String groupId;
    private ClockInViewBinder itemBinder;

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    private String currentUserId;
    /**
     * Defaults to an empty string; clockIn parses it with Integer.valueOf when the record falls on
     * the duty day, so it must then hold digits only.
     */
    private String dutyId = "";

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public void setItemBinder(ClockInViewBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    /**
     * Replaces the day state and the wifi and address lists together and redraws every row;
     * clockState must be set before the first bind, since bindData reads it without a null check.
     */
    public void updateData(ClockDayInfo clockState, List<WifiItem> wifiList, List<AddressItem> clockList) {
        MethodBeat.i(84410);
        this.clockState = clockState;
        this.wifiList = wifiList;
        this.clockList = clockList;
        notifyDataSetChanged();
        MethodBeat.o(84410);
    }

    /**
     * Written on every bind, so it holds the last position bound, not the row that was clicked;
     * the clock-in result marks that row unselected.
     */
    private int currentPosition;
    /**
     * Read once at construction and added to the device clock when showing the current time, so a
     * later change to the setting is not picked up by this adapter.
     */
    private long timeOffset;
    private RangeCheck.RangeStatus statusListener;
    private List<WifiItem> wifiList = new ArrayList<>();
    private List<AddressItem> clockList = new ArrayList<>();
    private ClockDayInfo clockState;
    /**
     * Guards against stacking timer callbacks: at most one one-second refresh is pending, however
     * many rows are bound.
     */
    private boolean refreshPosted = false;


    public void setStatusListener(RangeCheck.RangeStatus statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Only forwards to the base class, which keeps the ticking and selection flags on the record
     * objects themselves.
     */
    @Override
    public void replaceItems(List<ClockDayInfo.ClockRecord> items) {
        MethodBeat.i(84411);
        super.replaceItems(items);
        MethodBeat.o(84411);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.hv;
    }

    /**
     * Every row uses the single layout from getLayoutId, so the type is always 0 and the count 1.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int viewType) {
        MethodBeat.i(84413);
        ViewHolder viewHolder = new ViewHolder(itemView);
        MethodBeat.o(84413);
        return viewHolder;
    }

    /**
     * The time offset is taken here, so the global settings must be loaded before the adapter is
     * built.
     */
    public ClockTodayAdapter(Context context, String id) {
        super(context);
        MethodBeat.i(84412);
        this.groupId = id;
        this.timeOffset = SettingManager.getInstance().getGlobalSettings().getTimeOffset();
        MethodBeat.o(84412);
    }

    public class ViewHolder extends BindableViewHolder {
        @BindView(R.id.ll_adapter_fragent_no_clock_in)
        LinearLayout ll_adapter_fragent_no_clock_in;
        @BindView(R.id.rl_adapter_fragment_clcok_in_all)
        RelativeLayout rl_adapter_fragment_clcok_in_all;
        @BindView(R.id.tv_adapter_fragmemt_clock_status)
        TextView tv_adapter_fragmemt_clock_status;
        @BindView(R.id.tv_adapter_fragment_clock_current_time)
        TextView tv_adapter_fragment_clock_current_time;//当前时间
        @BindView(R.id.iv_adater_fragment_clock_reminder)
        ImageView iv_adater_fragment_clock_reminder;//提醒图标
        @BindView(R.id.tv_adater_fragment_clock_reminder_message)
        TextView tv_adater_fragment_clock_reminder_message;
        @BindView(R.id.tv_adapter_fragent_clock_item_type)
        TextView tv_adapter_fragent_clock_item_type;
        @BindView(R.id.ll_adapter_fragent_refresh)
        LinearLayout ll_adapter_fragent_refresh;
        @BindView(R.id.ll_adapter_fragent_lool_wifi)
        LinearLayout ll_adapter_fragent_lool_wifi;
        @BindView(R.id.ll_adapter_fragent_clock_item_detil)
        LinearLayout ll_adapter_fragent_clock_item_detil;

        @BindView(R.id.tv_adapter_fragent_clock_item_time)
        TextView tv_adapter_fragent_clock_item_time;
        @BindView(R.id.tv_adapter_fragent_clock_item_is_out_attendance)
        TextView tv_adapter_fragent_clock_item_is_out_attendance;
        @BindView(R.id.tv_adapter_fragent_clock_item_time_error)
        TextView tv_adapter_fragent_clock_item_time_error;
        @BindView(R.id.tv_auto_clock_in)
        TextView tv_auto_clock_in;
        @BindView(R.id.tv_adapter_fragent_clock_item_address)
        TextView tv_adapter_fragent_clock_item_address;
        @BindView(R.id.tv_adapter_fragent_clock_item_apply_make_new_card)
        TextView tv_adapter_fragent_clock_item_apply_make_new_card;
        @BindView(R.id.tv_adapter_fragent_clock_item_review_remark)
        TextView tv_adapter_fragent_clock_item_review_remark;
        @BindView(R.id.ll_adater_fragment_work)
        LinearLayout ll_adater_fragment_work;
        @BindView(R.id.ll_adapter_fragment_select_all)
        LinearLayout ll_adapter_fragment_select_all;
        @BindView(R.id.rl_adapter_fragment_clcok_in)
        RelativeLayout rl_adapter_fragment_clcok_in;
        @BindView(R.id.iv_adapter_fragment_iswork)
        ImageView iv_adapter_fragment_iswork;
        @BindView(R.id.tv_adapter_fragment_iswork)
        TextView tv_adapter_fragment_iswork;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds one clock record row. Rows with a clock id show details; rows without one show the
         * clock-in button and start the clock timer. Only the first unclocked row keeps its button
         * visible.
         */
        @Override
        public void bindData(int position) {
            MethodBeat.i(84404);
            // Recorded before the early return, so it is updated even when nothing else is bound.
            currentPosition = position;

            if (itemBinder == null) {
                MethodBeat.o(84404);
                return;
            }

            // Reset shared views first because holders are reused; otherwise a recycled row would
            // keep the previous row's visibility and text.
            ll_adapter_fragent_no_clock_in.setVisibility(View.GONE);
            tv_adapter_fragent_clock_item_time.setText("");
            ll_adapter_fragent_lool_wifi.setVisibility(View.GONE);
            ll_adapter_fragent_refresh.setVisibility(View.GONE);

            // With no records the row stays in the reset state above and no listeners are
            // attached.
            if (clockState.getRecords() == null) {
                MethodBeat.o(84404);
                return;
            }
            // Only the first row carries the day header.
            if (position == 0) {
                itemBinder.bindHeader(ll_adapter_fragent_no_clock_in, iv_adapter_fragment_iswork, tv_adapter_fragment_iswork, clockState);
            }

            ClockDayInfo.ClockRecord clockRecord = getItems().get(position);
            boolean isRestDay = isRestDay();
            boolean isOutOfRange = isOutOfRange();

            // A record still unclocked after its deadline (deadline in seconds, compared against
            // current millis divided by 1000) is turned into an abnormal automatic record locally.
            // Example: deadline 1000, now 1001000 ms gives 1001 > 1000. After this its clock id is
            // non-zero, so the detail branch below draws it and later binds skip this block.
            if (clockRecord.getClockTime() == 0 && System.currentTimeMillis() / 1000 > clockRecord.getLastClockTime()
                    && clockState.needClock() && clockState.isFreeAttendance() && !hasNoLocation() &&
                    (clockState.isOutAttend() ? (isOutOfRange || isRestDay) : true) && !clockState.isFreeAttend()) {

                // This changes the list item itself, so the fake record persists until the list is
                // replaced.
                clockRecord.setClockTime(clockRecord.getLastClockTime());
                clockRecord.setClockId(222222222);
                clockRecord.setClockStatus(3);//自动打卡异常
            }
            ItemClickListener itemClickListener = new ItemClickListener(clockRecord);
            if (clockRecord.getClockId() != 0) {
                itemBinder.bindDetails(clockRecord,
                        tv_adapter_fragent_clock_item_type,
                        tv_auto_clock_in,
                        tv_adapter_fragent_clock_item_review_remark,
                        tv_adapter_fragent_clock_item_time_error,
                        tv_adapter_fragent_clock_item_address, dutyId,
                        clockState != null ? clockState.needClock() : true);
                itemBinder.setTextStyle(tv_adapter_fragent_clock_item_is_out_attendance, clockRecord.isOutAttendance());

                itemBinder.bindTime(tv_adapter_fragent_clock_item_apply_make_new_card, clockState, clockRecord, position, isCurrentUserOrEmpty(), isRestDay, isOutOfRange);
            }
            if (clockRecord.getClockId() == 0) {

                itemBinder.bindItem(context, position, clockState,
                        ll_adapter_fragent_refresh,
                        ll_adapter_fragent_lool_wifi,
                        rl_adapter_fragment_clcok_in,
                        tv_adapter_fragmemt_clock_status,
                        iv_adater_fragment_clock_reminder,
                        tv_adater_fragment_clock_reminder_message,
                        isRestDay, isOutOfRange);

                itemBinder.bindRemark(clockState, clockRecord, tv_adapter_fragent_clock_item_time, dutyId);
                ll_adapter_fragent_lool_wifi.setOnClickListener(itemClickListener);
                rl_adapter_fragment_clcok_in.setOnClickListener(itemClickListener);
                ll_adapter_fragent_refresh.setOnClickListener(itemClickListener);
                // 每秒刷新一次当前时间
                Runnable refreshTask = () -> refreshTime();
                // Posting on the time view ties the callback to that view's handler; refreshTime
                // clears the flag and calls notifyDataSetChanged, which rebinds and schedules the
                // next tick, giving a one-second loop for as long as an unclocked row is bound.
                if (!refreshPosted) {
                    refreshPosted = true;
                    tv_adapter_fragment_clock_current_time.postDelayed(refreshTask, 1000);
                }
            }

            itemBinder.bindLayout(clockRecord, ll_adater_fragment_work, ll_adapter_fragment_select_all, rl_adapter_fragment_clcok_in_all, ll_adapter_fragent_clock_item_detil);

            // Looks only at earlier rows: if any of them is already selected, this row hides its
            // clock-in area, so only the first unclocked row offers the button.
            boolean selected = false;
            for (int i = 0; i < getItems().size(); i++) {
                if (i < position && getItems().get(i).isFlagged()) {
                    selected = true;
                    break;
                }
            }
            String groupIds = clockState.getGroupInfo().getId();
            if (groupIds != null && groupIds.length() != 0) {

            }

            if (selected) {
                rl_adapter_fragment_clcok_in_all.setVisibility(View.GONE);
                ll_adapter_fragent_lool_wifi.setVisibility(View.GONE);
                ll_adapter_fragent_refresh.setVisibility(View.GONE);
            }
            // Marking this row selected makes every later row hide its button on the next bind; a
            // successful clock-in clears the flag through currentPosition.
            if (!selected && getItems().get(position).getClockId() == 0) {
                // When no user is set, or the viewed user is the signed-in user, the button is
                // shown; when viewing someone else it is hidden.
                if(TextUtils.isEmpty(currentUserId)){
                    rl_adapter_fragment_clcok_in_all.setVisibility(View.VISIBLE);
                }else if(TextUtils.equals(currentUserId, AccountUtil.getCurrentUid())) {
                    rl_adapter_fragment_clcok_in_all.setVisibility(View.VISIBLE);
                }else{
                    rl_adapter_fragment_clcok_in_all.setVisibility(View.GONE);
                }

                getItems().get(position).setFlagged(true);
            }
            tv_adapter_fragent_clock_item_review_remark.setOnClickListener(itemClickListener);
            tv_adapter_fragent_clock_item_apply_make_new_card.setOnClickListener(itemClickListener);

            MethodBeat.o(84404);
        }

        /**
         * Runs on the main thread from the posted callback and triggers a full rebind, which
         * reposts this task while an unclocked row exists.
         */
        private void refreshTime() {
            MethodBeat.i(84405);
            refreshPosted = false;
            tv_adapter_fragment_clock_current_time.setText(DateFormatUtil.formatTimestampWithSeconds(System.currentTimeMillis() + timeOffset));
            notifyDataSetChanged();
            MethodBeat.o(84405);
        }
    }

    private ClockInListener clockInListener;

    public void setClockInListener(ClockInListener listener) {
        this.clockInListener = listener;
    }


    /**
     * True when no user is set or the set user is the signed-in one; this is the same rule
     * bindData uses for the button's visibility.
     */
    private boolean isCurrentUserOrEmpty() {
        MethodBeat.i(84414);
        boolean isLogic;
        if (TextUtils.isEmpty(currentUserId)) {
            isLogic = true;
        } else if (TextUtils.equals(currentUserId, AccountUtil.getCurrentUid())) {
            isLogic = true;
        } else {
            isLogic = false;
        }
        MethodBeat.o(84414);
        return isLogic;
    }


    private RemarkListener remarkListener;

    public void setRemarkListener(RemarkListener remarkListener) {
        this.remarkListener = remarkListener;
    }


    private UpdateListener updateListener;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }


    private LocationListener2 locationListener;

    public void setLocationListener(LocationListener2 locationListener) {
        this.locationListener = locationListener;
    }


    private ProgressCallback progressCallback;

    public void setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
    }


    /**
     * 打卡
     */
    public void clockIn(final ClockDayInfo.ClockRecord record) {
        MethodBeat.i(84415);
        ClockSettingForwarder settingFowarder = new ClockSettingForwarder(new ClockResultModelImpl());
        final ClockInResultPresenter impl = new ClockInResultPresenter(new ClockResultContract.ClockResultView() {
            @Override
            public void showResult(RecordResponse response) {
                MethodBeat.i(84401);
                // progressCallback is used without a null check; onClick returns early when it is
                // null, so that path keeps it set.
                progressCallback.hideProgress();
                if (response.isSuccess()) {
                    if (clockInListener != null) {
                        // Clears the selected flag on the last bound row so the next bind lets a
                        // row claim the button again.
                        getItems().get(currentPosition).setFlagged(false);
                        clockInListener.onClickClockIn(response);
                    }

                } else {
                    ToastUtils.showWithType(context, response.getMessage(), 2);
                }
                MethodBeat.o(84401);
            }
        }, settingFowarder);

        // Both dates go through the same Chinese date parser so they compare by calendar day, not
        // by timestamp.
        String currentDuty = DateFormatUtil.formatCompactDate(dutyId);
        Date currentDate = DateFormatUtil.parseChineseDate(currentDuty);
        Date recordDate = DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime()));
        boolean isSame = DateFormatUtil.isSameDayAsPrevious(currentDate, recordDate);

        int id = 0;
        if (isSame) {
            id = Integer.valueOf(dutyId);
        }
        impl.load(context, groupId, ClockInLocationHelper.getMacAddress(context),
                ClockInLocationHelper.getInstance().getWifiName(context),
                ClockInLocationHelper.getInstance().getLongitude() + "", ClockInLocationHelper.getInstance().getLatitude() + "",
                ClockInLocationHelper.getInstance().getPoiName(), ClockInLocationHelper.getInstance().getAddress(), id);
        MethodBeat.o(84415);
    }

    class ItemClickListener implements View.OnClickListener {

        ClockDayInfo.ClockRecord record;

        public ItemClickListener(ClockDayInfo.ClockRecord clockTime) {
            this.record = clockTime;
        }

        @Override
        public void onClick(View v) {
            MethodBeat.i(84402);
            // Each listener is checked for null except locationListener on some paths, which must
            // be set when location is required.
            switch (v.getId()) {
                case R.id.tv_adapter_fragent_clock_item_apply_make_new_card:
                    if (updateListener != null) {
                        updateListener.onClickUpdateClockIn(record);
                    }
                    break;
                case R.id.tv_adapter_fragent_clock_item_review_remark:
                    if (remarkListener != null) {
                        remarkListener.onClickRemark(record);
                    }
                    break;
                case R.id.ll_adapter_fragent_lool_wifi:
                    if (lookWifiListener != null) {
                        lookWifiListener.onClickLookWifi(wifiList);
                    }
                    break;
                case R.id.ll_adapter_fragent_refresh:
                    ClockInLocationHelper.getInstance().stopLocation();
                    ClockInLocationHelper.getInstance().startLocation(context);
                    notifyDataSetChanged();
                    if (refreshListener != null) {
                        refreshListener.onRefresh4();
                    }
                    break;
                case R.id.rl_adapter_fragment_clcok_in:
                    // A String tag matching that resource asks for confirmation first; on confirm
                    // retryClick replaces the tag with a plain Object so this check fails and the
                    // click goes on.
                    if (v.getTag() != null && v.getTag() instanceof String && context.getResources().getString(R.string.azh).equals(v.getTag())) {
                        new CustomAlertDialog.CustomAlertDialogBuilder(context)
                                .setTitle(context.getString(R.string.aed))
                                .setPositiveButton(R.string.c0_, () -> {
                                    retryClick(v);
                                })
                                .create().show();
                        MethodBeat.o(84402);
                        return;
                    }


                    // Without a progress callback clicking does nothing, because every path below
                    // shows or hides progress.
                    if (progressCallback == null) {
                        MethodBeat.o(84402);
                        return;
                    }
                    progressCallback.showProgress();

                    String groupIds = clockState.getGroupInfo().getId();
                    // An empty group id is treated as a network error and blocks the first
                    // condition unless location is enabled.
                    boolean isNetError = groupIds == null || groupIds.length() == 0;

                    boolean isOutOfRange = isOutOfRange();
                    List<AddressItem> clockList = ClockInLocationHelper.getInstance().getAddressList();
                    List<WifiItem> wifiList = ClockInLocationHelper.getInstance().getWifiList();
                    // The wifi and address lists are read fresh from the location helper here, not
                    // the copies stored by updateData.
                    boolean isRestDay = ClockInLocationHelper.isWifiListEmpty(wifiList);

                    // Enters when clocking is needed with a group and either not outside
                    // attendance or (range or rest flag), or whenever location is enabled;
                    // otherwise location is requested.
                    if ((clockState.needClock() && !isNetError
                            && (!clockState.isOutAttend() || isOutOfRange || isRestDay))
                            || ClockInLocationHelper.getInstance().isLocationEnabled(context)) {
                        if ((isOutOfRange || isRestDay || !clockState.isWorkDay())
                                && !ClockInLocationHelper.getInstance().isLocationEnabled(context)) {

                            progressCallback.hideProgress();
                            // Before the start time, an unclocked type-1 record only shows a toast
                            // with the start time; all values are in seconds.
                            if ((System.currentTimeMillis() / 1000) < record.getEarliestClockTime()
                                    && record.getClockStatus() == 0
                                    && record.getClockId() == 0 && record.getClockType() == 1) {
                                progressCallback.hideProgress();
                                ToastUtils.showWithType(context, context.getString(R.string.ae6, DateFormatUtil.formatTimestampTime(record.getEarliestClockTime())), 3);
                                MethodBeat.o(84402);
                                return;
                            } else {

                                clockIn(record);
                            }
                        } else if (clockState.isOutAttend()
                                && ClockInLocationHelper.getInstance().isLocationEnabled(context)
                                && !isOutOfRange && !isRestDay) {

                            progressCallback.hideProgress();
                            WorkOutsideActivity.startForPrescribed(context,
                                    groupId, record.getPrescribedTime(), dutyId);
                            MethodBeat.o(84402);
                            return;
                        } else if (clockState.isOutAttend()
                                && !ClockInLocationHelper.getInstance().isLocationEnabled(context)
                                && !isOutOfRange && !isRestDay) {
                            progressCallback.hideProgress();
                            locationListener.onRequireLocation();
                            MethodBeat.o(84402);
                            return;
                        } else if (!ClockInLocationHelper.getInstance().isLocationEnabled(context) && !isRestDay) {
                            if (locationListener != null) {
                                progressCallback.hideProgress();
                                locationListener.onRequireLocation();
                            }
                            MethodBeat.o(84402);
                            return;
                        } else if (!isOutOfRange && !isRestDay
                                && !clockState.isOutAttend() && !ClockInLocationHelper.containsCurrentMac(wifiList) && !isNetError) {
                            progressCallback.hideProgress();
                            if (clockList != null && clockList.size() > 0
                                    && wifiList != null && wifiList.size() > 0) {
                                ToastUtils.showWithType(context, context.getString(R.string.ae9), 3);
                                MethodBeat.o(84402);
                                return;
                            } else if (wifiList != null && wifiList.size() > 0 && (clockList == null || clockList.size() == 0)) {
                                ToastUtils.showWithType(context, context.getString(R.string.aey), 3);
                                MethodBeat.o(84402);
                                return;
                            } else if (clockList != null && clockList.size() > 0 && (wifiList == null || wifiList.size() == 0)) {
                                ToastUtils.showWithType(context, context.getString(R.string.ae9), 3);
                                MethodBeat.o(84402);
                                return;
                            } else {
                                MethodBeat.o(84402);
                                return;
                            }
                        } else {

                            if ((System.currentTimeMillis() / 1000) < record.getEarliestClockTime()
                                    && record.getClockStatus() == 0
                                    && record.getClockId() == 0 && record.getClockType() == 1) {
                                progressCallback.hideProgress();
                                ToastUtils.showWithType(context, context.getString(R.string.ae6, DateFormatUtil.formatTimestampTime(record.getEarliestClockTime())), 3);
                                MethodBeat.o(84402);
                                return;
                            } else {

                                clockIn(record);
                            }

                        }
                    } else {
                        progressCallback.hideProgress();
                        locationListener.onRequireLocation();
                        MethodBeat.o(84402);
                        return;
                    }
                    break;
                default:
                    break;
            }
            MethodBeat.o(84402);
        }

        /**
         * 标记为已确认后重新处理点击
         */
        private void retryClick(View v) {
            MethodBeat.i(84403);
            v.setTag(new Object());
            onClick(v);
            MethodBeat.o(84403);
        }


    }

    private LookWifiListener lookWifiListener;

    public void setLookWifiListener(LookWifiListener listener) {
        this.lookWifiListener = listener;
    }

    private RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * True when the group id is null or empty; the name does not reflect a location check.
     */
    public boolean hasNoLocation() {
        MethodBeat.i(84416);
        String groupIds = clockState.getGroupInfo().getId();
        boolean hasNoLocation = groupIds == null || groupIds.length() == 0;
        MethodBeat.o(84416);
        return hasNoLocation;
    }

    /**
     * Returns true as soon as any address is closer than the clock-in range, so a true result
     * means inside range despite the name. The address's longitude and latitude are passed in
     * swapped order compared with the current position; an empty list gives false.
     */
    public boolean isOutOfRange() {
        MethodBeat.i(84417);
        List<AddressItem> addressList = ClockInLocationHelper.getInstance().getAddressList();
        boolean outOfRange = false;
        for (AddressItem ad : addressList) {
            double dis = ClockInLocationHelper.getInstance().distance(ClockInLocationHelper.getInstance().getLatitude(), ClockInLocationHelper.getInstance().getLongitude(), ad.getLongitude(), ad.getLatitude());
            if (dis < clockState.getClockInRange()) {
                outOfRange = true;
                break;
            }
        }
        MethodBeat.o(84417);
        return outOfRange;
    }

    /**
     * True when the helper's wifi list is empty, as decided by isWifiListEmpty.
     */
    public boolean isRestDay() {
        MethodBeat.i(84418);
        boolean isRestDay;
        isRestDay = ClockInLocationHelper.isWifiListEmpty(ClockInLocationHelper.getInstance().getWifiList());
        MethodBeat.o(84418);
        return isRestDay;
    }


    public interface ClockInListener {
        void onClickClockIn(RecordResponse response);
    }

    public interface UpdateListener {
        void onClickUpdateClockIn(ClockDayInfo.ClockRecord clockTime);
    }

    public interface RemarkListener {
        void onClickRemark(ClockDayInfo.ClockRecord clockTime);
    }

    public interface LocationListener2 {
        void onRequireLocation();
    }

    public interface ProgressCallback {
        void showProgress();

        void hideProgress();
    }

    public interface LookWifiListener {

        void onClickLookWifi(List<WifiItem> wifiList);

    }

    public interface RefreshListener {
        void onRefresh4();
    }
}
