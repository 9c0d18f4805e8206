package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BaseRequestActivity;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.Me.Adapter.AttendPunchStatusAdapter;
import com.melverel.cloudoffice.UI.Me.e.DotDecorator;
import com.melverel.cloudoffice.UI.Me.e.SelectorDecorator;
import com.melverel.cloudoffice.UI.Me.e.TodayDecorator;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListModel;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecord2;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStatsLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeInfo;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListModel;
import com.melverel.cloudoffice.UI.Me.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ProfileDataView;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.View.ScrollListView;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.View.materialcalendarview.DayDecorator;
import com.melverel.cloudoffice.View.materialcalendarview.MaterialCalendarView;
import com.melverel.cloudoffice.View.materialcalendarview.OnDateChangedListener;
import com.melverel.cloudoffice.View.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Shows a month calendar of punch days and the punch records and time rules for the selected day.
 * Two requests run side by side: the day list (11303) and the month summary (11304).
 */
public class AttendPunchCountActivity extends BaseRequestActivity implements AdapterView.OnItemClickListener, ProfileDataView, OnDateChangedListener,
        OnMonthChangedListener {
    @BindView(R.id.calendarView)
    MaterialCalendarView widget;
    @BindView(android.R.id.list)
    ScrollListView listView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_late)
    LinearLayout ll_late;
    @BindView(R.id.ll_early)
    LinearLayout ll_early;
    @BindView(R.id.tv_late)
    TextView tv_late;
    @BindView(R.id.tv_early)
    TextView tv_early;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Starts as an empty list so the adapter and clear() have something to work on before the
     * first day result arrives.
     */
    private List<AttendanceRecord2> punchRecords = Collections.emptyList();
    private String selectedDay;
    private Date selectedDate;
    private BaseListAdapter<AttendanceRecord2> adapter;
    private String monthTitle, monthKey;
    private ContactPresenter presenter;
    /**
     * Each flag is set when its result comes back, even a failed one. The load dialog stays up
     * until both are true.
     */
    private boolean dayStatsLoaded, monthStatsLoaded;

    public AttendPunchCountActivity() {
        MethodBeat.i(75698);
        MethodBeat.o(75698);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75699);
        super.onCreate(savedInstanceState);
        initViews();
        // Must come after initViews(), which sets selectedDay and monthKey for the two requests
        // below.
        presenter = new com.melverel.cloudoffice.UI.Me.presenter.impl.AccountPresenter(this);
        showLoadDialog2();
        // The day and month requests are sent together. dismissLoadDialog2 waits for both, so
        // their order of arrival does not matter.
        presenter.onSuccess(11303, selectedDay);
        presenter.onUpdate(11304, monthKey);
        MethodBeat.o(75699);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75700);
        super.onDestroy();
        presenter.detachView(this);
        MethodBeat.o(75700);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.id;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void initViews() {
        MethodBeat.i(75701);
        listView.setOnItemClickListener(this);
        adapter = new AttendPunchStatusAdapter(this, punchRecords);
        listView.setAdapter(adapter);
        widget.setOnMonthChangedListener(this);
        widget.setOnDateChangedListener(this);
        // Today sets the selected day, the title and the month key. For example, a date in March
        // 2024 gives a month key in yearMonthFormat for that month.
        Calendar calendar = Calendar.getInstance();
        selectedDate = calendar.getTime();
        selectedDay = DateTimeUtil.formatWith(DateTimeUtil.dayFormat, calendar.getTime());
        monthTitle = CalendarDateFormatter.formatMonthDay(calendar.getTime());
        monthKey = CalendarDateFormatter.yearMonthFormat.format(calendar.getTime());
        setTitle(CalendarDateFormatter.formatMonthDay(calendar.getTime()));
        // Clears any earlier decorators so only the today marker is left until the month result
        // adds punch-day markers.
        widget.removeDecorators();
        widget.addDecorators(new DayDecorator[]{new TodayDecorator(this)});
        widget.setSelectedDate(calendar.getTime());
        MethodBeat.o(75701);
    }

    public Activity getContainerActivity() {
        return this;
    }

    /**
     * Results call this after each reply. Dismissing is skipped while either request is still
     * outstanding, and when no dialog is showing.
     */
    @Override
    protected void dismissLoadDialog2() {
        MethodBeat.i(75702);
        if (!(dayStatsLoaded && monthStatsLoaded)) {
            MethodBeat.o(75702);
            return;
        }
        if (loadDialog == null || !loadDialog.isShowing()) {
            MethodBeat.o(75702);
            return;
        }
        super.dismissLoadDialog2();
        MethodBeat.o(75702);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDateChanged(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(75703);
        requestDayStats(date);
        MethodBeat.o(75703);
    }

    /**
     * Resets only the day flag, so a new day load does not hold the dialog for the month data,
     * which is unchanged.
     */
    private void requestDayStats(@Nullable CalendarDay date) {
        MethodBeat.i(75704);
        selectedDate = date.getDate();
        dayStatsLoaded = false;
        selectedDay = DateTimeUtil.formatWith(DateTimeUtil.dayFormat, date.getDate());
        presenter.onSuccess(11303, selectedDay);
        MethodBeat.o(75704);
    }

    /**
     * On a month swipe, selects the shown day, retitles, and reloads both the day list and the
     * month summary. Both flags are cleared, so the dialog waits for both again.
     */
    private void handleMonthChange(MaterialCalendarView widget, CalendarDay day) {
        MethodBeat.i(75705);
        widget.setSelectedDate(day.getDate());
        monthTitle = CalendarDateFormatter.formatMonthDay(day.getDate());
        setTitle(monthTitle);
        monthKey = CalendarDateFormatter.yearMonthFormat.format(day.getDate());
        monthStatsLoaded = false;
        requestDayStats(day);
        presenter.onUpdate(11304, monthKey);
        MethodBeat.o(75705);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay day) {
        MethodBeat.i(75706);
        handleMonthChange(widget, day);
        MethodBeat.o(75706);
    }

    @Override
    public void onStatsLoaded(ResultHolder<AttendanceStatsLoader> resultHolder, AttendanceStatsLoader attendanceStatsLoader) {

    }

    @Override
    public void onListLoaded(ResultHolder<AttendanceListLoader> resultHolder, AttendanceListLoader attendanceListLoader) {
        MethodBeat.i(75707);
        // Set before the success check, so a failed reply still counts as done and the dialog can
        // close.
        dayStatsLoaded = true;
        punchRecords.clear();
        if (sendRequest(11303, resultHolder, attendanceListLoader)) {
            AttendanceListModel listModel = attendanceListLoader.getData();
            if (listModel != null) {
                punchRecords = listModel.getRecords();
                // An empty record list shows one message. Otherwise the text includes the selected
                // date.
                tv_tip.setText(punchRecords.isEmpty() ? getString(R.string.vh) : getString(R.string.vi, CalendarDateFormatter.formatFullDate(selectedDate)));
                // The time panel shows only if a start or end time exists. Each row is hidden
                // independently when its own time is missing.
                if (listModel.hasAnyTime()) {
                    ll_content.setVisibility(View.VISIBLE);
                    ll_late.setVisibility(listModel.hasBeginTime()? View.VISIBLE : View.GONE);
                    ll_early.setVisibility(listModel.hasEndTime()? View.VISIBLE : View.GONE);
                    tv_late.setText(getString(R.string.ay3, listModel.getBeginHour(), listModel.getBeginMinute()));
                    tv_early.setText(getString(R.string.ay3, listModel.getEndHour(), listModel.getEndMinute()));
                } else {
                    ll_content.setVisibility(View.GONE);
                }
            }
        }
        adapter.replaceItems(punchRecords);
        MethodBeat.o(75707);
    }

    @Override
    public void onTimeListLoaded(ResultHolder<AttendanceTimeListLoader> resultHolder, AttendanceTimeListLoader attendanceStatsLoader) {
        MethodBeat.i(75708);
        // Set before the success check for the same reason as the day flag.
        monthStatsLoaded = true;
        if (sendRequest(11304, resultHolder, attendanceStatsLoader)) {
            AttendanceTimeListModel listModel = attendanceStatsLoader.getData();
            if (listModel != null) {
                showPunchDays(listModel.getDays());
            }
        }
        MethodBeat.o(75708);
    }

    /**
     * 展示考勤日期
     */
    private void showPunchDays(List<AttendanceTimeInfo> rows) {
        MethodBeat.i(75709);
        List<CalendarDay> calendarDays = new ArrayList<>();
        List<CalendarDay> errDays = new ArrayList<>();
        for(AttendanceTimeInfo row : rows) {
            CalendarDay day = CalendarDay.from(DateTimeUtil.parseDate(DateTimeUtil.dayFormatHolder,row.getDate()));
            if(row.getBtimeTip() == 0 && row.getEtimeTip() == 0) {
                calendarDays.add(day);
            } else {
                errDays.add(day);
            }
        }
        // Empty groups add no decorator.
        if(calendarDays.size() > 0) {
            widget.addDecorator(new DotDecorator(this, calendarDays));
        }
        if(errDays.size() > 0) {
            widget.addDecorator(new SelectorDecorator(this, errDays));
        }
        MethodBeat.o(75709);
    }

    public static void start(Context context) {
        MethodBeat.i(75710);
        final Intent intent = new Intent(context, AttendPunchCountActivity.class);
        context.startActivity(intent);
        MethodBeat.o(75710);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
