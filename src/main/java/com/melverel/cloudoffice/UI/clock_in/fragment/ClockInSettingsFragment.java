package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.auto.ClockInHelper;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInCalendarHelper;
import com.melverel.cloudoffice.UI.clock_in.presenter.DayDetailContract;
import com.melverel.cloudoffice.UI.clock_in.presenter.SettingContract;
import com.melverel.cloudoffice.UI.clock_in.model2.AddressItem;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;
import com.melverel.cloudoffice.UI.clock_in.model.impl.DayDetailModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model.impl.SettingModelImpl;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockDayForwarder;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockRemarkForwarder;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInStatusPresenter;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.WeakClockInViewPresenter;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到设置
 */

public class ClockInSettingsFragment extends ClockInBaseFragment implements DayDetailContract.DayDetailView {
    @BindView(R.id.tv_name_of_attendance_group)
    TextView mTvNameOfAttendanceGroup;
    @BindView(R.id.tv_attendance_location)
    TextView mTvAttendanceLocation;
    @BindView(R.id.tv_effective_range)
    TextView mTvEffectiveRange;
    @BindView(R.id.tv_clockin_wi_fi)
    TextView mTvClockInWiFi;
    @BindView(R.id.automatic_clocking_help)
    ImageView mAutomaticClockingHelp;
    @BindView(R.id.automatic_clocking)
    CustomSwitchSettingView mAutomaticClocking;
    @BindView(R.id.ll_automatic_clocking)
    LinearLayout mLlAutomaticClocking;
    private WeakClockInViewPresenter settingsPresenter;
    private ClockInStatusPresenter attendancePresenter;
    private CalendarDay today;
    private String gid;

    SettingContract.SettingView resultCallback;

    /**
     * The settings callback writes to bound views, so it is only valid between view binding and
     * unbind.
     */
    public ClockInSettingsFragment() {
        MethodBeat.i(84517);
        resultCallback = new SettingContract.SettingView() {
            @Override
            public void setPresenter(SettingContract.SettingPresenter settingStarred) {

            }

            @Override
            public void showPermission(ClockInPermission permissionResult, int type) {
                MethodBeat.i(84577);

                // A null permission result changes nothing, neither the views nor the stored
                // setting.
                if (permissionResult == null) {
                    MethodBeat.o(84577);
                    return;
                }
                // When allowed, both the switch and the local setting follow the server's open
                // flag (1 means on). When not allowed, the row is hidden and the stored setting is
                // left as it was.
                if (permissionResult.isAllowAutomatic()) {
                    mLlAutomaticClocking.setVisibility(View.VISIBLE);
                    if (permissionResult.getOpenAutomatic() == 1) {
                        mAutomaticClocking.setChecked(true);
                        SettingManager.getInstance().getConfigureSettings().setAutomaticClocking(true);
                    } else {
                        mAutomaticClocking.setChecked(false);
                        SettingManager.getInstance().getConfigureSettings().setAutomaticClocking(false);
                    }
                } else {
                    mLlAutomaticClocking.setVisibility(View.GONE);
                }

                MethodBeat.o(84577);
            }

            @Override
            public void showError(int code, String msg) {
                MethodBeat.i(84578);

                ToastUtils.showWithType(getActivity(), msg, 2);

                MethodBeat.o(84578);
            }
        };
        MethodBeat.o(84517);
    }

    /**
     * gid is read back in onActivityCreated. Without arguments it stays null and is passed to
     * every load as null.
     */
    public static ClockInSettingsFragment newInstance(String gid) {
        MethodBeat.i(84518);

        ClockInSettingsFragment fragment = new ClockInSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);

        MethodBeat.o(84518);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_in_settings;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84519);

        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
        }

        // today must be set before the first load, which asks for this single day as both start
        // and end.
        today = ClockInCalendarHelper.getServerDate();

        ClockDayForwarder model = new ClockDayForwarder(new DayDetailModelImpl());
        attendancePresenter = new ClockInStatusPresenter(this, model);
        ClockRemarkForwarder clockRemarkForwarder = new ClockRemarkForwarder(new SettingModelImpl());

        presenter.load(getActivity(), gid, today.toDateString(), today.toDateString(), 0, null);
        // Two presenters: settingsPresenter loads the permission into resultCallback, while
        // attendancePresenter sends automatic-clocking changes.
        settingsPresenter = new WeakClockInViewPresenter(resultCallback, clockRemarkForwarder);
        settingsPresenter.load(getActivity(), gid, 0);

        // Attached after the loads start. Every toggle sends a request, and onResult then confirms
        // or reverts it.
        mAutomaticClocking.setOnCheckedChangeListener(checked -> updateAutomaticClocking(checked));

        mTvAttendanceLocation.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvClockInWiFi.setMovementMethod(ScrollingMovementMethod.getInstance());

        MethodBeat.o(84519);
    }

    private void updateAutomaticClocking(boolean checked) {
        MethodBeat.i(84526);
        // 1 turns automatic clocking on, 0 turns it off
        if (checked) {
            attendancePresenter.load(getContext(), gid, 1);
        } else {
            attendancePresenter.load(getContext(), gid, 0);
        }
        MethodBeat.o(84526);
    }

    public void onEventMainThread(FlagEvent event) {

    }

    @OnClick(R.id.automatic_clocking_help)
    public void onViewClicked() {
        MethodBeat.i(84520);
        showHelpDialog();
        MethodBeat.o(84520);

    }

    /**
     * On success the switch state is persisted in two places, ClockInHelper and the configure
     * settings. On failure the switch is flipped back to its state before the toggle.
     */
    @Override
    public void showDetail(ClockEmptyResult result) {
        MethodBeat.i(84521);

        if (result.isSuccess()) {
            ClockInHelper.saveAutomaticClocking(mAutomaticClocking.isChecked());
            SettingManager.getInstance().getConfigureSettings().setAutomaticClocking(mAutomaticClocking.isChecked());
        } else {
            mAutomaticClocking.setChecked(!mAutomaticClocking.isChecked());
        }
        MethodBeat.o(84521);
    }

    @Override
    public void showRecordsByTime(ClockMonthData data) {
    }

    /**
     * The list must be non-empty, or deleting the last character fails on an empty buffer;
     * showRecordsByDate checks size > 0 first. Duplicate names are dropped in first-seen order, so A,
     * B, A gives "A、B".
     */
    private String joinLocationNames(List<AddressItem> addressList) {
        MethodBeat.i(84522);

        List<String> nameList = new ArrayList<>();
        for (AddressItem addressItem : addressList) {
            if (!nameList.contains(addressItem.getName())) {
                nameList.add(addressItem.getName());
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : nameList) {
            stringBuffer.append(str + "、");
        }
        // Removes the trailing "、" left by the loop.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        String value = stringBuffer.toString();

        MethodBeat.o(84522);

        return value;
    }

    /**
     * Same rules as joinLocationNames: non-empty list, duplicates dropped, trailing separator
     * removed.
     */
    private String joinWifiNames(List<WifiItem> addressList) {
        MethodBeat.i(84523);

        List<String> nameList = new ArrayList<>();
        for (WifiItem addressItem : addressList) {
            if (!nameList.contains(addressItem.getName())) {
                nameList.add(addressItem.getName());
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : nameList) {
            stringBuffer.append(str + "、");
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        String value = stringBuffer.toString();

        MethodBeat.o(84523);

        return value;
    }

    private void showHelpDialog() {
        MethodBeat.i(84524);
        View contentView = View.inflate(getActivity(), R.layout.layout_refuse_reason_dialog, null);
        TextView helpText = (TextView) contentView.findViewById(R.id.refuse_reason_detail);
        helpText.setText(R.string.automatic_clocking_help_content);
        contentView.findViewById(R.id.refuse_reason_title).setVisibility(View.GONE);
        helpText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Not cancelable, so the confirm button is the only way to close it.
        new AlertDialog.Builder(getActivity()).setView(contentView).setCancelable(false)
                .setPositiveButton(R.string.dialog_confirm, null)
                .create().show();

        MethodBeat.o(84524);
    }

    @Override
    public void showRecordsByDate(ClockInConfig configData) {
        MethodBeat.i(84525);
        // Loading is hidden before the checks, so it also clears when the config is empty.
        hideLoading();
        if (configData == null || configData.getMembers() == null || configData.getMembers().isEmpty()) {
            MethodBeat.o(84525);
            return;
        }
        // Every member writes to the same views, so the last non-null member decides what is
        // shown. A member without a group id shows the no-group text and leaves range, locations
        // and Wi-Fi as they were. An empty location or Wi-Fi list also keeps that text unchanged.
        for (ClockDayInfo info : configData.getMembers()) {
            if (info == null)
                continue;
            if (TextUtils.isEmpty(info.getGroupId())) {
                mTvNameOfAttendanceGroup.setText(R.string.no_attendance_group);
                continue;
            }
            mTvNameOfAttendanceGroup.setText(info.getGroupName());
            // Shown as the number directly followed by the unit string.
            mTvEffectiveRange.setText(configData.getClockInRange() + getResources().getString(R.string.clock_in_range_unit));
            List<AddressItem> addressList = configData.getAddressList();
            if (addressList != null && addressList.size() > 0) {
                mTvAttendanceLocation.setText(joinLocationNames(addressList));
            }
            List<WifiItem> wifiList = configData.getWifiList();
            if (wifiList != null && wifiList.size() > 0) {
                mTvClockInWiFi.setText(joinWifiNames(wifiList));
            }
        }
        MethodBeat.o(84525);
    }
}
