package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Task.Model.ActivityLocation;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.SlideDateTimePicker;
import com.melverel.cloudoffice.UI.Task.event.ItemEvent2;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import de.greenrobot.event.EventBus;

import java.util.Date;

import rx.Observable;

/**
 * Edits a task's start, end and deadline times plus a location, and on confirm posts them back as
 * an ItemEvent2.
 */
public class TaskSettingTimeActivity extends BaseActivity {

    @BindView(R.id.task_setttime_start)
    FrameLayout task_setttime_start;

    @BindView(R.id.task_setttime_end)
    FrameLayout task_setttime_end;

    @BindView(R.id.task_setttime_dealine)
    FrameLayout task_setttime_dealine;

    @BindView(R.id.task_setttime_act)
    LinearLayout task_setttime_act;

    @BindView(R.id.task_start_time_text)
    TextView task_start_time_text;

    @BindView(R.id.task_end_time_text)
    TextView task_end_time_text;

    @BindView(R.id.task_deadline_time_text)
    TextView task_deadline_time_text;

    @BindView(R.id.task_act_text)
    TextView task_act_text;

    protected SlideDateTimePicker timePicker;

    //设置计划开始时间
    private Date startTime;

    //设置任务完成时间
    private Date endTime;

    //截止时间，不能晚于开始时间
    private Date deadlineTime;

    /**
     * Carries the incoming JSON values in and the edited values out; times are stored as
     * millisecond strings.
     */
    ActivityLocation taskTimeModel;

    Bundle mapBundle;

    public TaskSettingTimeActivity() {
        MethodBeat.i(79978);
        startTime = new Date();
        endTime = new Date();
        deadlineTime = new Date();
        taskTimeModel = new ActivityLocation();
        MethodBeat.o(79978);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79979);
        super.onCreate(savedInstanceState);
        parseIntentJson();
        initTimeViews();
        bindClicks();
        // Registering for events here has to be matched by the unregister in onDestroy, or the bus
        // keeps this activity alive.
        EventBus.getDefault().register(this);
        MethodBeat.o(79979);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(79980);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(79980);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79981);
        getMenuInflater().inflate(R.menu.ch, menu);
        boolean isCreate = super.onCreateOptionsMenu(menu);
        MethodBeat.o(79981);
        return isCreate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79982);
        int id = item.getItemId();
        // Confirm does nothing unless all three time rules pass; isTimeValid shows a toast for the
        // first rule that fails.
        if (id == R.id.action_ok && isTimeValid()) {
            // Times are written as epoch milliseconds, for example 1700000000000, in string form.
            taskTimeModel.startTime = String.valueOf(startTime.getTime());
            taskTimeModel.regEndTime = String.valueOf(deadlineTime.getTime());
            taskTimeModel.endTime = String.valueOf(endTime.getTime());
            ItemEvent2.post(taskTimeModel);
            finish();
            MethodBeat.o(79982);
            return true;
        }
        MethodBeat.o(79982);
        // Returning false for every other item, Home included, means none of them is consumed
        // here.
        return false;
    }

    /**
     * Rules: start not after end, start not in the past, start not before the deadline; equal
     * values pass each check.
     */
    private boolean isTimeValid() {
        MethodBeat.i(79983);
        if (startTime.getTime() > endTime.getTime()) {
            ToastUtils.showWithType(this, getResources().getString(R.string.d4z),3);
            MethodBeat.o(79983);
            return false;
        }
        if (startTime.getTime() < new Date().getTime()) {
            ToastUtils.showWithType(this, getResources().getString(R.string.d0e),3);
            MethodBeat.o(79983);
            return false;
        }
        if (startTime.getTime() < deadlineTime.getTime()) {
            ToastUtils.showWithType(this, getResources().getString(R.string.d50),3);
            MethodBeat.o(79983);
            return false;
        }
        MethodBeat.o(79983);
        return true;
    }

    private void parseIntentJson() {
        MethodBeat.i(79984);
        if (getIntent() != null) {
            String json = getIntent().getStringExtra("json");
            if (TextUtils.isEmpty(json)) {
                MethodBeat.o(79984);
                return;
            }
            // The JSON is applied synchronously here, so taskTimeModel is already filled when
            // initTimeViews reads it.
            Observable.just(json).subscribe(s -> applyJson(s));
        }
        MethodBeat.o(79984);
    }

    private void applyJson(String json) {
        MethodBeat.i(79996);
        ActivityLocation.fillFromJson(taskTimeModel, json);
        MethodBeat.o(79996);
    }

    private void initTimeViews() {
        MethodBeat.i(79985);
        if (timePicker == null) {
            timePicker = new SlideDateTimePicker.Builder(getSupportFragmentManager())
                    .setInitialDate(new Date())
                    .setIndicatorColor(DisplayUtil.getThemeColor((Context) this))
                    .setIs24HourTime(true)
                    .build();
        }
        // An empty field gives 0, which is the epoch instant; a non-numeric string throws
        // NumberFormatException.
        startTime.setTime(TextUtils.isEmpty(taskTimeModel.startTime) ? 0 : Long.parseLong(taskTimeModel.startTime));
        deadlineTime.setTime(TextUtils.isEmpty(taskTimeModel.regEndTime) ? 0 : Long.parseLong(taskTimeModel.regEndTime));
        endTime.setTime(TextUtils.isEmpty(taskTimeModel.endTime) ? 0 : Long.parseLong(taskTimeModel.endTime));
        task_start_time_text.setText(CalendarDateFormatter.formatFullDateTime(startTime));
        task_deadline_time_text.setText(CalendarDateFormatter.formatFullDateTime(deadlineTime));
        task_end_time_text.setText(CalendarDateFormatter.formatFullDateTime(endTime));
        task_act_text.setText(TextUtils.isEmpty(taskTimeModel.address) ? "" : taskTimeModel.address);
        MethodBeat.o(79985);
    }

    private void bindClicks() {
        MethodBeat.i(79986);
        com.jakewharton.rxbinding.view.RxView.clicks(task_setttime_start).subscribe(aVoid -> onStartTimeClick(aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(task_setttime_end).subscribe(aVoid -> onEndTimeClick(aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(task_setttime_dealine).subscribe(aVoid -> onDeadlineClick(aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(task_setttime_act).subscribe(aVoid -> onActClick(aVoid));
        MethodBeat.o(79986);
    }

    private void onStartTimeClick(Void aVoid) {
        MethodBeat.i(79995);
        showTimePicker(task_start_time_text, startTime);
        MethodBeat.o(79995);
    }

    private void onEndTimeClick(Void aVoid) {
        MethodBeat.i(79994);
        showTimePicker(task_end_time_text, endTime);
        MethodBeat.o(79994);
    }

    private void onDeadlineClick(Void aVoid) {
        MethodBeat.i(79993);
        showTimePicker(task_deadline_time_text, deadlineTime);
        MethodBeat.o(79993);
    }

    private void onActClick(Void aVoid) {
        MethodBeat.i(79992);
        openLocationPicker();
        MethodBeat.o(79992);
    }

    public static void start(Context context, String taskJson) {
        MethodBeat.i(79987);
        Intent intent = new Intent(context, TaskSettingTimeActivity.class);
        intent.putExtra("json", taskJson);
        context.startActivity(intent);
        MethodBeat.o(79987);
    }

    /**
     * The same Date object is passed in and changed in place, so a pick updates the matching field
     * directly.
     */
    private void showTimePicker(final TextView textView, final Date currentDate) {
        MethodBeat.i(79988);
        final TwoChoiceTimePickFragment timePickFragment =
                TwoChoiceTimePickFragment.showPicker(getSupportFragmentManager(),
                    currentDate, 1);
        timePickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(this));
        timePickFragment.setOnTimePickListener((values, lunar) -> onTimePicked(currentDate, textView, timePickFragment, values, lunar));

        MethodBeat.o(79988);
    }

    private void onTimePicked(Date currentDate, final TextView textView, TwoChoiceTimePickFragment timePickFragment, int[] values, boolean lunar) {
        MethodBeat.i(79991);
        Date date = TimePickFragment.toDateWithTime(values, lunar);
        // The old value is kept so a pick that breaks a rule can be rolled back, leaving the field
        // and its label unchanged.
        long lastTime = currentDate.getTime();
        long lastEnd = endTime.getTime();
        long lastDeadline = deadlineTime.getTime();
        currentDate.setTime(date.getTime());
        // Only a start change pulls the others along: the deadline is clamped down to the start,
        // and an end earlier than the start moves to one hour after it.
        if (textView.getId() == R.id.task_start_time_text) {
            if (startTime.getTime() < deadlineTime.getTime()) {
                deadlineTime.setTime(startTime.getTime());
            }

            if (startTime.getTime() > endTime.getTime()) {
                // 3600000 ms is one hour, so a start at 10:00 gives an end of 11:00.
                endTime.setTime(startTime.getTime() + 3600000L);
            }
        }
        if (!isTimeValid()) {
            currentDate.setTime(lastTime);
            endTime.setTime(lastEnd);
            deadlineTime.setTime(lastDeadline);
            MethodBeat.o(79991);
            return;
        }
        textView.setText(CalendarDateFormatter.formatFullDateTime(date));
        if (textView.getId() == R.id.task_start_time_text) {
            task_deadline_time_text.setText(CalendarDateFormatter.formatFullDateTime(deadlineTime));
            task_end_time_text.setText(CalendarDateFormatter.formatFullDateTime(endTime));
        }
        // The picker stays open after a rejected pick, so the user can choose again.
        timePickFragment.dismiss();
        MethodBeat.o(79991);
    }

    private void openLocationPicker() {
        MethodBeat.i(79989);
        CommonShowMapActivity.CommonMapIntentBuilder builder = new CommonShowMapActivity.CommonMapIntentBuilder(this);
        builder.setSignExtra(IdentityUtils.identityString(this));
        builder.setActivityClass(CommonShowMapActivity.class);
        builder.setModuleSign(2);
        mapBundle = new Bundle();
        // Extras are passed only once an address is set, so the map opens with no preset place on
        // the first pick.
        if (!TextUtils.isEmpty(taskTimeModel.address)) {
            mapBundle.putString("longitude", String.valueOf(taskTimeModel.longitude));
            mapBundle.putString("latitude", String.valueOf(taskTimeModel.latitude));
            mapBundle.putString("address", taskTimeModel.addressDetail);
            mapBundle.putString("name", taskTimeModel.address);
            mapBundle.putString("mid", taskTimeModel.meetingId);
            builder.setLocationModel(mapBundle);
        }
        builder.start();
        MethodBeat.o(79989);
    }

    public void onEventMainThread(LocationInfo info) {
        MethodBeat.i(79990);
        // Location events from other screens are ignored unless the country field matches this
        // identity string.
        if (info.country.equals(IdentityUtils.identityString(this))) {
            applyLocation(info);
            task_act_text.setText(TextUtils.isEmpty(info.name) ? "" : info.name);
        }
        MethodBeat.o(79990);
    }

    private void applyLocation(LocationInfo info) {
        // Longitude and latitude are stored as received and passed back as-is in openLocationPicker, so
        // those two methods must change together.
        taskTimeModel.longitude = info.longitude;
        taskTimeModel.latitude = info.latitude;
        taskTimeModel.addressDetail = info.address;
        taskTimeModel.address = info.name;
        taskTimeModel.meetingId = info.province;
        taskTimeModel.extraInfo = info.district;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.h0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d51;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
