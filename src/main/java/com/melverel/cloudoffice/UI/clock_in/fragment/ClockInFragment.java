package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.clock_in.activity.WorkOutsideActivity;
import com.melverel.cloudoffice.UI.clock_in.adapter.ClockTodayAdapter;
import com.melverel.cloudoffice.UI.clock_in.auto.ClockInHelper;
import com.melverel.cloudoffice.UI.clock_in.view.ClockInRecordViewBinder;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInCalendarHelper;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockActionContract;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockLocationContract;
import com.melverel.cloudoffice.UI.clock_in.presenter.SettingContract;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockActionModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockLocationModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model.impl.SettingModelImpl;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockRemarkForwarder;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockShiftForwarder;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockSummaryForwarder;
import com.melverel.cloudoffice.UI.clock_in.model2.AddressItem;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInRecordPresenter;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInSettingsPresenter;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.WeakClockInViewPresenter;
import com.melverel.cloudoffice.UI.clock_in.view.LookDialog;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInDateListener;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInStateListener;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInViewBinder;
import com.melverel.cloudoffice.UI.clock_in.view.ClockProgressDialog;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.plugin.gallery.CameraIntentHelper;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.crop.CropEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡Fragment
 */
public class ClockInFragment extends ClockInBaseFragment implements View.OnClickListener,
        CalendarItemListener, ClockTodayAdapter.ProgressCallback, ClockTodayAdapter.RefreshListener,
        ClockTodayAdapter.LocationListener2, ClockInDateListener, ClockInStateListener,
        ClockInLocationHelper.ClockInCallback, ClockInSuccessDialogFragment.ClockSuccessListener,
        ClockInSuccessDialogFragment.CountdownFinishListener, ClockRemarkDialog.CancelListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.layout_content)
    View layout_content;
    @BindView(R.id.sw_refresh_layout_clock)
    SwipeRefreshLayout sw_refresh_layout_clock;
    @BindView(R.id.lv_fragment_clock)
    ListView lv_fragment_clock;
    @BindView(R.id.tv_adapter_fragment_clock_card_address)
    TextView tv_adapter_fragment_clock_card_address;
    @BindView(R.id.tv_clock_history_head)
    TextView tv_clock_history_head;
    @BindView(R.id.iv_adapter_clock_open_location)
    ImageView iv_adapter_clock_open_location;
    @BindView(R.id.tv_adapter_fragment_clock_history_head)
    TextView tv_adapter_fragment_clock_history_head;
    @BindView(R.id.ll_adapter_fragment_clock_history_head_address)
    LinearLayout ll_adapter_fragment_clock_history_head_address;
    @BindView(R.id.tv_adapter_fragment_clock_open_location)
    TextView tv_adapter_fragment_clock_open_location;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.ll_clock_history_head)
    LinearLayout ll_clock_history_head;
    @BindView(R.id.ll_fragent_no_clock_in)
    LinearLayout ll_fragent_no_clock_in;
    @BindView(R.id.tv_clock_card_times)
    TextView tv_clock_card_times;
    @BindView(R.id.no_clock_title)
    TextView tv_no_clock_title;
    @BindView(R.id.layout_month_view)
    FrameLayout layout_month_view;
    @BindView(R.id.layout_week_view)
    FrameLayout layout_week_view;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout layout_swipe_refresh;

    private boolean shouldCheckPermission = true;
    private String groupId;
    private String currentUserId;
    private OnCalendarListener calendarListener;
    private ClockInMonthPagerFragment monthFragment;
    private ClockInWeekPagerFragment weekFragment;
    private CalendarDay selectedDate;
    private ClockDayInfo clockRecord;
    private List<ClockDayInfo.ClockRecord> clockItems = new ArrayList<>();
    private ClockTodayAdapter clockAdapter;
    private Uri cameraUri;
    private WeakClockInViewPresenter statusPresenter;
    private ClockInSettingsPresenter clockInPresenter;
    private ClockInRecordPresenter dataPresenter;
    private boolean isFirstLoad = true;
    private ClockRemarkDialog remarkDialog;
    private List<WifiItem> punchList = new ArrayList<>();
    private List<AddressItem> locationList = new ArrayList<>();
    private BroadcastReceiver clockReceiver;
    private int viewMode;
    private List<ClockDayInfo> recordList = new ArrayList<>();
    private ClockInViewBinder itemBinder;
    private ClockInConfig clockData;

    public static ClockInFragment newInstance(String gid) {
        return newInstance(gid, null, null);
    }

    public static ClockInFragment newInstance(String gid, String currentUserId, OnCalendarListener listener) {
        ClockInFragment fragment = new ClockInFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        if (!TextUtils.isEmpty(currentUserId)) {
            args.putString("mCurrentUserId", currentUserId);
        }
        fragment.setArguments(args);
        fragment.calendarListener = listener;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes priority over the arguments, so the ids survive recreation. The
        // calendar listener is not kept in the bundle, so after recreation it is null unless it is
        // set again.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("uri");
            groupId = savedInstanceState.getString("gid");
            currentUserId = savedInstanceState.getString("mCurrentUserId");
        } else if (getArguments() != null) {
            groupId = getArguments().getString("gid");
            currentUserId = getArguments().getString("mCurrentUserId");
        }
        // The screen always opens on today, whatever date was selected before.
        selectedDate = ClockInCalendarHelper.getToday();
        if (calendarListener != null) {
            calendarListener.onCalendarChanged(selectedDate);
        }
        layout_swipe_refresh.setEnabled(false);
        weekFragment = ClockInWeekPagerFragment.newInstance(selectedDate);
        monthFragment = ClockInMonthPagerFragment.newInstance(selectedDate, true);
        // State loss is allowed because these commits run during creation and can follow a saved
        // state. Both child fragments must exist before switchCalendarView runs, because it calls
        // into both.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_month_view, monthFragment, monthFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_week_view, weekFragment, weekFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        // The screen starts in week view with the month view hidden.
        switchCalendarView(false);
        ClockRemarkForwarder menuPresenter = new ClockRemarkForwarder(new SettingModelImpl());
        statusPresenter = new WeakClockInViewPresenter(statusListener, menuPresenter);
        ClockShiftForwarder locationPresenter = new ClockShiftForwarder(new ClockLocationModelImpl());
        clockInPresenter = new ClockInSettingsPresenter(clockSuccessListener, locationPresenter);
        ClockSummaryForwarder dataPresenterModel = new ClockSummaryForwarder(new ClockActionModelImpl());
        // The helper singleton is touched first so that it exists before the static device id
        // lookup and the load call that read its location fields.
        ClockInLocationHelper.getInstance();
        String deviceId = ClockInLocationHelper.getDeviceId(getActivity());
        dataPresenter = new ClockInRecordPresenter(clockListener, dataPresenterModel);
        // The first load sends whatever location the helper has cached. Fresh coordinates only
        // arrive after startLocation.
        dataPresenter.load(getActivity(), groupId, ClockInLocationHelper.getInstance().getLatitude() + "", ClockInLocationHelper.getInstance().getLongitude() + "",
                ClockInLocationHelper.getInstance().getAddress(), ClockInLocationHelper.getInstance().getPoiName(), deviceId,
                ClockInLocationHelper.getInstance().getWifiName(getActivity()));

        ClockInLocationHelper.getInstance().startLocation(getActivity());
        clockAdapter = new ClockTodayAdapter(getActivity(), groupId);
        clockAdapter.setCurrentUserId(currentUserId);
        lv_fragment_clock.setAdapter(clockAdapter);
        clockAdapter.setLocationListener(this);
        clockAdapter.setProgressCallback(this);
        clockAdapter.setRefreshListener(this);
        sw_refresh_layout_clock.setRefreshing(false);
        sw_refresh_layout_clock.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                sw_refresh_layout_clock.setEnabled(true);
                sw_refresh_layout_clock.autoRefresh();
                presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                        selectedDate.getTimestamp(), 0, currentUserId);
            }
        });
        itemBinder = new ClockInRecordViewBinder(getActivity());
        clockAdapter.setItemBinder(itemBinder);
        clockAdapter.setLookWifiListener(data -> showLookDialog(data));
        clockAdapter.setClockInListener(record -> showClockSuccessDialog(record));
        clockAdapter.setRemarkListener(data -> showItemRemarkDialog(data));
        // The device id is captured once here and reused for every later clock-in from the list.
        clockAdapter.setUpdateListener(data -> doClockIn(deviceId, data));
        // Any "action_clock_in_success" broadcast reloads the selected day. It is unregistered in
        // onDestroy.
        clockReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The selected day is passed as both start and end with mode 0, which asks for a
                // single day. The same call is repeated in the reload points below.
                presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(), selectedDate.getTimestamp(), 0, currentUserId);
            }
        };
        getActivity().registerReceiver(clockReceiver, new IntentFilter("action_clock_in_success"));
    }

    private void showLookDialog(List list) {
        LookDialog dialog = new LookDialog();
        dialog.setData(list);
        dialog.show(getChildFragmentManager(), LookDialog.class.getSimpleName());
    }

    private void showClockSuccessDialog(RecordResponse record) {
        RecordResponse.ClockInRecord data = record.getRecord();
        // Automatic clock-in is stopped before the success dialog is shown for a record from the
        // list.
        ClockInHelper.stopAutoClock();
        ClockInSuccessDialogFragment clockSuccessFragment = new ClockInSuccessDialogFragment();
        clockSuccessFragment.setClockInfo(data.getCardTime(),
                data.getGpsInfo() != null ? data.getGpsInfo().getAddress() : "", data.getWifiInfo() != null ? data.getWifiInfo().getWifiName() : "",
                data.getId(), data.getCardType(), data.getCardStatus(), data.getAbnormal(), data.getClockTime(), data.getPrescribedTime());
        // Tapping the remark opens a remark dialog that is not in edit mode, filled from this
        // record.
        clockSuccessFragment.setRemarkListener(() -> showRemarkDialogDelayed(data));
        clockSuccessFragment.show(getChildFragmentManager(), ClockInSuccessDialogFragment.class.getSimpleName());
        clockSuccessFragment.setCountdownFinishListener((ClockInSuccessDialogFragment.CountdownFinishListener) this);
        clockSuccessFragment.setClockSuccessListener((ClockInSuccessDialogFragment.ClockSuccessListener) this);
    }

    private void showRemarkDialogDelayed(RecordResponse.ClockInRecord data) {
        showRemarkDialog(data);
    }

    private void showItemRemarkDialog(ClockDayInfo.ClockRecord data) {
        // This dialog is local and in view mode. It is not stored in the field, so onResume does
        // not touch it.
        ClockRemarkDialog remarkDialog = ClockRemarkDialog.newInstance(groupId);
        remarkDialog.setRemarkLook(true);
        remarkDialog.setCancelListener(this);
        AddressItem location = data.getGpsInfo();
        String addressText = location == null ? "" : location.getAddress();
        remarkDialog.setClockInfo(data.getClockTime(), addressText, data.getWifiInfo() != null ? data.getWifiInfo().getWifiName() : "",
                data.getClockId(), data.getRemark(), data.getRemarkImg());
        remarkDialog.show(getChildFragmentManager(), ClockRemarkDialog.class.getSimpleName());
    }

    private void doClockIn(String deviceId, ClockDayInfo.ClockRecord data) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        } else if (data.isOutAttendance() && ClockInLocationHelper.getInstance().isLocationSuccess(this.getActivity())) {
            WorkOutsideActivity.startForUpdate(getActivity(), groupId, data.getClockId(), true);
        } else {
            // Clock-in is refused with a toast only when all of these hold: the rule is location
            // based, the day is neither field work nor exempt, no address points are configured
            // but wifi points are, and location is not disabled for the current address list.
            if (isLocationAttendance() && clockRecord != null && !clockRecord.isOutAttend() && !clockRecord.isFreeAttend() && (locationList == null || locationList.size() == 0) &&
                    punchList != null && punchList.size() > 0 &&
                    !isLocationDisabled()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.aey), 2);
                return;
            }
            // The loading indicator shown here is hidden in clockSuccessListener on both success
            // and error.
            showLoading();
            clockInPresenter.load(getActivity(), groupId,
                    data.getClockId(),
                    deviceId, ClockInLocationHelper.getInstance().getWifiName(getActivity()),
                    ClockInLocationHelper.getInstance().getLatitude() + "", ClockInLocationHelper.getInstance().getLongitude() + "", ClockInLocationHelper.getInstance().getAddress(),
                    ClockInLocationHelper.getInstance().getPoiName());
        }
    }

    /**
     * @return 是否是地点考勤
     */
    public boolean isLocationAttendance() {
        return !(clockRecord == null) && !TextUtils.isEmpty(clockRecord.getClockRule());
    }

    public boolean isLocationDisabled() {
        return ClockInLocationHelper.isDisabledFor(ClockInLocationHelper.getInstance().getAddressList());
    }

    @Override
    public void onResume() {
        super.onResume();
        ClockInLocationHelper.getInstance().startLocation(getActivity());
        // The location permission prompt runs only once per fragment instance. Both the grant and
        // the denial reload the day, so the data loads either way.
        if (shouldCheckPermission) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, getResources().getString(R.string.c4m),
                    new PermissionRequester.PermissionDeniedListener() {
                        @Override
                        public boolean onGranted(PermissionRequester requester, String[] permissions, int startIndex, int size, boolean doNotAskAgain) {
                            presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(), selectedDate.getTimestamp(), 0, currentUserId);
                            refreshView();
                            return false;
                        }

                        @Override
                        public boolean onDenied(PermissionRequester requester, String[] permissions, int startIndex, int size) {
                            presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(), selectedDate.getTimestamp(), 0, currentUserId);
                            refreshView();
                            return false;
                        }
                    });
            shouldCheckPermission = false;
        } else {
            presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(), selectedDate.getTimestamp(), 0, currentUserId);
        }
        // A remark dialog that is still open after returning, for example from the camera, gets
        // its camera listener attached again.
        if (remarkDialog != null) {
            remarkDialog.setCaremaListener(new OnCameraClickListener() {
                @Override
                public void onCaremaClick() {
                    requestCameraAndCapture();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws if the receiver was never registered. That exception is ignored so
        // that destruction can finish and location stops.
        try {
            getActivity().unregisterReceiver(clockReceiver);
        } catch (Exception e) {
            //ignore
        }
        ClockInLocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", cameraUri);
        outState.putString("gid", groupId);
        outState.putString("mCurrentUserId", currentUserId);
    }

    private void showRemarkDialog(RecordResponse.ClockInRecord data) {
        remarkDialog = ClockRemarkDialog.newInstance(groupId);
        remarkDialog.setCancelListener(this);
        remarkDialog.setCaremaListener(new OnCameraClickListener() {
            @Override
            public void onCaremaClick() {
                requestCameraAndCapture();
            }
        });
        remarkDialog.setRemarkLook(false);
        if (data != null) {
            remarkDialog.setClockLocation(data.getCardTime(),
                    data.getGpsInfo() != null ? data.getGpsInfo().getAddress() : "", data.getWifiInfo() != null ? data.getWifiInfo().getWifiName() : "",
                    data.getId());
        }
        remarkDialog.setDismissListener(new ClockRemarkDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field stops onResume from reattaching a listener to a dialog that
                // has already been closed.
                clearRemarkDialog();
            }
        });
        remarkDialog.show(getChildFragmentManager(), ClockRemarkDialog.class.getSimpleName());
    }

    private void clearRemarkDialog() {
        remarkDialog = null;
    }

    private void switchCalendarView(boolean showMonth) {
        layout_week_view.setVisibility(showMonth ? View.GONE : View.VISIBLE);
        layout_month_view.setVisibility(!showMonth ? View.GONE : View.VISIBLE);
        weekFragment.setSelectionLocked(showMonth);
        monthFragment.setSelectable(showMonth);
    }

    public void onEventMainThread(FlagEvent event) {
        // While offline, the full empty view is shown only when the list has nothing. Otherwise
        // the list stays and a toast is shown. On reconnect, both the config and the calendar are
        // reloaded, using the current view mode.
        if (!event.getFlag()) {
            if (clockAdapter.getCount() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getActivity().getResources().getString(R.string.b1p));
                empty_view.setBackgroundColor(0xffffffff);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
        } else {
            showLoading();
            empty_view.setVisibility(View.GONE);

            dataPresenter.load(getActivity(), groupId,
                    ClockInLocationHelper.getInstance().getLatitude() + "", ClockInLocationHelper.getInstance().getLongitude() + "",
                    ClockInLocationHelper.getInstance().getAddress(), ClockInLocationHelper.getInstance().getPoiName(),
                    ClockInLocationHelper.getDeviceId(getActivity()), ClockInLocationHelper.getInstance().getWifiName(getActivity()));
            presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(), selectedDate.getTimestamp(), viewMode,
                    currentUserId);
        }
    }

    @Override
    public void showRecordsByDate(ClockInConfig data) {
        hideLoading();
        clockData = data;
        // Only the first day entry is used; it carries its own clock rule.
        if (data.getMembers() != null && !data.getMembers().isEmpty()) {
            clockRecord = data.getMembers().get(0);
        } else {
            clockRecord = null;
        }
        // The wifi and address lists are replaced only when the server sends them. A null list
        // leaves the previous values in place, both here and in ClockInLocationHelper.
        if (data.getWifiList() != null) {
            punchList = data.getWifiList();
            ClockInLocationHelper.getInstance().setWifiList(punchList);
        }
        if (data.getAddressList() != null) {
            locationList = data.getAddressList();
            ClockInLocationHelper.getInstance().setAddressList(locationList);
        }
        // With no day entry, the "no clock-in" layout is shown and the list, adapter and auto
        // clock-in steps below are skipped.
        if (clockRecord == null) {
            refreshView();
            ll_adapter_fragment_clock_history_head_address.setVisibility(View.GONE);
            ll_fragent_no_clock_in.setVisibility(View.VISIBLE);
            return;
        } else if (data == null) {
            return;
        }
        if (data.isOpenAutomatic()) {
            ClockInHelper.startAutoClock(getActivity());
        }
        // A day without a shift and a day whose shift id is 0 each lead to their own
        // state. When the config needs a check, the check request is sent only on the first load,
        // and its answer is handled in statusListener. Otherwise the matching empty state is
        // posted to run after the current layout pass.
        if (clockRecord != null && clockRecord.getShiftInfo() == null) {
            if (clockRecord.needClock()) {
                if (isFirstLoad) {
                    // The last argument selects which dialog texts statusListener.onItemSelected
                    // shows. A value of 1 is the no-shift case and 0 is the not-working case.
                    statusPresenter.load(getActivity(), groupId, 1);
                }
            } else {
                tv_no_clock_title.post(() -> showNoClockInState());
            }
        } else if (clockRecord.getShiftInfo().getShiftId() == 0) {
            if (clockRecord.needClock()) {
                if (isFirstLoad) {
                    statusPresenter.load(getActivity(), groupId, 0);
                }
            } else {
                tv_no_clock_title.post(() -> showNotWorkingState());
            }
        } else {
            if (clockRecord.isWorkDay()) {
                ll_adapter_fragment_clock_history_head_address.setVisibility(View.VISIBLE);
                ll_fragent_no_clock_in.setVisibility(View.GONE);
            } else {
                ll_adapter_fragment_clock_history_head_address.setVisibility(View.VISIBLE);
                ll_fragent_no_clock_in.setVisibility(View.GONE);
            }
        }
        // This is cleared here, so that later reloads of the same fragment never repeat the check
        // request.
        isFirstLoad = false;
        clockItems = clockRecord.getRecords();
        if (clockItems != null) {
            // When the day has more than two records, the first one has id 0, and the day is field
            // work or has no title, that first record is moved to the second-to-last position. For
            // example, [R0, A, B, C] becomes [A, B, R0, C]. The list is changed in place before it
            // is handed to the adapter.
            if (clockItems.size() > 2 && clockItems.get(0).getClockId() == 0 && (clockRecord.isOutAttend() || clockRecord.getGroupName() == null ||
                    clockRecord.getGroupName().length() == 0)) {
                ClockDayInfo.ClockRecord record = clockItems.get(0);
                clockItems.remove(0);
                // The index is taken after the removal, so size() - 1 already counts the shortened
                // list. That is what places the record just before the last item.
                clockItems.add(clockItems.size() - 1, record);
            }
            clockAdapter.replaceItems(clockItems);
        }
        clockAdapter.updateData(clockRecord, punchList, locationList);
        sw_refresh_layout_clock.setRefreshing(false);

        // The location callback is registered only once a day entry exists, which lets location
        // results drive this screen.
        if (clockRecord != null) {
            ClockInLocationHelper.getInstance().setListener(this);
            updateTodayStats();
            refreshView();
        }
    }

    private void showNoClockInState() {
        tv_no_clock_title.setText(getActivity().getResources().getString(R.string.b_0));
        ll_adapter_fragment_clock_history_head_address.setVisibility(View.GONE);
        ll_clock_history_head.setVisibility(View.GONE);
        ll_fragent_no_clock_in.setVisibility(View.VISIBLE);
        if (selectedDate.isToday(ClockInCalendarHelper.getToday())) {
            sw_refresh_layout_clock.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setIcon(R.mipmap.gn);
            empty_view.setText(R.string.bwy);
        }
    }

    private void showNotWorkingState() {
        tv_no_clock_title.setText(getActivity().getResources().getString(R.string.bwz));
        ll_fragent_no_clock_in.setVisibility(View.VISIBLE);
        ll_clock_history_head.setVisibility(View.GONE);
        ll_adapter_fragment_clock_history_head_address.setVisibility(View.GONE);
        if (selectedDate.isToday(ClockInCalendarHelper.getToday())) {
            sw_refresh_layout_clock.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setIcon(R.mipmap.gn);
            empty_view.setText(R.string.bwy);
        }
    }

    /**
     * The checks below run in order, and the later ones override the earlier ones. With no network
     * and no items, the no-data state wins, with a transparent background.
     */
    public void refreshView() {
        //无网络
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setIcon(R.mipmap.zj);
            empty_view.setText(getActivity().getResources().getString(R.string.b1p));
            empty_view.setBackgroundColor(0xffffffff);
        }
        //无数据
        if ((clockItems == null || clockItems.size() == 0)) {
            empty_view.setBackgroundColor(Color.TRANSPARENT);
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setIcon(R.mipmap.gn);
            empty_view.setText(getActivity().getString(R.string.bwy));
            lv_fragment_clock.setVisibility(View.GONE);
            sw_refresh_layout_clock.setVisibility(View.GONE);
            ll_clock_history_head.setVisibility(View.GONE);
        }
        //有数据
        if (clockItems != null && clockItems.size() > 0) {
            empty_view.setVisibility(View.GONE);
            lv_fragment_clock.setVisibility(View.VISIBLE);
            sw_refresh_layout_clock.setVisibility(View.VISIBLE);
        }
        // Header binding needs a day entry, so without one only the empty or list visibility above
        // is applied.
        if (clockRecord == null) {
            return;
        }
        itemBinder.bindText(clockRecord.getGroupName(), tv_adapter_fragment_clock_history_head);
        itemBinder.bindStatusIcon(getActivity(), iv_adapter_clock_open_location,
                tv_adapter_fragment_clock_card_address,
                tv_adapter_fragment_clock_open_location);
        tv_adapter_fragment_clock_open_location.setOnClickListener(this);
        clockAdapter.notifyDataSetChanged();
        // For today the summary header is shown. For other days, the address header is shown
        // unless the title currently holds the not-working text.
        if (selectedDate.isToday(ClockInCalendarHelper.getToday())) {
            ll_clock_history_head.setVisibility(View.VISIBLE);
            ll_adapter_fragment_clock_history_head_address.setVisibility(View.GONE);

        } else {
            ll_clock_history_head.setVisibility(View.GONE);
            if (TextUtils.isEmpty(tv_no_clock_title.getText()) || !getString(R.string.bwz).equals(tv_no_clock_title.getText().toString())) {
                ll_adapter_fragment_clock_history_head_address.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestLocationPermission() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, getResources().getString(R.string.c4m),
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onGranted(PermissionRequester requester, String[] permissions, int startIndex, int size, boolean doNotAskAgain) {
                        refreshView();
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int startIndex, int size) {
                        refreshView();
                        return false;
                    }
                });
    }

    ClockActionContract.ClockActionView clockListener = new ClockActionContract.ClockActionView() {
        @Override
        public void showRangeCheck(RangeCheck range) {
            // The adapter gets the range status only once the range check succeeded with a
            // status; its rows then show whether a clock-in is in range.
            if (range.isSuccess() && range.getStatus() != null) {
                RangeCheck.RangeStatus status = range.getStatus();
                clockAdapter.setStatusListener(status);
            }
        }

        @Override
        public void showError(int state, String msg) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 2015 matches the request made in requestCameraAndCapture. The uri restored from
        // saved state lets this work after the activity was recreated while the camera was open.
        if (requestCode == 2015 && resultCode == Activity.RESULT_OK && cameraUri != null) {
            handleCapturedImage(cameraUri);
        }
    }

    @Override
    public void showRecordsByTime(ClockMonthData data) {
        // Results that arrive after the fragment is detached or while the activity is finishing
        // are dropped, so the child fragments are never touched.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (data.isSuccess()) {
            // Type 0 data feeds the week pager and type 1 data feeds the month pager. Other types
            // are ignored.
            if (data.getType() == 0) {
                weekFragment.onCalendarInfoLoaded(data);
            } else if (data.getType() == 1) {
                monthFragment.updateClockInStates(data);
            }
        } else {
            ToastUtils.showWithType(getActivity(), data.getMessage(), 2);
        }
    }

    @Override
    public void onCalendarItemChanged(CalendarDay date, int type) {
        selectedDate = date;
        viewMode = type;
        if (calendarListener != null) {
            calendarListener.onCalendarChanged(selectedDate);
        }
        // Offline, only the selected date and the listener are updated. The pagers and the list
        // keep their old state, and the no-network view is shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            lv_fragment_clock.setVisibility(View.GONE);
            sw_refresh_layout_clock.setVisibility(View.GONE);
            empty_view.setIcon(R.mipmap.zj);
            empty_view.setText(getActivity().getResources().getString(R.string.b1p));
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setBackgroundColor(0xffffffff);
        } else {
            // Type 1 syncs the month pager and type 5 syncs the week pager.
            if (type == 1) {
                monthFragment.onCalendarItemChanged(date, type);
            } else if (type == 5) {
                weekFragment.onCalendarItemChanged(date, type);
            }
            // The old items are cleared before the reload, so the previous day's records are not
            // shown under the new date.
            if (clockItems != null) {
                clockItems.clear();
            }
            clockAdapter.setDutyId(String.valueOf(selectedDate.getDayId()));
            showLoading();
            presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                    selectedDate.getTimestamp(), 0, currentUserId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ra;
    }

    public void updateTodayStats() {
        if (clockRecord == null) {
            return;
        }
        // When the head text is empty, the title is used only if a user id was given.
        String headText = clockRecord.getClockResult();
        if (!TextUtils.isEmpty(headText)) {
            tv_clock_history_head.setText(headText);
        } else if (!TextUtils.isEmpty(currentUserId)) {
            itemBinder.bindText(clockRecord.getGroupName(), tv_clock_history_head);
        }
        // The count and the work time are shown in orange through Html.fromHtml. The work seconds
        // are formatted with formatDuration.
        String oneText = "今日打卡<font color=\"#F88C20\">" + clockRecord.getClockNumber() + "</font>次，工时共计<font color=\"#F88C20\">" + formatDuration(clockRecord.getWorkTotalTime()) + "</font>";
        tv_clock_card_times.setText(Html.fromHtml(oneText));
    }

    /**
     * Converts a duration in seconds into a text made of days, hours and minutes, keeping only the
     * units from the largest non-zero one down. For example, 93784 gives 1天2小时3分钟, 3725 gives
     * 1小时2分钟 and 125 gives 2分钟. Below one minute the raw seconds value is printed with the 分钟
     * suffix, so 45 gives 45分钟.
     */
    public static String formatDuration(long duration) {
        // One day is 60 * 60 * 24 = 86400 seconds. The hours step takes what is left after whole
        // days, and the minutes step takes what is left after whole hours.
        long days = duration / (60 * 60 * 24);
        long hours = (duration % (60 * 60 * 24)) / (60 * 60);
        long minutes = (duration % (60 * 60)) / 60;
        long seconds = duration % 60;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分钟";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        } else if (minutes > 0) {
            return minutes + "分钟";
        } else {
            return seconds + "分钟";
        }
    }

    @Override
    public void onDateChanged(CalendarDay start, CalendarDay end, int type) {
        // Calendar dates are in milliseconds, while the request takes seconds, so the values are
        // divided by 1000.
        presenter.loadRange(getActivity(), groupId, start.getDate().getTime() / 1000L,
                end.getDate().getTime() / 1000L, type, currentUserId);
    }

    @Override
    public void onStateChanged(boolean isCollapsed, int state) {
        // Integer.MAX_VALUE marks a collapsed state, which switches to the month view.
        // Integer.MIN_VALUE with an expanded state switches back to the week view. All other
        // states leave the view as it is.
        if (state == Integer.MAX_VALUE) {
            if (isCollapsed) {
                switchCalendarView(true);
            }
        } else if (state == Integer.MIN_VALUE && !isCollapsed) {
            switchCalendarView(false);
        }
    }

    protected void requestCameraAndCapture() {
        requestPermission(Manifest.permission.CAMERA, getString(R.string.c4b), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int startIndex, int size, boolean doNotAskAgain) {
                YYWCloudOfficeApplication.getInstance().setOpenCamera(true);
                // The returned uri is kept, and saved in onSaveInstanceState, because the camera
                // result intent is not read for it.
                cameraUri = CameraIntentHelper.openCameraForFragment(ClockInFragment.this, 2015);
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int startIndex, int size) {
                return false;
            }
        });
    }

    private void handleCapturedImage(Uri uri) {
        // A uri without a path is dropped, since the preview is built from the path.
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        notifyGalleryImage(uri);
        openImagePreview(uri);
    }

    private void notifyGalleryImage(Uri uri) {
        ImageFileUtils.notifyMediaScanner(getContext(), uri);
    }

    private void openImagePreview(Uri uri) {
        LocalPhoto photo = new LocalPhoto();
        // The preview is limited to this one photo, with no preset selection and the
        // original-image option turned off.
        photo.path = uri.getPath();

        LocalAlbumPreviewActivity.IntentBuilder intentBuilder = new LocalAlbumPreviewActivity.IntentBuilder(getActivity());
        intentBuilder.setSign(IdentityUtils.identityString(this))
                .setLimitCount(1)
                .setMaxCount(-1)
                .setMinSize(-1L)
                .setOriginChecked(false)
                .setOriginEnabled(false)
                .setItem(photo)
                .setPresetItems(null)
                .setActivityClass(LocalAlbumPreviewForTaskActivity.class);

        intentBuilder.start();
    }

    // A failed fix keeps the rows as they are; the refresh row lets the user locate again.
    @Override
    public void onLocateFailed() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_adapter_fragment_clock_open_location) {
            requestLocationPermission();
        }
    }

    // The remark dialog calls this both on cancel and after a remark is saved.
    @Override
    public void onCancel() {
        refreshView();
        // After a remark is submitted, the day is reloaded and the pull-to-refresh animation is
        // started.
        onRefresh();
    }

    @Override
    public void onRequireLocation() {
        // A new progress dialog is created on every call, so the isShowing check is always false
        // here.
        ClockProgressDialog dialog = new ClockProgressDialog(getActivity());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClockSuccess() {
        presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                selectedDate.getTimestamp(), 0, currentUserId);
    }

    // Each new fix reloads the day so the rows match the current position.
    @Override
    public void onLocated() {
        presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                selectedDate.getTimestamp(), 0, currentUserId);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onCountdownFinished() {
        presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                selectedDate.getTimestamp(), 0, currentUserId);
    }

    public void refreshData() {
        presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                selectedDate.getTimestamp(), 0, currentUserId);
    }

    // The refresh row of the list asks for the day again after re-locating.
    @Override
    public void onRefresh4() {
        refreshData();
    }

    @Override
    public void onRefresh() {
        refreshData();
        sw_refresh_layout_clock.setEnabled(true);
        sw_refresh_layout_clock.autoRefresh();
    }

    public void showRefreshing() {
        sw_refresh_layout_clock.setRefreshing(true);
    }

    SettingContract.SettingView statusListener = new SettingContract.SettingView() {
        @Override
        public void showPermission(ClockInPermission info, int state) {
            // State 1 is the no-shift request. When the user has no permission to apply or work outside,
            // dialog type 2 is used. Otherwise type 1 is used. Both branches then set the
            // matching no-clock-in title.
            if (state == 1) {
                if (!info.hasPermission()) {
                    ClockConditionDialog conditionDialog = ClockConditionDialog.newInstance(groupId);
                    conditionDialog.setTitle(getActivity().getString(R.string.ae7));
                    conditionDialog.setContent(getActivity().getString(R.string.ae8));
                    conditionDialog.setType(2);
                    conditionDialog.show(getChildFragmentManager(), ClockConditionDialog.class.getSimpleName());
                } else {
                    ClockConditionDialog conditionDialog = ClockConditionDialog.newInstance(groupId);
                    conditionDialog.setTitle(getActivity().getString(R.string.ae7));
                    conditionDialog.setContent(getActivity().getString(R.string.aej));
                    conditionDialog.setType(1);
                    conditionDialog.show(getChildFragmentManager(), ClockConditionDialog.class.getSimpleName());
                }
                tv_no_clock_title.setText(getActivity().getResources().getString(R.string.b_0));
                ll_adapter_fragment_clock_history_head_address.setVisibility(View.GONE);
                ll_fragent_no_clock_in.setVisibility(View.VISIBLE);
            } else {
                if (!info.hasPermission()) {
                    ClockConditionDialog conditionDialog = ClockConditionDialog.newInstance(groupId);
                    conditionDialog.setTitle(getActivity().getString(R.string.bwx));
                    conditionDialog.setContent(getActivity().getString(R.string.bx0));
                    conditionDialog.setType(2);
                    conditionDialog.show(getChildFragmentManager(), ClockConditionDialog.class.getSimpleName());
                } else {
                    ClockConditionDialog conditionDialog = ClockConditionDialog.newInstance(groupId);
                    conditionDialog.setTitle(getActivity().getString(R.string.bwx));
                    conditionDialog.setContent(getActivity().getString(R.string.bx1));
                    conditionDialog.setType(1);
                    conditionDialog.show(getChildFragmentManager(), ClockConditionDialog.class.getSimpleName());
                }
                tv_no_clock_title.setText(getActivity().getResources().getString(R.string.bwz));
                ll_fragent_no_clock_in.setVisibility(View.VISIBLE);
                ll_adapter_fragment_clock_history_head_address.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(int state, String msg) {
            ToastUtils.showWithType(getActivity(), msg, 2);
        }

        @Override
        public void setPresenter(SettingContract.SettingPresenter data) {

        }
    };

    ClockLocationContract.ClockLocationView clockSuccessListener = new ClockLocationContract.ClockLocationView() {
        @Override
        public void showRecord(RecordResponse data) {
            hideLoading();
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }
            if (data.isSuccess()) {
                RecordResponse.ClockInRecord record = data.getRecord();
                ClockInSuccessDialogFragment clockSuccessFrag = new ClockInSuccessDialogFragment();
                clockSuccessFrag.setCountdownFinishListener(new ClockInSuccessDialogFragment.CountdownFinishListener() {
                    @Override
                    public void onCountdownFinished() {
                        presenter.loadRange(getActivity(), groupId, selectedDate.getTimestamp(),
                                selectedDate.getTimestamp(), 0, currentUserId);
                    }
                });
                // With a null record the dialog is shown without data, and the remark tap opens a
                // remark dialog without data.
                if (record != null) {
                    clockSuccessFrag.setClockInfo(record.getCardTime(), record.getGpsInfo() != null ? record.getGpsInfo().getAddress() : "",
                            record.getWifiInfo() != null ? record.getWifiInfo().getWifiName() : "", record.getId(), record.getCardType(),
                            record.getCardStatus(), record.getAbnormal(), record.getClockTime(), record.getPrescribedTime());
                }
                clockSuccessFrag.setRemarkListener(() -> showRemarkDialog(record));
                clockSuccessFrag.show(getChildFragmentManager(), ClockInSuccessDialogFragment.class.getSimpleName());
            } else {
                ToastUtils.showWithType(getActivity(), data.getMessage(), 2);
            }
        }

        @Override
        public void showError(int state, String msg) {
            ToastUtils.showWithType(getActivity(), msg, 2);
            hideLoading();
        }
    };


    public void onEventMainThread(CropEvent event) {
        if (event == null) {
            return;
        }
        // Crop events are ignored while the user has no identity in this fragment's group. Accepted images
        // are reposted as a one-item local album selection.
        if (!IdentityUtils.hasIdentity(getActivity(), groupId)) {
            return;
        }

        AlbumGroup group = new AlbumGroup("album_local_device");
        ArrayList items = new ArrayList<>();
        LocalPhoto localPhoto = new LocalPhoto();
        localPhoto.path = event.path;
        localPhoto.mimeType = 1;
        items.add(localPhoto);
        group.addAlbums(items);
        MediaSelectEvent.post(group);
    }

    public interface OnCalendarListener {
        void onCalendarChanged(CalendarDay date);
    }


    public interface OnCameraClickListener {
        void onCaremaClick();
    }

    public interface OnRemarkClickListener {
        void onRemarkClick();
    }
}
