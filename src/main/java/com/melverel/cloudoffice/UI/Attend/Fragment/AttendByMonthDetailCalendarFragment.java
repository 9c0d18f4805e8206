package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.CalendarMark;
import com.melverel.cloudoffice.UI.Attend.model.CalendarMarkListResponse;
import com.melverel.cloudoffice.UI.Attend.presenter.DetailContract;
import com.melverel.cloudoffice.UI.Attend.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.Attend.view.calendar.CalendarDayDecoration;
import com.melverel.cloudoffice.UI.Attend.view.calendar.MaterialCalendarView;
import com.melverel.cloudoffice.UI.Attend.view.calendar.OnDateSelectedListener;
import com.melverel.cloudoffice.Util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Month calendar for one user's attendance. The host activity must implement both
 * DaySelectListener and MonthSelectListener, or onAttach throws ClassCastException.
 */
public class AttendByMonthDetailCalendarFragment extends AttendBaseFragment implements DetailContract.View2 {
    @BindView(R.id.attend_calendar_view)
    MaterialCalendarView widget;
    private DetailPresenter calendarPresenter;
    private DaySelectListener daySelectListener;
    private String userId;
    private MonthSelectListener monthSelectListener;


    @Override
    public int getLayoutId() {
        return R.layout.i_;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(69785);
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        // Must run before initCalendar, because a month change triggers loadMonthAttendance, which
        // sends userId to the presenter.
        userId = getArguments().getString("userId");
        initCalendar();
        MethodBeat.o(69785);
    }

    private void loadMonthAttendance(CalendarDay calendarDay) {
        MethodBeat.i(69786);
        // The first and last days may be null, in which case no request is made for that month.
        CalendarDay firstDay = widget.getMonthFirstDay(calendarDay);
        CalendarDay lastDay = widget.getMonthLastDay(calendarDay);
        if (firstDay != null && lastDay != null) {
            // Both bounds go as Unix seconds cast to int. For example, 2020-01-01 00:00 UTC gives
            // 1577836800. The cast stays exact only while seconds fit in an int, which holds until
            // early 2038.
            calendarPresenter.loadDetail((int) toTimestamp(firstDay.getDate()), (int) toTimestamp(lastDay.getDate()), userId);
        }
        MethodBeat.o(69786);
    }


    private void initPresenter() {
        MethodBeat.i(69787);
        calendarPresenter = new DetailPresenter(this, getActivity(), getGid());
        MethodBeat.o(69787);
    }


    private void initCalendar() {
        MethodBeat.i(69788);
        // The "date" argument is required. A missing argument Bundle fails here with a
        // NullPointerException.
        widget.setSelectedDate((Date) getArguments().getSerializable("date"));
        widget.setShowOtherDates(true);
        widget.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay day) {
                MethodBeat.i(69720);
                if (day != null) {
                    // Days are reported to the host as "yyyy-MM-dd", for example "2020-03-05".
                    daySelectListener.onDaySelected(DateUtils.formatDate(day.getDate(), "yyyy-MM-dd"));
                }
                MethodBeat.o(69720);
            }

            @Override
            public void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {

            }
        });
        widget.setOnMonthChangedListener((container, days) -> {
            MethodBeat.i(69796);
            loadMonthAttendance(days);
            // Months are reported as "yyyyMMdd", built from the day passed in by the widget. This
            // differs from the day format used above.
            monthSelectListener.onMonthSelected(DateUtils.formatDate(days.getDate(),"yyyyMMdd"));
            MethodBeat.o(69796);
        });
        MethodBeat.o(69788);
    }

    public static AttendByMonthDetailCalendarFragment newInstance(String userId, Date date) {
        MethodBeat.i(69789);
        AttendByMonthDetailCalendarFragment fragment = new AttendByMonthDetailCalendarFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putSerializable("date", date);
        fragment.setArguments(args);
        MethodBeat.o(69789);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(69790);
        super.onAttach(context);
        // Both casts use the same context, so the activity must implement both listener
        // interfaces.
        daySelectListener = (DaySelectListener) context;
        monthSelectListener = (MonthSelectListener) context;
        MethodBeat.o(69790);
    }


    @Override
    public void onLoaded(CalendarMarkListResponse response) {
        MethodBeat.i(69791);
        List<CalendarDayDecoration> decorations = new ArrayList<>();
        for (CalendarMark mark : response.getMarks()) {
            // The string "0" means no tint and maps to color 0. Any other value must be a color
            // string that Color.parseColor accepts, such as "#RRGGBB", or it throws
            // IllegalArgumentException.
            int bgColor = "0".equals(mark.getBgColor()) ? 0 : Color.parseColor(mark.getBgColor());
            int textColor = "0".equals(mark.getColor()) ? 0 : Color.parseColor(mark.getColor()); //默认不染色
            // A date that cannot be parsed yields a null CalendarDay, which is still added as a
            // decoration. The same textColor is passed for both trailing color parameters.
            decorations.add(new CalendarDayDecoration(toCalendarDay(mark.getDate()), mark.getType(), bgColor, textColor, textColor));
            Log.d("calendar", "date:" + mark.getDate() + "  bgColor:" + mark.getBgColor() + "  text color:" + mark.getColor());
        }
        // Replaces all decorations with this response's marks, so marks from other months do not
        // remain.
        widget.setDayDecorations(decorations);
        MethodBeat.o(69791);
    }


    @Override
    public void showLoading(boolean show) {
        MethodBeat.i(69792);
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
        MethodBeat.o(69792);
    }

    @Nullable
    private CalendarDay toCalendarDay(String dateStr) {
        MethodBeat.i(69793);
        try {
            CalendarDay day = CalendarDay.from(DateUtils.parseDateWithPattern(dateStr, "yyyy-MM-dd"));
            MethodBeat.o(69793);
            return day;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(69793);
            return null;
        }
    }

    // Unix time in seconds
    private long toTimestamp(Date date) {
        // Integer division truncates milliseconds, so 1500 ms becomes 1 s.
        MethodBeat.i(69794);
        long timestamp = date.getTime() / 1000;
        MethodBeat.o(69794);
        return timestamp;
    }


    public interface DaySelectListener {
        void onDaySelected(String date);
    }

    public interface MonthSelectListener {
        void onMonthSelected(String date);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {

    }
}
