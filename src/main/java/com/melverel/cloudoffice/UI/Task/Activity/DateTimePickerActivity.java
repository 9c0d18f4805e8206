package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.e.TodayDecorator;
import com.melverel.cloudoffice.UI.Task.Fragment.CustomTimeFragment;
import com.melverel.cloudoffice.UI.Task.event.DateTextEntry;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.View.materialcalendarview.MaterialCalendarView;
import com.melverel.cloudoffice.View.materialcalendarview.OnDateChangedListener;
import com.melverel.cloudoffice.View.materialcalendarview.OnMonthChangedListener;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * Picks a date on the calendar and a time in an overlay fragment. On confirm it either posts a
 * DateTextEntry tagged with eventTag or opens ReplyPostActivity.
 */
public class DateTimePickerActivity extends BaseActivity implements
        OnDateChangedListener, OnMonthChangedListener {
    @BindView(R.id.calendar_view)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.tv_time)
    TextView mDateTimeTv;
    @BindView(R.id.mask_time_picker)
    View mTimeMaskView;
    protected Calendar initCalendar;
    protected String eventTag;
    protected String title;
    private Calendar selectedCalendar;
    /**
     * Set from the intent: true sends the result to ReplyPostActivity instead of the event bus.
     */
    private boolean promptRemark = false;
    private boolean prolongTime = false;
    private String gid, schId;
    private int schType;
    private long finishTime;
    /**
     * Records that the today decorator was added, so it is added at most once. It is saved across
     * recreation.
     */
    boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79881);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isAdd = savedInstanceState.getBoolean("is_add");
        }
        readIntentExtras();
        Calendar c = Calendar.getInstance();
        mCalendarView.setShowOtherDates(true);
        selectedCalendar = c;
        // With no "init_calendar" extra, the picker starts at the current time.
        if (initCalendar == null) {
            initCalendar = c;
        }
        // The today marker is added only when the initial date is not today, or later on the first
        // date change.
        if (c.get(Calendar.YEAR) != initCalendar.get(Calendar.YEAR) || c.get(Calendar.MONTH) != initCalendar.get(Calendar.MONTH)
                || c.get(Calendar.DAY_OF_MONTH) != initCalendar.get(Calendar.DAY_OF_MONTH)) {
            mCalendarView.addDecorator(new TodayDecorator(this));
            isAdd = true;
        }
        mCalendarView.setSelectedDate(initCalendar);
        // Copies the initial time into the selection.
        selectedCalendar.setTime(initCalendar.getTime());
        mDateTimeTv.setText(DateFormatUtil.getInstance().formatClockTime(initCalendar.getTime()));
        mCalendarView.setOnMonthChangedListener(this);
        mCalendarView.setOnDateChangedListener(this);
        MethodBeat.o(79881);
    }

    private void readIntentExtras() {
        MethodBeat.i(79882);
        title = getIntentExtra("title");
        eventTag = getIntentExtra("event_tag");
        initCalendar = (Calendar) getIntent().getSerializableExtra("init_calendar");
        promptRemark = getIntent().getBooleanExtra("prompt_remark", false);
        prolongTime = getIntent().getBooleanExtra("prolong_time", false);
        gid = getIntent().getStringExtra("gid");
        schId = getIntent().getStringExtra("sch_id");
        schType = getIntent().getIntExtra("sch_type", 1);
        finishTime = getIntent().getLongExtra("finish_time", 0);
        setTitle(title);
        MethodBeat.o(79882);
    }

    /**
     * Empty titles are ignored, which keeps the default title when no "title" extra is given.
     */
    @Override
    public void setTitle(CharSequence title) {
        MethodBeat.i(79883);
        if (TextUtils.isEmpty(title)) {
            MethodBeat.o(79883);
            return;
        }
        super.setTitle(title);
        MethodBeat.o(79883);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79884);
        getMenuInflater().inflate(R.menu.ak, menu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(79884);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79885);
        switch (item.getItemId()) {
            case R.id.action_ok:
                if (promptRemark) {
                    returnToReply();
                } else {
                    EventBus.getDefault().post(new DateTextEntry(selectedCalendar.getTime(), eventTag));
                }
                // The screen closes after confirming in both branches.
                finish();
                break;
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(79885);
        return result;
    }

    private void returnToReply() {
        MethodBeat.i(79886);
        ReplyPostActivity.start(this, gid, schId, schType, selectedCalendar.getTimeInMillis(), finishTime);
        MethodBeat.o(79886);
    }

    @OnClick({R.id.mask_time_picker, R.id.line_time_selection})
    public void onClick(View view) {
        MethodBeat.i(79887);
        switch (view.getId()) {
            case R.id.line_time_selection:
                toggleTimePicker();
                break;

            case R.id.mask_time_picker:
                FragmentManager fm = getSupportFragmentManager();
                Fragment timePicker = fm.findFragmentByTag("time_picker");
                // The isRemoving check keeps a picker that is already animating out from being
                // removed a second time.
                if (timePicker != null && !timePicker.isRemoving()) {
                    removeTimePicker(timePicker);
                }
                break;
        }
        MethodBeat.o(79887);
    }

    void toggleTimePicker() {
        MethodBeat.i(79888);
        FragmentManager fm = getSupportFragmentManager();
        Fragment timePicker = fm.findFragmentByTag("time_picker");
        if (timePicker != null && !timePicker.isRemoving()) {
            removeTimePicker(timePicker);
        } else {
            timePicker = createTimePicker();
            fm.beginTransaction().setCustomAnimations(R.anim.g, 0)
                    .add(R.id.layout_time_picker, timePicker, "time_picker")
                    .commit();
            // The mask covers the screen behind the picker; tapping it closes the picker.
            mTimeMaskView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(79888);
    }

    private void removeTimePicker(Fragment timePicker) {
        MethodBeat.i(79889);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.i)
                .remove(timePicker).commit();
        mTimeMaskView.setVisibility(View.GONE);
        MethodBeat.o(79889);
    }

    @Override
    public void onDateChanged(@NonNull MaterialCalendarView widget,
                              @Nullable CalendarDay date) {
        MethodBeat.i(79890);
        if (date != null) {
            // Only the day of month is copied. Year and month are kept in step by onMonthChanged.
            selectedCalendar.set(Calendar.DAY_OF_MONTH, date.getDay());
        }
        if (!isAdd) {
            mCalendarView.addDecorator(new TodayDecorator(this));
            isAdd = true;
        }
        MethodBeat.o(79890);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(79891);
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_add", isAdd);
        MethodBeat.o(79891);
    }

    /**
     * Keeps the selected day of month when paging to another month if that month has the day.
     * Otherwise the page's own day is used, for example 31 when moving into a 30-day month.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        MethodBeat.i(79892);
        Calendar calendar = date.getCalendar();
        if (calendar.getActualMaximum(Calendar.DATE) >= selectedCalendar.get(Calendar.DATE)) {
            calendar.set(Calendar.DATE, selectedCalendar.get(Calendar.DATE));
        }
        selectedCalendar.set(Calendar.YEAR, date.getYear());
        selectedCalendar.set(Calendar.MONTH, date.getMonth());
        selectedCalendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        widget.setSelectedDate(calendar);
        MethodBeat.o(79892);
    }

    Fragment createTimePicker() {
        MethodBeat.i(79893);
        // A copy is used so the picker's starting hour and minute don't share state with the
        // selection.
        Calendar c = Calendar.getInstance();
        c.setTime(selectedCalendar.getTime());
        CustomTimeFragment timefragment = CustomTimeFragment.newInstance(c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), true, true);
        timefragment.setOnCancelListener(() -> onTimePickerCancel(timefragment));
        timefragment.setOnTimeSetListener((hour, minute) -> onTimeSet(hour, minute));
        MethodBeat.o(79893);
        return timefragment;
    }

    private void onTimePickerCancel(CustomTimeFragment fragment) {
        MethodBeat.i(79896);
        removeTimePicker(fragment);
        MethodBeat.o(79896);
    }

    private void onTimeSet(int hour, int minute) {
        MethodBeat.i(79894);
        selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
        selectedCalendar.set(Calendar.MINUTE, minute);
        mDateTimeTv.setText(DateFormatUtil.getInstance().formatClockTime(selectedCalendar.getTime()));
        Fragment removeFragment = getSupportFragmentManager().findFragmentByTag("time_picker");
        // Assumes the picker fragment is still attached under "time_picker".
        removeTimePicker(removeFragment);
        MethodBeat.o(79894);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(79895);
        // Back closes an open time picker first and leaves the screen only when none is showing.
        Fragment removeFragment = getSupportFragmentManager().findFragmentByTag("time_picker");
        if (removeFragment != null && !removeFragment.isRemoving()) {
            removeTimePicker(removeFragment);
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(79895);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bx;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
