package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.meeting.MeetingEvent;
import com.melverel.calendar.library.meeting.MeetingUseDayView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMeetingUseStateNewActivity;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.ParticipantModel;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Calendar;

/**
 * 会议室使用情况，查看某一天的.
 */
public class CalendarMeetingUseFragment2 extends AbsCalendarFragment implements MeetingUseDayView.OnMeetingClickListener, FilterView {

    /**
     * gid2 is always the current user's code, read in onCreate; getDefaultGid falls back to it
     * when the calendar type is not a user.
     */
    String gid2;

    /**
     * startTime and endTime are in seconds, not milliseconds, and cover the whole selected day
     * from its start to its end.
     */
    long startTime;
    long endTime;

    ParticipantModel calendarType;
    CalendarDay selectedDate;

    @BindView(R.id.meeting_view)
    MeetingUseDayView meetingUseDayView;
    private boolean editMode = false; // 是编辑时间安排

    /**
     * All four arguments go into the fragment's Bundle rather than fields, so that they are
     * restored when the system recreates the fragment.
     */
    public static CalendarMeetingUseFragment2 newInstance(String gid, ParticipantModel calendarType, CalendarDay selectedDate, boolean editCalendar) {
        MethodBeat.i(44792);
        Bundle bundle = new Bundle();
        bundle.putString("key_gid", gid);
        bundle.putParcelable("key_calendar_type", calendarType);
        bundle.putParcelable("key_selected_date", selectedDate);
        bundle.putBoolean("key_edit_calendar", editCalendar);
        CalendarMeetingUseFragment2 fragment = new CalendarMeetingUseFragment2();
        fragment.setArguments(bundle);
        MethodBeat.o(44792);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44793);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            calendarType = getArguments().getParcelable("key_calendar_type");
            selectedDate = getArguments().getParcelable("key_selected_date");
            editMode = getArguments().getBoolean("key_edit_calendar");
        }
        // This is read on every onCreate, so it follows whichever user is currently logged in
        // rather than any saved state.
        gid2 = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();

        // A missing date falls back to today, so selectedDate is never null after onCreate; later
        // code depends on this.
        if (selectedDate == null) {
            selectedDate = CalendarDay.today();
        }

        // The day's bounds are only filled in while still unset. CalendarUtils returns
        // milliseconds, which are divided by 1000 to give the seconds the presenter is sent.
        if (startTime == 0 || endTime == 0) {
            startTime = CalendarUtils.getDayStart(selectedDate.getCalendar()) / 1000L;
            endTime = CalendarUtils.getDayEnd(selectedDate.getCalendar()) / 1000L;
        }
        MethodBeat.o(44793);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(44794);
        super.onViewCreated(view, savedInstanceState);
        meetingUseDayView.setMeetingOnClickListener(this);
        MethodBeat.o(44794);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44795);
        super.onActivityCreated(savedInstanceState);
        // The first load runs without the calendarType check that reloadMeetings makes, so it also
        // happens when no type was passed in.
        presenter.loadEvents(gid, startTime, endTime, getDefaultGid(), getSelectedGid(), true, true);
        MethodBeat.o(44795);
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
    public int getLayoutResId() {
        return R.layout.j2;
    }

    private void renderMeetings(CalendarDayModel dayModel) {
        MethodBeat.i(44796);
        // The view can be null here if results arrive after unbind has cleared the binding.
        if (meetingUseDayView != null) {
            meetingUseDayView.setData(dayModel.getSummary(), dayModel.getMeetings());
        }
        MethodBeat.o(44796);
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel dayModel) {
        MethodBeat.i(44797);
        hideLoading();
        renderMeetings(dayModel);
        MethodBeat.o(44797);
    }

    @Override
    public void onLoadFailed(String content) {

    }

    @Override
    public void showLoading(String newText) {

    }

    private void reloadMeetings() {
        MethodBeat.i(44798);
        // Without a calendar type there is no owner to query, so a reload is skipped.
        if (calendarType == null) {
            MethodBeat.o(44798);
            return;
        }
        presenter.loadEvents(gid, startTime, endTime, getDefaultGid(), getSelectedGid(), true, true);
        MethodBeat.o(44798);
    }

    /**
     * A null date keeps the current day and only reloads. Any other date moves the window to that
     * day's start and end, in seconds.
     */
    public void setSelectedDate(CalendarDay date) {
        MethodBeat.i(44799);
        if (date == null) {
            reloadMeetings();
            MethodBeat.o(44799);
            return;
        }
        this.selectedDate = date;
        startTime = CalendarUtils.getDayStart(selectedDate.getCalendar()) / 1000L;
        endTime = CalendarUtils.getDayEnd(selectedDate.getCalendar()) / 1000L;
        reloadMeetings();
        MethodBeat.o(44799);
    }

    @Override
    public void onMeetingClick(MeetingUseDayView meetingUseDayView, int startHour, int startMinite, int endHour, int endMinite,
                               boolean isAllDay, final MeetingEvent meetingEvent) {
        MethodBeat.i(44800);
        // 这个方法就是在用户点击事件或创建事件后调用的方法.
        if (isAllDay) {
            // An all-day tap never creates an event. It only opens the owner's detail, after a
            // permission check, and taps without an owner name are ignored.
            if (meetingEvent != null && !TextUtils.isEmpty(meetingEvent.getOwnerName())) {
                presenter.checkViewPermission(meetingEvent.getOwnerName(), response -> openMeetingDetail(meetingEvent, response));
            }
            MethodBeat.o(44800);
            return;
        }

        if (calendarType == null) {
            MethodBeat.o(44800);
            return;
        }
        // The hour and minute are set on the Calendar taken from selectedDate. These times are in
        // milliseconds, unlike the second-based fields they shadow.
        Calendar calendar = selectedDate.getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinite);

        long startTime = calendar.getTimeInMillis();

        // The same Calendar is reused, so the start value has to be read before the end hour and
        // minute overwrite it.
        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinite);
        long endTime = calendar.getTimeInMillis();

        if (calendarType.isMeeting()) {
            ScheduleTypeList typeList = new ScheduleTypeList();
            ScheduleTypeList.ScheduleType type = new ScheduleTypeList.ScheduleType(calendarType.getId(), calendarType.getName());
            typeList.getTypes().add(type);

            // In edit mode under the state activity, the chosen slot is handed back to that
            // activity instead of opening the editor.
            if (editMode && getActivity() instanceof CalendarMeetingUseStateNewActivity) {
                ((CalendarMeetingUseStateNewActivity) getActivity()).finishWithResult(typeList, startTime, endTime);
            } else {
                new CalendarAddH5Activity.Builder(getActivity())
                        .setGroupId(gid)
                        .setCalendarType(typeList)
                        .setStartTime(startTime).setEndTime(endTime)
                        .start();
            }
        } else if (calendarType.isMember()) {
            CloudContact user = new CloudContact();
            user.setUserId(calendarType.getId());
            user.setUserName(calendarType.getName());
            new CalendarAddH5Activity.Builder(getActivity())
                    .setGroupId(gid)
                    .setUser(user)
                    .setStartTime(startTime).setEndTime(endTime)
                    .start();
        }
        MethodBeat.o(44800);
    }

    protected String getSelectedGid() {
        MethodBeat.i(44801);
        String selected;
        // This is the type's id only when the type is a calendar type; otherwise it is null.
        if (calendarType != null && calendarType.isMeeting()) {
            selected = calendarType.getId();
        } else {
            selected = null;
        }
        MethodBeat.o(44801);
        return selected;
    }

    protected String getDefaultGid() {
        MethodBeat.i(44802);
        String selected;
        // This is the user's own id when the type is a user, and otherwise the current user's
        // code.
        if (calendarType != null && calendarType.isMember()) {
            selected = calendarType.getId();
        } else {
            selected = gid2;
        }
        MethodBeat.o(44802);
        return selected;
    }

    private void openMeetingDetail(MeetingEvent meetingEvent, ApiResponse response) {
        MethodBeat.i(44803);
        // Any failed permission response stops here with a toast, and no chat is opened.
        if (!response.isSuccess()) {
            ToastUtils.show(getActivity(), "无权限查看", 2);
            MethodBeat.o(44803);
            return;
        }

        // No chat is opened for events owned by the current user.
        if (!AccountUtil.isCurrentUser(meetingEvent.getOwnerName())) {
            MessageUtils.openChat(getActivity(),
                    meetingEvent.getDescription(),
                    meetingEvent.getOwnerName(),
                    1);
        }
        MethodBeat.o(44803);
    }

}
