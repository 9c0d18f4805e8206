package com.melverel.cloudoffice.UI.clock_in.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInViewBinder;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.model2.AddressItem;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;
import com.melverel.cloudoffice.UI.clock_in.model2.ShiftInfo;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.List;

/**
 * This binds clock-in record data to the supplied views. The Context is kept for resource lookups
 * and for location status checks.
 */
public class ClockInRecordViewBinder implements ClockInViewBinder {

    private Context context;


    public ClockInRecordViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bindRemark(ClockDayInfo item, ClockDayInfo.ClockRecord record, TextView tvAttendanceRemark, String attendClock) {
        MethodBeat.i(84112);

        String title = "";
        int clockType = record.getClockType();
        boolean needClock = item.isWorkDay();
        boolean workDay = item.needClock();

        String groupName = item.getGroupInfo().getName();
        boolean hasGroup = groupName != null && groupName.length() > 0;

        switch (clockType) {
            case 1:
                // These checks run one after another and the last matching one wins. The day
                // comparison picks between the two labels, and the check below then overrides
                // both.
                if (needClock && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))) {
                    title = context.getResources().getString(R.string.dg2) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                if (needClock && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))
                        ) {
                    title = context.getResources().getString(R.string.dg3) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                // With no group, no clocking, or free attendance, only the plain label is shown,
                // with no time.
                if (!needClock || !hasGroup || item.isFreeAttend()) {
                    title = context.getResources().getString(R.string.dg2) + " ";
                }
                break;
            case 2:
                if (needClock && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))) {
                    title = context.getResources().getString(R.string.af9) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                if (needClock && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))
                        ) {
                    title = context.getResources().getString(R.string.af_) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                if (!needClock || !hasGroup || item.isFreeAttend()) {
                    title = context.getResources().getString(R.string.af9) + " ";
                }
                break;
        }
        tvAttendanceRemark.setText(title);

        MethodBeat.o(84112);
    }

    @Override
    public void bindLayout(ClockDayInfo.ClockRecord record, LinearLayout llAttendanceTypeView, LinearLayout llLocationAndWifiView, RelativeLayout rlAttendanceDetailView, LinearLayout llAttendanceStateLayout) {
        MethodBeat.i(84113);

        int clockStatus = record.getClockStatus();
        // Any non-zero status shows only the state layout. Status 0 shows the type, location and
        // detail views instead.
        if (clockStatus != 0) {
            llAttendanceStateLayout.setVisibility(View.VISIBLE);
            llAttendanceTypeView.setVisibility(View.GONE);
            llLocationAndWifiView.setVisibility(View.GONE);
            rlAttendanceDetailView.setVisibility(View.GONE);

        } else {
            llAttendanceStateLayout.setVisibility(View.GONE);
            llAttendanceTypeView.setVisibility(View.VISIBLE);
            llLocationAndWifiView.setVisibility(View.VISIBLE);
            rlAttendanceDetailView.setVisibility(View.VISIBLE);
        }

        MethodBeat.o(84113);
    }

    /**
     * Result 0 builds the time label from the record type and day. Results 1 and 2 show late or
     * early minutes, and result 3 shows the missed state.
     */
    @Override
    public void bindDetails(ClockDayInfo.ClockRecord record, TextView tvAttendanceTime, TextView locationAndWifiView, TextView tvAttendanceDetail, TextView tv_attendance_state_detail, TextView tv_address, String attendClock, boolean isClockIn) {
        MethodBeat.i(84114);

        String time = "";
        String type = "";
        int clockStatusState = record.getClockStatus();
        switch (clockStatusState) {
            case 0:

                // The eight checks below split on clock type, on whether a clock time exists, and
                // on whether the day matches. Each combination matches at most once, so their
                // order does not change the result.
                if (record.getClockType() == 1 && record.getClockTime() == 0) {
                    if (!DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))) {
                        time = context.getResources().getString(R.string.dg2) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());

                    } else {
                        time = "";
                    }

                }
                if (record.getClockType() == 1 && record.getClockTime() == 0 && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))
                        ) {
                    time = context.getResources().getString(R.string.dg3) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }

                // Once a clock time exists, the day comparison is made between the attend time and
                // the clock time instead of against attendClock.
                if (record.getClockType() == 1 && record.getClockTime() != 0 && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getClockTime())))) {
                    time = context.getResources().getString(R.string.a94) + " " + DateFormatUtil.formatTimestampTime(record.getClockTime());
                }

                if (record.getClockType() == 1 && record.getClockTime() != 0 && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getClockTime())))
                        ) {
                    time = context.getResources().getString(R.string.a95) + " " + DateFormatUtil.formatTimestampTime(record.getClockTime());
                }

                if (record.getClockType() == 2 && record.getClockTime() == 0 && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))) {
                    time = context.getResources().getString(R.string.af9) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());

                }

                if (record.getClockType() == 2 && record.getClockTime() == 0 && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))
                        ) {
                    time = context.getResources().getString(R.string.af_) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }

                if (record.getClockType() == 2 && record.getClockTime() != 0 && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getClockTime())))) {
                    time = context.getResources().getString(R.string.cuy) + " " + DateFormatUtil.formatTimestampTime(record.getClockTime());
                }

                if (record.getClockType() == 2 && record.getClockTime() != 0 && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getClockTime())))
                        ) {
                    time = context.getResources().getString(R.string.cuz) + " " + DateFormatUtil.formatTimestampTime(record.getClockTime());
                }

                type = "正常";
                tv_attendance_state_detail.setVisibility(View.GONE);
                break;
            case 1:
                time = context.getResources().getString(R.string.a94) + DateFormatUtil.formatTimestampTime(record.getClockTime());
                // Both timestamps are in seconds, so this is whole minutes late, rounded down. For
                // example, attend 09:00:00 and clock 09:07:30 differ by 450 s, which gives 7.
                Long timeMinute = (record.getClockTime() - record.getPrescribedTime()) / 60;
                if (timeMinute >= 60) {
                    // From 60 minutes on, the text switches to hours. For example, 120 gives 2
                    // hours, and 125 gives 2 hours 5 minutes.
                    if (timeMinute % 60 == 0) {
                        type = String.format(context.getResources().getString(R.string.biq), timeMinute / 60);
                    } else {
                        type = String.format(context.getResources().getString(R.string.bir), timeMinute / 60, timeMinute % 60);
                    }

                } else if (timeMinute == 0) {
                    type = String.format(context.getResources().getString(R.string.bis), 1);
                } else {
                    type = String.format(context.getResources().getString(R.string.bis), timeMinute);
                }
                tv_attendance_state_detail.setVisibility(View.VISIBLE);
                break;
            case 2:
                time = context.getResources().getString(R.string.cuy) + DateFormatUtil.formatTimestampTime(record.getClockTime());
                // This is whole minutes left early, rounded down from seconds. The branches below
                // add one minute, so any part of a minute counts as a full one. For example, 90 s
                // gives 1 and is shown as 2 minutes.
                Long timeMinuteOut = (record.getPrescribedTime() - record.getClockTime()) / 60;
                if (timeMinuteOut >= 60) {
                    if (timeMinuteOut % 60 == 0) {
                        type = String.format(context.getResources().getString(R.string.azi), timeMinuteOut / 60);
                    } else if (timeMinuteOut % 60 == 59) {
                        type = String.format(context.getResources().getString(R.string.azi), timeMinuteOut / 60 + 1);
                    } else {
                        // The minutes part gets the extra minute too. For example, 90 minutes is
                        // shown as 1 hour 31 minutes.
                        type = String.format(context.getResources().getString(R.string.azj), timeMinuteOut / 60, timeMinuteOut % 60 + 1);
                    }

                } else if (timeMinuteOut == 0) {
                    type = String.format(context.getResources().getString(R.string.azk), 1);
                } else if (timeMinuteOut == 59) {
                    type = String.format(context.getResources().getString(R.string.azi), 1);
                } else {
                    type = String.format(context.getResources().getString(R.string.azk), timeMinuteOut + 1);
                }
                tv_attendance_state_detail.setVisibility(View.VISIBLE);
                break;
            case 3:

                if (record.getClockType() == 1 && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))
                        ) {
                    time = context.getResources().getString(R.string.dg3) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                if (record.getClockType() == 1 && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))) {
                    time = context.getResources().getString(R.string.dg2) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }

                if (record.getClockType() == 2 && !DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))) {
                    time = context.getResources().getString(R.string.af9) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                if (record.getClockType() == 2 && DateFormatUtil.isSameDayAsPrevious(DateFormatUtil.parseChineseDate(DateFormatUtil.formatCompactDate(attendClock)), DateFormatUtil.parseChineseDate(DateFormatUtil.formatTimestampDate(record.getPrescribedTime())))
                        ) {
                    time = context.getResources().getString(R.string.af_) + " " + DateFormatUtil.formatTimestampTime(record.getPrescribedTime());
                }
                // For result 3 the detail line is shown only on the clock-in view.
                type = context.getResources().getString(R.string.v4);
                if (isClockIn) {
                    tv_attendance_state_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_attendance_state_detail.setVisibility(View.GONE);
                }
                break;

        }


        // A record with neither GPS nor Wi-Fi info hides the location and Wi-Fi row.
        locationAndWifiView.setVisibility(record.getGpsInfo() == null && record.getWifiInfo() == null ? View.GONE : View.VISIBLE);
        tvAttendanceTime.setText(time);
        tv_attendance_state_detail.setText(type);
        AddressItem item = record.getGpsInfo();
        WifiRecord wifi = record.getWifiInfo();

        // The address view starts hidden and is shown only if there is something to show. When
        // both are present, the address set below replaces the Wi-Fi name.
        tv_address.setVisibility(View.GONE);
        if (wifi != null && !TextUtils.isEmpty(wifi.getWifiName())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(wifi.getWifiName());

        }
        if (item != null && !TextUtils.isEmpty(item.getAddress())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(item.getAddress());
        }

        // The detail shows when the record has an address or a Wi-Fi name.
        if ((item == null || TextUtils.isEmpty(item.getAddress())) && (wifi == null || TextUtils.isEmpty(wifi.getWifiName()))) {
            tvAttendanceDetail.setVisibility(View.GONE);
        } else {
            tvAttendanceDetail.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(84114);
    }

    @Override
    public void setTextStyle(TextView tvAttendTime1, boolean isOutClock) {
        MethodBeat.i(84115);

        if (isOutClock) {
            tvAttendTime1.setVisibility(View.VISIBLE);
        } else {
            tvAttendTime1.setVisibility(View.GONE);
        }


        MethodBeat.o(84115);
    }

    @Override
    public void bindText(String groupName, TextView tv_group_name) {
        MethodBeat.i(84116);
        tv_group_name.setText(Html.fromHtml("<font color=\"#801A2535\">考勤组: </font><font color=\"#1A2535\">" + groupName + "</font>"));

        MethodBeat.o(84116);
    }

    @Override
    public void bindStatusIcon(Context context, ImageView iv_status, TextView tv_address_detail, TextView tv_status) {
        MethodBeat.i(84117);
        // The two branches below are mutually exclusive. Success shows the current address, and
        // failure shows the status text and icon.
        boolean isSuccessLocation = ClockInLocationHelper.getInstance().isLocationSuccess(context);
        if (isSuccessLocation) {
            String addressDetail = "<font color=\"#801A2535\">当前定位: </font><font color=\"#1A2535\">" + ClockInLocationHelper.getInstance().getAddress() + "</font>";
            tv_address_detail.setVisibility(View.VISIBLE);
            tv_address_detail.setText(Html.fromHtml(addressDetail));
            tv_status.setVisibility(View.GONE);
            iv_status.setBackgroundResource(R.drawable.ack);
        }
        if (!isSuccessLocation) {
            tv_status.setVisibility(View.VISIBLE);
            tv_address_detail.setText(context.getResources().getString(R.string.aei));
            iv_status.setBackgroundResource(R.mipmap.yy);
        }

        MethodBeat.o(84117);
    }

    @Override
    public void bindHeader(LinearLayout rl_group_rest, ImageView iv_qiandao_rest_img, TextView tv_qiandao_rest_text, ClockDayInfo record) {
        MethodBeat.i(84118);
        boolean needClock = record.isWorkDay();
        boolean showTime = record.needClock();


        String groupName = record.getGroupInfo().getName();
        boolean hasGroup = groupName != null && groupName.length() != 0;
        // A missing or empty group name ends here with the unbound message, ahead of the rest-day
        // check.
        if (!hasGroup) {
            rl_group_rest.setVisibility(View.GONE);
            tv_qiandao_rest_text.setText("您未绑定考勤组");
            iv_qiandao_rest_img.setBackgroundResource(R.drawable.ad4);

            MethodBeat.o(84118);
            return;
        }

        // Rest days always show the rest header, whatever the clocking flags say.
        if (record.isRest()) {
            rl_group_rest.setVisibility(View.VISIBLE);
            tv_qiandao_rest_text.setText(context.getResources().getString(R.string.cn8));
            iv_qiandao_rest_img.setBackgroundResource(R.drawable.acf);
            MethodBeat.o(84118);
            return;


        } else {


            if (needClock && showTime) {

                rl_group_rest.setVisibility(View.GONE);
                MethodBeat.o(84118);
                return;
            }
            // This case leaves every view as it was from the previous bind.
            if (needClock && !showTime) {
                MethodBeat.o(84118);
                return;
            }
            if (!needClock) {
                rl_group_rest.setVisibility(View.VISIBLE);
                tv_qiandao_rest_text.setText(context.getResources().getString(R.string.cn8));
                iv_qiandao_rest_img.setBackgroundResource(R.drawable.acf);
                MethodBeat.o(84118);
                return;
            }
        }
        MethodBeat.o(84118);

    }

    /**
     * This sets the clock button, the sync line and the location or Wi-Fi rows for the record at
     * position. Many steps overwrite earlier ones, so their order decides the final state.
     */
    @Override
    public void bindItem(Context context, int position, ClockDayInfo item, LinearLayout check_item_layout, LinearLayout llLocationAndWifi, RelativeLayout check_out, TextView button_description, ImageView tv_sync_image, TextView tv_sync,
                         boolean checkSync, boolean isFirstWifi) {

        MethodBeat.i(84119);


        // An empty list returns before the views are hidden. A null list hides them first and then
        // returns.
        if (item.getRecords() != null && item.getRecords().size() == 0) {
            MethodBeat.o(84119);
            return;
        }
        check_item_layout.setVisibility(View.GONE);
        llLocationAndWifi.setVisibility(View.GONE);
        if (item.getRecords() == null) {
            MethodBeat.o(84119);
            return;
        }
        // The position must be a valid index into the records.
        ClockDayInfo.ClockRecord record = item.getRecords().get(position);

        String groupName = item.getGroupInfo().getName();


        boolean hasGroup = groupName != null && groupName.length() > 0;

        List<AddressItem> addressItems = ClockInLocationHelper.getInstance().getAddressList();
        List<WifiItem> wifiItems = ClockInLocationHelper.getInstance().getWifiList();
        // This branch applies when outside attendance is active, location works, and neither flag
        // is set. It picks the views from whether Wi-Fi items and address items exist, and always
        // returns.
        if (ClockInLocationHelper.getInstance().isLocationSuccess(this.context) && item.isOutAttend() && !isFirstWifi && !checkSync) {
            check_out.setBackgroundResource(R.drawable.ux);
            button_description.setText(context.getResources().getString(R.string.c1z));
            tv_sync.setVisibility(View.VISIBLE);
            tv_sync_image.setVisibility(View.VISIBLE);
            tv_sync.setText(context.getResources().getString(R.string.bjw));
            tv_sync_image.setBackgroundResource(R.mipmap.yy);
            // Having both Wi-Fi and address items shows the combined row. Wi-Fi alone changes the
            // sync text. Address alone hides the Wi-Fi row.
            if (wifiItems != null && wifiItems.size() > 0 && addressItems != null && addressItems.size() > 0) {
                check_item_layout.setVisibility(View.VISIBLE);
                llLocationAndWifi.setVisibility(View.VISIBLE);
                tv_sync.setText(context.getResources().getString(R.string.bjw));
                tv_sync_image.setBackgroundResource(R.mipmap.yy);
                MethodBeat.o(84119);
                return;
            } else if (wifiItems != null && wifiItems.size() > 0 && (addressItems == null || addressItems.size() == 0)) {
                llLocationAndWifi.setVisibility(View.VISIBLE);
                check_item_layout.setVisibility(View.VISIBLE);
                tv_sync.setText(context.getResources().getString(R.string.aeg));
                tv_sync_image.setBackgroundResource(R.mipmap.yy);
                MethodBeat.o(84119);
                return;
            } else if (addressItems != null && addressItems.size() > 0) {
                check_item_layout.setVisibility(View.VISIBLE);
                llLocationAndWifi.setVisibility(View.GONE);
                tv_sync.setText(context.getResources().getString(R.string.bjw));
                tv_sync_image.setBackgroundResource(R.mipmap.yy);
                MethodBeat.o(84119);
                return;
            }
            MethodBeat.o(84119);
            return;
        }

        // This is a plain OR of negations, so it is true unless all five terms are set.
        boolean isClockInSuccess = !item.needClock() || !hasGroup || !item.isFreeAttendance() || !isFirstWifi || !checkSync;
        // the trailing checkSync term applies regardless of the record's result
        if ((record.getClockStatus() == 0 && record.getClockType() == 1 && isClockInSuccess && ClockInLocationHelper.getInstance().isLocationSuccess(context))
                || (record.getClockType() == 1 && checkSync && (!item.isOutAttend() || checkSync || isFirstWifi))) {
            // The second button style is used only when every term here holds. Every other case
            // falls back to the first style.
            if (hasGroup && item.needClock() && !isFirstWifi && !checkSync && item.isFreeAttendance()) {
                check_out.setBackgroundResource(R.drawable.gp);
            } else {
                check_out.setBackgroundResource(R.drawable.bn);
            }
            button_description.setText(context.getResources().getString(R.string.ae_));
        } else if ((record.getClockStatus() == 0 && record.getClockType() == 2 && isClockInSuccess && ClockInLocationHelper.getInstance().isLocationSuccess(context))
                || (checkSync && (!item.isOutAttend() || checkSync || isFirstWifi))) {
            if (hasGroup && item.needClock() && !isFirstWifi && !checkSync && item.isFreeAttendance()) {
                check_out.setBackgroundResource(R.drawable.gp);
            } else {
                check_out.setBackgroundResource(R.drawable.bn);
            }
            button_description.setText(context.getResources().getString(R.string.aem));
        }


        // The current time is taken in seconds to match the record timestamps.
        long time = System.currentTimeMillis() / 1000;
        // Before the attend time, a clock-out record shows the early-leave button. The tag records
        // that state the first time and is left alone on later binds.
        if (time < record.getPrescribedTime() && record.getClockType() == 2 && item.needClock() && hasGroup && item.isWorkDay() && !(item.isOutAttend() && !checkSync && !isFirstWifi) && (isFirstWifi || checkSync)) {
            if (!(item.isRest())) {
                check_out.setBackgroundResource(R.drawable.fe);
                if (check_out.getTag() == null) {
                    check_out.setTag(context.getResources().getString(R.string.azh));
                }
                button_description.setText(context.getResources().getString(R.string.azh));
            }


        } else {
            check_out.setTag(null);
        }

        // The check starts 59 seconds after the attend time. This keeps a clock-in within that
        // first minute from being shown as late.
        if (time > record.getPrescribedTime() + 59 && record.getClockType() == 1 && item.needClock() && hasGroup && item.isWorkDay() && !(item.isOutAttend() && !checkSync && !isFirstWifi)) {

            if ((isFirstWifi || checkSync)) {
                if (!(item.isRest())) {
                    check_out.setBackgroundResource(R.drawable.fe);
                    button_description.setText(context.getResources().getString(R.string.bip));
                }
            }

        }

        // When location fails, this replaces the button style and text chosen above.
        if (!ClockInLocationHelper.getInstance().isLocationSuccess(this.context) && ((!isFirstWifi && !checkSync && !item.isOutAttend()) || (!hasGroup || !item.needClock()) || (isFirstWifi && !checkSync))) {
            check_out.setBackgroundResource(R.drawable.gp);
            button_description.setText(context.getResources().getString(R.string.d99));
            tv_sync_image.setBackgroundResource(R.mipmap.yy);
        }

        // In this case, location failure with checkSync unset ends binding here, after showing the
        // failure text.
        if (!ClockInLocationHelper.getInstance().isLocationSuccess(this.context) && ((isFirstWifi && !checkSync) || (!isFirstWifi && !checkSync))) {
            check_item_layout.setVisibility(View.VISIBLE);
            tv_sync.setText(context.getResources().getString(R.string.d9a));
            tv_sync_image.setBackgroundResource(R.mipmap.yy);
            MethodBeat.o(84119);
            return;
        }
        System.out.println("=========" + checkSync + "==" + isFirstWifi + "==" + record.getClockStatus() + "==" + item.needClock() + "==" + hasGroup);
        // This repeats the Wi-Fi and address selection for the normal, not-outside case. It
        // applies only to a record with status 0 on a clocking day with a group.
        if (ClockInLocationHelper.getInstance().isLocationSuccess(this.context) && !checkSync && !isFirstWifi && record.getClockStatus() == 0 && item.needClock() && hasGroup) {
            if (wifiItems != null && wifiItems.size() > 0 && addressItems != null && addressItems.size() > 0) {
                check_item_layout.setVisibility(View.VISIBLE);
                llLocationAndWifi.setVisibility(View.VISIBLE);
                tv_sync.setText(context.getResources().getString(R.string.bjw));
                tv_sync_image.setBackgroundResource(R.mipmap.yy);
                MethodBeat.o(84119);
                return;
            } else if (wifiItems != null && wifiItems.size() > 0 && (addressItems == null || addressItems.size() == 0)) {
                llLocationAndWifi.setVisibility(View.VISIBLE);
                check_item_layout.setVisibility(View.VISIBLE);
                tv_sync.setText(context.getResources().getString(R.string.aeg));
                tv_sync_image.setBackgroundResource(R.mipmap.yy);
                MethodBeat.o(84119);
                return;
            } else if (addressItems != null && addressItems.size() > 0) {
                check_item_layout.setVisibility(View.VISIBLE);
                llLocationAndWifi.setVisibility(View.GONE);

                tv_sync.setText(context.getResources().getString(R.string.bjw));
                tv_sync_image.setBackgroundResource(R.mipmap.yy);
                MethodBeat.o(84119);
                return;
            }


        }

        // If either flag is set, the item rows are hidden and the synced text and icon are shown.
        if ((isFirstWifi || checkSync) && hasGroup && (item.needClock())) {
            check_item_layout.setVisibility(View.GONE);
            llLocationAndWifi.setVisibility(View.GONE);
            tv_sync.setVisibility(View.VISIBLE);
            tv_sync_image.setVisibility(View.VISIBLE);
            tv_sync.setText(context.getResources().getString(R.string.b1f));
            tv_sync_image.setBackgroundResource(R.drawable.acg);


        }

        System.out.println("========" + item.needClock() + "===" + hasGroup);
        // These final checks override everything above. With no clocking or no group, the sync
        // line is hidden. A non-work day with a group shows it again.
        if (!item.needClock() || !hasGroup) {
            check_item_layout.setVisibility(View.GONE);
            tv_sync.setVisibility(View.GONE);
            tv_sync_image.setVisibility(View.GONE);
        }
        if (item.isWorkDay() == false && hasGroup) {
            tv_sync.setVisibility(View.VISIBLE);
            tv_sync_image.setVisibility(View.VISIBLE);
        }

        MethodBeat.o(84119);

    }

    /**
     * This decides whether tvAttendTime1 is visible for the record at position, using its type,
     * its end time and the clocked state of the records next to it.
     */
    @Override
    public void bindTime(TextView tvAttendTime1, ClockDayInfo item, ClockDayInfo.ClockRecord record, int position, boolean isClockIn, boolean isNotClockInState, boolean checkSync) {
        MethodBeat.i(84120);
        // The view starts hidden, and each rule below may turn it back on. Later rules override
        // earlier ones.
        tvAttendTime1.setVisibility(View.GONE);
        // For a clock-out record, the view can show only before its end time, and only on the
        // clock-in view.
        if (record.getClockType() == 2 && System.currentTimeMillis() / 1000 < record.getLastClockTime()) {
            if (isClockIn) {

                tvAttendTime1.setVisibility(View.VISIBLE);
            } else {
                tvAttendTime1.setVisibility(View.GONE);
            }

        }

        // The size check ensures that the record at position + 1 exists before it is read.
        if (record.getClockType() == 1 && item.isOutAttend() && !checkSync && !isNotClockInState && item.getRecords() != null &&
                item.getRecords().size() > position + 1) {

            if (item.getRecords().get(position + 1).getClockStatus() == 0) {

                // Result 3 keeps the view hidden even when the next record is unclocked.
                if (record.getClockStatus() == 3) {
                    tvAttendTime1.setVisibility(View.GONE);
                } else if (isClockIn) {
                    tvAttendTime1.setVisibility(View.VISIBLE);
                } else {
                    tvAttendTime1.setVisibility(View.GONE);
                }
            }
        }

        // scans the earlier records; the result is not used further
        boolean isFirstClockIn = false;
        // This loop reads the records list without a null check, so the list must not be null by
        // this point.
        for (int i = 0; i < item.getRecords().size(); i++) {
            if (i < position && item.getRecords().get(i).getClockStatus() != 0) {
                isFirstClockIn = false;
                break;
            } else {
                isFirstClockIn = true;
            }
        }


        ShiftInfo shiftInfo = item.getShiftInfo();
        boolean isOpenSign = item.isWorkDay();
        boolean isFreeSign = item.isFreeAttend();
        int shiftClass = shiftInfo.getShiftId();


        // Here position is at most size - 2, so position + 1 is always a valid index. This applies
        // when the shift class is 0, signing is off, or free attendance is on, and the current
        // record is clocked but the next is not.
        if (position <= item.getRecords().size() - 2 && (shiftClass == 0 || !isOpenSign || isFreeSign) && item.getRecords().get(position).getClockStatus() != 0 && item.getRecords().get(position + 1).getClockStatus() == 0) {
            if (isClockIn) {
                tvAttendTime1.setVisibility(View.VISIBLE);
            } else {
                tvAttendTime1.setVisibility(View.GONE);
            }
        }

        // For the last record, the view can show once it is clocked, but only before its end time.
        if (System.currentTimeMillis() / 1000 < record.getLastClockTime() && (shiftClass == 0 || !isOpenSign || isFreeSign) && position == item.getRecords().size() - 1 && item.getRecords().get(item.getRecords().size() - 1).getClockStatus() != 0) {
            if (isClockIn) {
                tvAttendTime1.setVisibility(View.VISIBLE);
            } else {
                tvAttendTime1.setVisibility(View.GONE);
            }
        }

        MethodBeat.o(84120);
    }


}
