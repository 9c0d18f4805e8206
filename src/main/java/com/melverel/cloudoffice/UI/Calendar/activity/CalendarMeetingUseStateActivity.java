package com.melverel.cloudoffice.UI.Calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.MaterialCalendarView;
import com.melverel.calendar.library.OnDateChangedListener;
import com.melverel.calendar.library.OnDateLongClickListener;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMeetingMonthFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.meeting.CalendarMeetingUsePagerFragment;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

/**
 * Meeting use screen with a month picker overlay toggled from the toolbar title. The month
 * fragment stays added and is only shown or hidden.
 */
public class CalendarMeetingUseStateActivity extends CalendarBaseActivity implements OnDateChangedListener, OnDateLongClickListener {
    final String[] weekNames;

    @BindView(R.id.toolbar_title)
    TextView titleTv;

    @BindView(R.id.month_fake_bg)
    View monthFakeBg;

    @BindView(R.id.month_fragment_container)
    View monthFragmentContainer;

    CalendarMeetingUsePagerFragment pagerFragment;
    CalendarMeetingMonthFragment monthFragment;

    CalendarDay selectedDate;
    int currentYear;

    public CalendarMeetingUseStateActivity() {
        MethodBeat.i(42563);
        // Indexed by getDayOfWeek() - 1, so Sunday must be first (Sunday=1 gives index 0).
        weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        MethodBeat.o(42563);
    }

    @OnClick(R.id.toolbar_title)
    public void chooseDate() {
        MethodBeat.i(42564);
        getReplyEditText();
        MethodBeat.o(42564);
    }

    @OnClick(R.id.month_fake_bg)
    public void onFakeBgClick() {
        MethodBeat.i(42565);
        initViews();
        MethodBeat.o(42565);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42566);
        super.onCreate(savedInstanceState);
        setBaseFeatureEnabled(false);

        // Both fragments are added only on first creation. After recreation they come back from
        // the manager by container id.
        if (savedInstanceState == null) {

            ScheduleTypeList scheduleTypeList = getIntent().getParcelableExtra("key_calendar_type");
            ScheduleTypeList scheduleTypeSelected = getIntent().getParcelableExtra("key_calendar_type_selected");
            pagerFragment = CalendarMeetingUsePagerFragment.newInstance(scheduleTypeList, scheduleTypeSelected);
            getSupportFragmentManager().beginTransaction().add(R.id.meeting_fragment_container, pagerFragment).commit();


            monthFragment = new CalendarMeetingMonthFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.month_fragment_container, monthFragment).commit();

        } else {
            pagerFragment = (CalendarMeetingUsePagerFragment) getSupportFragmentManager().findFragmentById(R.id.meeting_fragment_container);
            monthFragment = (CalendarMeetingMonthFragment) getSupportFragmentManager().findFragmentById(R.id.month_fragment_container);
        }

        CalendarDay today = CalendarDay.today();
        currentYear = today.getYear();
        setSelectedDate(today, false);

        // Starts with the month overlay hidden and the title set to the day.
        initViews();
        MethodBeat.o(42566);
    }

    private void setSelectedDate(CalendarDay date, boolean refreh) {
        MethodBeat.i(42567);
        if (selectedDate != null && selectedDate.equals(date)) {
            MethodBeat.o(42567);
            return;
        }
        selectedDate = date;
        updateTitle(date);
        if (refreh && pagerFragment != null) {
            pagerFragment.setSelectedDate(date);
        }
        MethodBeat.o(42567);
    }

    private void updateTitle(CalendarDay day) {
        MethodBeat.i(42568);
        if (day != null) {
            // The year is shown only when the day is outside the current year.
            if (currentYear == day.getYear()) {
                titleTv.setText(String.format("%d月%d日 %s", day.getMonth() + 1, day.getDay(), weekNames[day.getDayOfWeek() - 1]));
            } else {
                titleTv.setText(String.format("%d年%d月%d日 %s", day.getYear(), day.getMonth() + 1, day.getDay(), weekNames[day.getDayOfWeek() - 1]));
            }
        }
        MethodBeat.o(42568);
    }

    private void updateMonthTitle(CalendarDay day) {
        MethodBeat.i(42569);
        if (day != null) {
            if (currentYear == day.getYear()) {
                titleTv.setText(String.format("%d月", day.getMonth() + 1));
            } else {
                titleTv.setText(String.format("%d年%d月", day.getYear(), day.getMonth() + 1));
            }
        }
        MethodBeat.o(42569);
    }

    @Override
    public void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(42573);
        if (monthFakeBg != null) {
            // Deferred to the next frame so the calendar widget finishes its own selection
            // handling before the overlay is hidden.
            this.monthFakeBg.post(() -> selectDateDelayed(date));
        }
        MethodBeat.o(42573);
    }

    private void selectDateDelayed(CalendarDay date) {
        MethodBeat.i(42575);
        setSelectedDate(date, true);
        initViews();
        MethodBeat.o(42575);
    }

    @Override
    public void onDateLongClick(MaterialCalendarView widget, CalendarDay date) {
        MethodBeat.i(42574);
        // Long-press previews the month in the title without changing selectedDate.
        updateMonthTitle(date);
        MethodBeat.o(42574);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {

    }

    private void showMonthFragment() {
        MethodBeat.i(42570);
        if (monthFragment == null) {
            monthFragment = new CalendarMeetingMonthFragment();
        }
        // Allowing state loss keeps a tap right after state save from throwing. A newly created
        // fragment here was never added to a container.
        getSupportFragmentManager().beginTransaction().show(monthFragment).commitAllowingStateLoss();
        monthFakeBg.setVisibility(View.VISIBLE);
        monthFragment.setSelectedDate(selectedDate);
        MethodBeat.o(42570);
    }

    private void initViews() {
        MethodBeat.i(42571);
        // Throws if monthFragment is null, since hide needs a fragment.
        getSupportFragmentManager().beginTransaction().hide(monthFragment).commitAllowingStateLoss();
        monthFakeBg.setVisibility(View.GONE);
        updateTitle(selectedDate);
        MethodBeat.o(42571);
    }


    // Toggles the month picker overlay
    private void getReplyEditText() {
        MethodBeat.i(42572);
        if (monthFakeBg.getVisibility() == View.VISIBLE) {
            initViews();
        } else {
            showMonthFragment();
        }
        MethodBeat.o(42572);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j5;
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
