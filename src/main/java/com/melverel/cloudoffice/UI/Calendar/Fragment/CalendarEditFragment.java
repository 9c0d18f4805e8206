package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CycleEventView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CycleEventView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.EventRequest;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Date;

/**
 * Edit screen for an existing calendar event. It takes the event either as a parcelled detail or
 * as a calendar id plus start time to load from the presenter.
 */
public class CalendarEditFragment extends CalendarInputFragment implements CycleEventView {

    private String calendarId;
    private long startTime;

    private CalendarEvent3 detail;

    public static class CalendarEditFragmentBuilder extends CalendarInputFragment.ArgsBuilder {

        private String calendarId;
        private long startTime;

        private CalendarEvent3 detail;

        /**
         * Start time in seconds, used with the calendar id to fetch the detail when none is
         * passed. A repeating event needs this to pick the occurrence.
         */
        public CalendarEditFragmentBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public CalendarEditFragmentBuilder setCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public CalendarEditFragmentBuilder setDetail(CalendarEvent3 detail) {
            this.detail = detail;
            return this;
        }

        /**
         * The keys written here must match the ones read in onCreate. Renaming one side silently
         * leaves the field null or zero.
         */
        @Override
        public Bundle toBundle() {
            MethodBeat.i(45182);
            Bundle bundle = super.toBundle();
            bundle.putString("key_calendar_id", calendarId);
            bundle.putLong("key_start_time", startTime);
            bundle.putParcelable("key_calendar_detail", detail);
            MethodBeat.o(45182);
            return bundle;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44460);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            calendarId = getArguments().getString("key_calendar_id");
            // A missing start time reads as 0, which is then sent to the detail request unchanged.
            startTime = getArguments().getLong("key_start_time", 0);
            detail = getArguments().getParcelable("key_calendar_detail");

        }
        // Set before the view exists so the base class can act on it once the input is ready.
        keyboardPending = true;
        MethodBeat.o(44460);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44461);
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity is created because binding writes into views and uses the
        // presenter from the base class.
        hidePicturePreview();
        MethodBeat.o(44461);
    }

    @Override
    public void onFailure(CalendarEvent3 error) {
        MethodBeat.i(44462);
        resetGroupListShowing();
        MethodBeat.o(44462);
    }

    @Override
    public void onSuccess(CalendarEvent3 result) {
        MethodBeat.i(44463);
        hideLoading();
        bindDetail(result);
        MethodBeat.o(44463);
    }

    public boolean onCalendarEdited(CalendarEvent3 result) {
        MethodBeat.i(44464);
        hideLoading();
        // getActivity() is not null-checked, so this callback must only fire while the fragment is
        // attached.
        ToastUtils.show(getActivity(), result.getMessage(R.string.a1y));
        getActivity().finish();
        MethodBeat.o(44464);
        return false;
    }


    @Override
    public Context getContext() {
        MethodBeat.i(44465);
        FragmentActivity activity = getActivity();
        MethodBeat.o(44465);
        return activity;
    }

    /**
     * Builds the edit request. The old start and end times come from the loaded detail and the new
     * ones from the pickers, in seconds (milliseconds / 1000). Without a detail, the calendar id
     * and old times stay unset.
     */
    public EventFormBuilder openMediaChoice() {
        MethodBeat.i(44466);
        EventRequest request = new EventRequest();
        if (detail != null) {
            request.setCalId(detail.calendarId);
            request.setOldStartTime(detail.startTime);
            request.setOldEndTime(detail.endTime);
        }
        if(startDate!=null)
        {
            request.setNewStartTime(startDate.getTime() / 1000);
        }

        if(endDate!=null)
        {
            request.setNewEndTime(endDate.getTime() / 1000);
        }

        fillCalendarParams(request);

        request.setMulti(isAtEnabled());
        MethodBeat.o(44466);
        return request;
    }

    public CalendarEvent3 hasPicturePreview() {
        return detail;
    }

    // Loads the calendar detail when none was passed in, otherwise binds the given one.
    private void hidePicturePreview() {
        MethodBeat.i(44467);
        // With no parcelled detail, the form stays empty until onCalendarDetailLoaded calls
        // bindDetail.
        if (detail == null) {
            presenter.loadCycleEvent(gid, gid, userId, calendarId, startTime);
        } else {
            bindDetail(detail);
        }
        MethodBeat.o(44467);
    }

    private void bindDetail(CalendarEvent3 info) {
        MethodBeat.i(44468);
        // A null result leaves the form and the current detail untouched.
        if (info == null) {
            MethodBeat.o(44468);
            return;
        }
        // Stored first so later comparisons and isAtEnabled see the detail that is shown.
        detail = info;
        insertAtText(info.gid, info.content);
        // All-day is only ever switched on here, never off, so a form reused for a non-all-day
        // event keeps its old state.
        if (info.allDay == 1)
            setWholeDay(true);
        lunarTime=info.isLunarCalendar();
        // The server times are seconds; 1000L keeps the multiply in long. For example, 1700000000
        // becomes 1700000000000 ms.
        setStartTime(new Date(info.startTime * 1000L));
        setEndTime(new Date(info.endTime * 1000L));
        setRepeatChoice(info.repeatChoice);
        setRemindChoice(info.remindChoice);
        bindExtras(info);
        bindAttendees(info);
        bindUsersAndCategories(info);
        MethodBeat.o(44468);
    }

    private void bindAttendees(CalendarEvent3 info) {
        MethodBeat.i(44469);
        ContactSelection selection = new ContactSelection();
        // Accepted, pending and declined invitees are all merged into one selection, so the reply
        // status is lost in the form. Users without their own gid fall back to the fragment's gid.
        for (CalendarEvent3.CalendarUser user : info.getActionUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        for (CalendarEvent3.CalendarUser user : info.getInviteUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        for (CalendarEvent3.CalendarUser user : info.getRefuseUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        setInviteContacts(selection);
        MethodBeat.o(44469);
    }

    private void bindUsersAndCategories(CalendarEvent3 info) {
        MethodBeat.i(44470);
        ContactSelection selection = new ContactSelection();
        for (CalendarEvent3.CalendarUser user : info.getFollowUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        for (CalendarEvent3.CalendarUser category : info.getFollowCates()) {
            selection.selectGroupWithFlag(category.hasOwnGid() ? category.gid : gid, category.cateId, category.cateName, true);
        }
        setFollowContacts(selection);
        MethodBeat.o(44470);
    }

    private void bindExtras(CalendarEvent3 info) {
        MethodBeat.i(44471);
        // Locations are set in both branches. Only the type list differs: a copy when non-empty,
        // otherwise null to clear the type.
        if (info.getTypes().size() > 0) {
            ScheduleTypeList types = new ScheduleTypeList();
            types.getTypes().addAll(info.getTypes());
            setLocationList(info.mLocationList);
            setCalendarType(types);
        } else {
            setLocationList(info.mLocationList);
            setCalendarType((ScheduleTypeList) null);
        }
        MethodBeat.o(44471);
    }

    // Whether the edited values differ from the loaded detail.
    public boolean updatePicturePreview() {
        MethodBeat.i(44472);
        if (detail == null) {
            MethodBeat.o(44472);
            return false;
        }
        // Differences are checked in order: text, all-day flag, then times. The first difference
        // found returns true.
        if (!getInputText().equals(detail.content)) {
            MethodBeat.o(44472);
            return true;
        }
        if ((wholeDay ? 1 : 0) != detail.allDay) {
            MethodBeat.o(44472);
            return true;
        }
        // A cleared picker counts as time 0, which differs from any real stored time.
        long start = startDate != null ? startDate.getTime() / 1000 : 0;
        long end = endDate != null ? endDate.getTime() / 1000 : 0;
        // The end time counts as unchanged within 59 seconds either way. For example, a stored
        // 1000 against an edited 1059 is unchanged, while 1060 is changed. The start time must
        // match exactly.
        boolean needCheckEnd = detail.endTime >= end ? (detail.endTime - end < 60) : (end - detail.endTime < 60);
        boolean ret = detail.startTime != start || !needCheckEnd;
        MethodBeat.o(44472);
        return ret;
    }

    @Override
    protected boolean isAtEnabled() {
        MethodBeat.i(44473);
        // Multi mode follows the loaded event. It is false until a detail is bound.
        boolean ret = detail != null && detail.isMulti();
        MethodBeat.o(44473);
        return ret;
    }


    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }


}
