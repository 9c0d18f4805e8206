package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.meeting.CalendarMeetingWeekDayFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.model.ParticipantModel;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.Calendar;

/**
 * Week/day meeting use screen for one participant, optionally in edit mode returning a chosen time
 * range.
 */
public class CalendarMeetingUseStateNewActivity extends CalendarBaseActivity
        implements CalendarItemListener {
    CalendarMeetingWeekDayFragment weekDayFragment;

    private TextView monthTitleView;
    private TextView monthText;

    private TextView yearText;
    private View lunarLayout;
    private TextView lunarText;
    private boolean isLunar;
    private String[] weekNames;
    private TextView weekOfYearText;
    private CalendarDay selectedDate;
    private boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42800);
        super.onCreate(savedInstanceState);
        setBaseFeatureEnabled(false);
        weekNames = getResources().getStringArray(R.array.t);
        // isLunar is true for the English locale. In that case the month is shown as a name from
        // weekNames instead of a number.
        isLunar = LocaleManager.getInstance(this).isEnglishLocale();
        editMode = getIntent().getBooleanExtra("key_edit_calendar", false);
        if (savedInstanceState == null) {
            // Assumes the intent carries this extra. Each start method here puts it.
            ParticipantModel participantModel = getIntent().getParcelableExtra("key_calendar_type");
            setTitle(participantModel.getName());
            // gid is not read in this class; it is taken from the base activity.
            weekDayFragment = CalendarMeetingWeekDayFragment.newInstance(participantModel, gid, editMode);
            getSupportFragmentManager().beginTransaction().add(R.id.meeting_fragment_container, weekDayFragment).commit();
        } else {
            weekDayFragment = (CalendarMeetingWeekDayFragment) getSupportFragmentManager().findFragmentById(R.id.meeting_fragment_container);
        }
        MethodBeat.o(42800);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42801);
        super.onDestroy();
        MethodBeat.o(42801);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42802);
        super.onCreateOptionsMenu(menu);
        MenuItem addMenu = menu.add(Menu.NONE, R.id.add, Menu.NONE, R.string.dj);
        View actionView = getLayoutInflater().inflate(R.layout.jb, null, false);
        monthTitleView = (TextView) actionView.findViewById(R.id.calendar_title_month);
        monthText = (TextView) actionView.findViewById(R.id.calendar_month_text);
        yearText = (TextView) actionView.findViewById(R.id.calendar_title_year);
        weekOfYearText = (TextView) actionView.findViewById(R.id.calendar_week_of_year);
        lunarLayout = actionView.findViewById(R.id.calendar_title_month_lunar_layout);
        lunarText = (TextView) actionView.findViewById(R.id.calendar_title_month_lunar);
        boolean isLunarEnable = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();
        lunarLayout.setVisibility(isLunarEnable ? View.VISIBLE : View.GONE);
        CalendarDay today = CalendarDay.today();
        // Called before and again after the action view is attached. The second call returns
        // early, because the same month is already in selectedDate.
        updateDate(today);
        addMenu.setActionView(actionView);
        MenuItemCompat.setShowAsAction(addMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);
        updateDate(CalendarDay.today());
        MethodBeat.o(42802);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42803);
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(42803);
        return result;
    }

    public void updateDate(CalendarDay calendarDay) {
        MethodBeat.i(42804);
        if (calendarDay == null) {
            MethodBeat.o(42804);
            return;
        }
        if (weekOfYearText != null) {
            Calendar calendar = calendarDay.getCalendar();
            int i = calendar.get(Calendar.WEEK_OF_YEAR);
            // Week of year follows the Calendar's own locale rules for the first week.
            weekOfYearText.setText(getString(R.string.a28, i));
        }
        // The month labels are rebuilt only when the solar or lunar month changes. The week number
        // above still updates every time.
        if (selectedDate != null && selectedDate.isSameMonth(calendarDay) && selectedDate.getLunarMonth() == calendarDay.getLunarMonth()) {
            MethodBeat.o(42804);
            return;
        }
        selectedDate = calendarDay;
        if (monthTitleView != null && monthText != null) {
            if (isLunar) {
                monthTitleView.setText("");
                // Relies on R.array.t having an entry for each zero-based month index.
                monthText.setText(weekNames[calendarDay.getMonth()]);
            } else {
                monthTitleView.setText(String.valueOf((calendarDay.getMonth() + 1)));
                monthText.setText(R.string.bqk);
            }
        }
        if (yearText != null) {
            yearText.setText(String.valueOf((calendarDay.getYear())));
        }
        if (lunarText != null) {
            lunarText.setText(LunarFormatter.getMonthName(this, calendarDay.getLunarMonth()));
        }
        MethodBeat.o(42804);
    }

    @Override
    public void onCalendarItemChanged(CalendarDay starDay, int position) {
        MethodBeat.i(42805);
        updateDate(starDay);
        MethodBeat.o(42805);
    }

    public static void start(Context context, String gid, ScheduleTypeList.ScheduleType type) {
        MethodBeat.i(42807);
        startWithType(context, gid, new ParticipantModel(1, type.id, type.name));
        MethodBeat.o(42807);
    }

    /**
     * Goes through startActivityForResult so finishWithResult can hand the time range back. No gid
     * is passed on this path.
     */
    public static void startForEdit(Activity context, ScheduleTypeList.ScheduleType type, int requestCode) {
        MethodBeat.i(42806);
        ParticipantModel model = new ParticipantModel(1, type.id, type.name);
        Intent intent = new Intent(context, CalendarMeetingUseStateNewActivity.class);
        intent.putExtra("key_calendar_type", model);
        intent.putExtra("key_edit_calendar", true);
        context.startActivityForResult(intent, requestCode);
        MethodBeat.o(42806);
    }

    private static void startWithType(Context context, String gid, ParticipantModel participantModel) {
        MethodBeat.i(42808);
        Intent intent = new Intent(context, CalendarMeetingUseStateNewActivity.class);
        intent.putExtra("key_calendar_type", participantModel);
        intent.putExtra("key_gid", gid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(42808);
    }

    public void finishWithResult(ScheduleTypeList scheduleType, long startTime, long endTime) {
        MethodBeat.i(42809);
        // The result reuses the launching intent, so its original extras are returned too, with
        // key_calendar_type replaced.
        Intent intent = getIntent();
        intent.putExtra("key_calendar_type", scheduleType);
        intent.putExtra("key_start_time", startTime);
        intent.putExtra("key_end_time", endTime);
        setResult(RESULT_OK, intent);
        finish();
        MethodBeat.o(42809);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(42810);
        // event is not null-checked here, unlike the all-use screen.
        if (event.isFinishType()) {
            finish();
        }
        MethodBeat.o(42810);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j6;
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
