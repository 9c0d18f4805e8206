package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseShowMapViewActivity;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecord2;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecordLoader;
import com.melverel.cloudoffice.UI.Me.presenter.RoleFilterPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.PasswordPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ImageView2;
import com.melverel.cloudoffice.Util.DateTimeUtil;

import java.util.Date;

/**
 * Shows one punch record: its times, address, IP, version, device and network, plus a map marker
 * at its location.
 */
public class AttendPunchDetailActivity extends BaseShowMapViewActivity implements ImageView2 {
    private int recordId;

    @BindView(R.id.check_time)
    TextView check_time;
    @BindView(R.id.check_time_show)
    TextView check_time_show;
    /**
     * 计划签到时间 label
     */
    @BindView(R.id.schedule_time)
    TextView schedule_time;
    /**
     * 计划签到时间
     */
    @BindView(R.id.schedule_time_show)
    TextView schedule_time_show;
    /**
     * 地点
     */

    @BindView(R.id.location_show)
    TextView location_show;

    @BindView(R.id.ip_addr)
    TextView ip_addr;

    @BindView(R.id.ip_addr_show)
    TextView ip_addr_show;

    @BindView(R.id.client_version)
    TextView client_version;
    @BindView(R.id.client_version_show)
    TextView client_version_show;
    @BindView(R.id.device_serial)
    TextView device_serial;
    @BindView(R.id.device_serial_show)
    TextView device_serial_show;

    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.operator_show)
    TextView operator_show;



    private RoleFilterPresenter presenter;

    @Override
    public int getLayoutResId() {
        return 2131493202;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76082);
        super.onCreate(savedInstanceState);
        // On a fresh start the id comes from the launch extra "aid", defaulting to -1. After
        // recreation it comes from the saved state.
        if(savedInstanceState == null) {
            recordId = getIntent().getIntExtra("aid", -1);
        } else {
            recordId = savedInstanceState.getInt("aid");
        }
        markerTitle = getString(R.string.cv8);
        setTitle(getString(R.string.vj));
        presenter = new PasswordPresenter(this);
        showLoadDialog2();
        presenter.onFilter(11302, recordId);
        MethodBeat.o(76082);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(76083);
        super.onDestroy();
        presenter.detachView(this);
        MethodBeat.o(76083);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(76084);
        // Stored under the same "aid" key read back in onCreate.
        outState.putInt("aid", recordId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(76084);
    }

    @Override
    public void onRecordLoaded(ResultHolder<AttendanceRecordLoader> resultHolder, AttendanceRecordLoader attendanceRecordLoader) {
        MethodBeat.i(76085);
        // Fields are bound only on success with non-null data. Otherwise the views keep their
        // layout defaults.
        if(sendRequest(11302, resultHolder, attendanceRecordLoader)) {
            AttendanceRecord2 record2 = attendanceRecordLoader.getData();
            if(record2 != null) {
                bindRecord(record2);
                showOptionalFields(record2);
                showLocation(record2.getLatitude(), record2.getLongitude());
                // The map is zoomed only after the marker is placed at the record's coordinates.
                setMapZoom(18.0f);
            }
        }
        MethodBeat.o(76085);
    }

    /**
     * A tip value of exactly 1 marks that field as abnormal. Other values leave the normal color.
     */
    private void showOptionalFields(AttendanceRecord2 record2) {
        MethodBeat.i(76086);
        if(record2.getAddressTip() == 1) {
            markAbnormal(location_show);
        }
        if(record2.getIpTip() == 1) {
            markAbnormal(ip_addr_show);
        }
        if(record2.getDevTip() == 1) {
            markAbnormal(device_serial_show);
        }
        MethodBeat.o(76086);
    }

    private void bindRecord(AttendanceRecord2 record2) {
        MethodBeat.i(76087);
        // Type 2 switches the title and marker text to the type-2 strings. Type 1 keeps the
        // defaults set in onCreate.
        if(record2.getAtype() == 2) {
            setTitle(getString(R.string.vk));
            markerTitle = getString(R.string.cv_);
        }
        Date time1 = DateTimeUtil.parseDate(DateTimeUtil.hourMinuteFormatHolder, record2.getAtimeDo());
        Date time2 = DateTimeUtil.parseDate(DateTimeUtil.hourMinuteFormatHolder, record2.getAtimeNormal());
        // Type 1 is abnormal when the actual time is after the planned time, for example 09:05
        // against 09:00. Type 2 is abnormal when it is before, for example 17:50 against 18:00.
        // Equal times are never marked.
        if((record2.getAtype() == 1 && (time1.getTime() - time2.getTime()) > 0) ||
                (record2.getAtype() == 2 && (time1.getTime() - time2.getTime()) < 0)){
            markAbnormal(check_time_show);
        }
        check_time.setText(record2.getAtype() == 1 ? R.string.cv0 : R.string.cva);
        check_time_show.setText(record2.getAtimeDo());
        schedule_time_show.setText(record2.getAtimeNormal());
        location_show.setText(record2.getAddress());
        ip_addr_show.setText(record2.getIp());
        client_version_show.setText(record2.getAppVersion());
        device_serial_show.setText(record2.getDev());
        operator_show.setText(record2.getNet());
        MethodBeat.o(76087);
    }

    private void markAbnormal(TextView textView) {
        MethodBeat.i(76088);
        textView.setTextColor(getResources().getColor(R.color.s7));
        MethodBeat.o(76088);
    }

    public Activity getContainerActivity() {
        return this;
    }

    public static void start(Context context, int id) {
        MethodBeat.i(76089);
        final Intent intent = new Intent(context, AttendPunchDetailActivity.class);
        intent.putExtra("aid", id);
        context.startActivity(intent);
        MethodBeat.o(76089);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
