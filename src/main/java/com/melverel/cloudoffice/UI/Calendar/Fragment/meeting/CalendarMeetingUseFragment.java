package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindViews;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.meeting.MeetingUseRectView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 单个会议使用情况
 */
public class CalendarMeetingUseFragment extends AbsCalendarFragment implements MeetingUseRectView.OnMeetingClickListener, FilterView {


    /**
     * These arrays are index-aligned: slot i uses meetingViews[i], meetingViewLines[i],
     * meetingTitles[i] and meetingTitleLines[i]. There are three slots.
     */
    @BindViews({R.id.meeting_view1, R.id.meeting_view2, R.id.meeting_view3})
    MeetingUseRectView[] meetingViews;
    @BindViews({R.id.meeting_view_line1, R.id.meeting_view_line2, R.id.meeting_view_line3})
    View[] meetingViewLines;
    @BindViews({R.id.meeting1, R.id.meeting2, R.id.meeting3})
    TextView[] meetingTitles;
    @BindViews({R.id.meeting_line1, R.id.meeting_line2, R.id.meeting3})
    View[] meetingTitleLines;
    /**
     * Query range in seconds; 0 means not yet set.
     */
    long startTime;
    long endTime;
    CalendarDay calendarDate;
    ArrayList<ScheduleTypeList.ScheduleType> meetingList;
    String userId;

    public static CalendarMeetingUseFragment newInstance(ArrayList<ScheduleTypeList.ScheduleType> list) {
        MethodBeat.i(44826);
        Bundle args = new Bundle();
        args.putParcelableArrayList("types", list);
        CalendarMeetingUseFragment fragment = new CalendarMeetingUseFragment();
        fragment.setArguments(args);
        MethodBeat.o(44826);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j3;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44827);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            meetingList = getArguments().getParcelableArrayList("types");
        }
        // The current user id is read once, here, and reused for every request.
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        if (startTime == 0 || endTime == 0) {
            calendarDate = CalendarDay.today();
            startTime = CalendarUtils.getStartMillis(calendarDate.getCalendar()) / 1000;
            endTime = CalendarUtils.getEndMillis(calendarDate.getCalendar()) / 1000;
        }
        MethodBeat.o(44827);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44828);
        super.onActivityCreated(savedInstanceState);
        showMeetings(meetingList);
        MethodBeat.o(44828);
    }

    /**
     * 隐藏所有的会议室的view
     */
    private void hideAllMeetings() {
        MethodBeat.i(44829);
        for (int i = 0; i < meetingViews.length; i++) {
            meetingViews[i].setVisibility(View.GONE);
            meetingTitles[i].setVisibility(View.GONE);
            // Slot 0's separator lines are never hidden; separators are hidden only from the
            // second slot onward.
            if (i > 0) {
                meetingViewLines[i].setVisibility(View.GONE);
                meetingTitleLines[i].setVisibility(View.GONE);
            }
        }
        MethodBeat.o(44829);
    }

    public void showMeetings(ArrayList<ScheduleTypeList.ScheduleType> meetingList) {
        MethodBeat.i(44830);
        hideAllMeetings();
        if (meetingList == null || meetingList.size() == 0) {
            MethodBeat.o(44830);
            return;
        }
        int size = meetingList.size();
        // Each meeting index maps to the view slot with the same index, and one request is sent
        // per meeting.
        for (int i = 0; i < size; i++) {
            MeetingUseRectView view = meetingViews[i];
            view.setMeetingOnClickListener(this);
            view.setVisibility(View.VISIBLE);
            meetingViewLines[i].setVisibility(View.VISIBLE);
            meetingTitles[i].setVisibility(View.VISIBLE);
            meetingTitleLines[i].setVisibility(View.VISIBLE);
            meetingTitles[i].setText(meetingList.get(i).name);
            // Responses can arrive in any order. Each is routed back to its slot by meeting id,
            // not by request order.
            presenter.loadEvents(gid, startTime, endTime, userId, meetingList.get(i).id, true);
        }
        MethodBeat.o(44830);

    }

    /**
     * 根据会议室的id查找index
     */
    private int findMeetingIndex(String mid) {
        MethodBeat.i(44831);
        if (meetingList != null) {
            for (int i = 0; i < meetingList.size(); i++) {
                if (meetingList.get(i).id.equals(mid)) {
                    MethodBeat.o(44831);
                    return i;
                }
            }
        }
        MethodBeat.o(44831);
        // An id not present in meetingList maps to slot 0.
        return 0;
    }

    /**
     * 更新会议室view数据
     */
    private void updateMeetingView(CalendarDayModel data) {
        MethodBeat.i(44832);
        // The summary carries the meeting id that identifies which slot the data belongs to.
        int index = findMeetingIndex(data.getSummary());
        if (index >= 0 && index < meetingViews.length) {
            meetingViews[index].setMeetingData(data.getSummary(), data.getMeetings());
        }
        MethodBeat.o(44832);
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel data) {
        MethodBeat.i(44833);
        hideLoading();
        updateMeetingView(data);
        MethodBeat.o(44833);
    }

    private void loadMeetings() {
        MethodBeat.i(44834);
        if (meetingList == null) {
            MethodBeat.o(44834);
            return;
        }
        int size = meetingList.size();
        for (int i = 0; i < size; i++) {
            presenter.loadEvents(gid, startTime, endTime, userId, meetingList.get(i).id, true);
        }
        MethodBeat.o(44834);

    }

    /**
     * A null date keeps the previous range but still reloads.
     */
    public void setCalendarDate(CalendarDay calendarDate) {
        MethodBeat.i(44835);
        if (calendarDate != null) {
            this.calendarDate = calendarDate;
            startTime = CalendarUtils.getStartMillis(calendarDate.getCalendar()) / 1000;
            endTime = CalendarUtils.getEndMillis(calendarDate.getCalendar()) / 1000;
        }
        loadMeetings();
        MethodBeat.o(44835);
    }

    @Override
    public void onMeetingClick(MeetingUseRectView view, int startHour, int startMinute, int endHour, int endMinute, boolean occupied) {
        MethodBeat.i(44836);
        // Taps on booked time are ignored; only free time opens a new schedule.
        if (occupied) {
            MethodBeat.o(44836);
            return;
        }
        ScheduleTypeList typeList = new ScheduleTypeList();
        int index = findMeetingIndex(view.getMeetingId());
        // The new schedule is pre-set to the meeting whose view was tapped.
        typeList.getTypes().add(meetingList.get(index));
        //新建日程
        Calendar calendar = calendarDate.getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinute);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinute);
        long endTime = calendar.getTimeInMillis();
        new CalendarAddH5Activity.Builder(getActivity())
                .setGroupId(gid)
                .setCalendarType(typeList)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .start();
        MethodBeat.o(44836);
    }

    @Override
    public void onLoadFailed(String msg) {
    }

    public void onRequestFailed(String msg) {
    }
}
