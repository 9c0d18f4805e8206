package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.h5.CalendarH5EditorUIFragment;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarFileItem;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CycleEventView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CycleEventView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.EventRequest;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class CalendarEditH5Fragment extends CalendarH5EditorUIFragment implements CycleEventView {

    private long startTime;
    private CalendarEvent3 detail;

    /**
     * Builder for the H5 edit screen's arguments. Note that the start time setter is
     * setStartTime3.
     */
    public static class CalendarEditH5FragmentBuilder extends CalendarInputFragment.ArgsBuilder {

        private long startTime;
        private String calendarId;
        private CalendarEvent3 detail;


        public CalendarEditH5FragmentBuilder setStartTime3(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public CalendarEditH5FragmentBuilder setCalendarId(String calId) {
            this.calendarId = calId;
            return this;
        }

        public CalendarEditH5FragmentBuilder setDetail(CalendarEvent3 detail) {
            this.detail = detail;
            return this;
        }

        /**
         * The keys must match onCreate. The user id key is read there but is not written by this
         * builder, so it comes from the base builder or stays null.
         */
        @Override
        public Bundle toBundle() {
            MethodBeat.i(44006);
            Bundle bundle = super.toBundle();
            bundle.putString("key_calendar_id", calendarId);
            bundle.putLong("key_start_time", startTime);
            bundle.putParcelable("key_calendar_detail", detail);
            MethodBeat.o(44006);
            return bundle;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45125);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The calendar id is kept in cateId, which is also used as the upload-cache key and
            // for the detail request.
            cateId = getArguments().getString("key_calendar_id");
            startTime = getArguments().getLong("key_start_time", 0);
            detail = getArguments().getParcelable("key_calendar_detail");
            userId = getArguments().getString("key_user_id");

        }
        pendingRefresh = true;
        // Drops any leftover upload task for this calendar, or the default task when there is no
        // id, so an earlier session's uploads don't reappear in this editor.
        UploadTaskCache.removeTask(TextUtils.isEmpty(cateId) ? UploadTaskCache.taskKey : cateId);
        MethodBeat.o(45125);
    }

    @Override
    protected void appendUrlParams(StringBuilder p) {
        MethodBeat.i(45126);
        // Only interview calendars add the invite flag to the page parameters. When no detail has
        // been passed yet, the flag is never added.
        if (detail != null && detail.is_interview_calendar == 1) {
            p.append("&is_invite=1");
        }
        MethodBeat.o(45126);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45127);
        super.onActivityCreated(savedInstanceState);
        loadDetail();
        MethodBeat.o(45127);
    }

    @Override
    public void onFailure(CalendarEvent3 error) {
        MethodBeat.i(45128);
        resetGroupListShowing();
        MethodBeat.o(45128);
    }

    @Override
    public void onSuccess(CalendarEvent3 result) {
        MethodBeat.i(45129);
        hideLoading();
        bindDetail(result);
        MethodBeat.o(45129);
    }

    public boolean onCalendarEdited(CalendarEvent3 result) {
        MethodBeat.i(45130);
        hideLoading();
        ToastUtils.show(getActivity(), result.getMessage(R.string.a1y));
        // getActivity() is not null-checked, so this must only run while the fragment is attached.
        getActivity().finish();
        MethodBeat.o(45130);
        return false;
    }


    @Override
    public Context getContext() {
        MethodBeat.i(45131);
        FragmentActivity activity = getActivity();
        MethodBeat.o(45131);
        return activity;
    }

    public EventFormBuilder scheduleHtmlLoad() {
        MethodBeat.i(45132);
        EventRequest schedule = new EventRequest();
        if (detail != null) {
            schedule.setCalId(detail.calendarId);
            schedule.setOldStartTime(detail.startTime);
            schedule.setOldEndTime(detail.endTime);
        }
        if (startDate != null) {
            schedule.setNewStartTime(startDate.getTime() / 1000);
        }
        if (endDate != null) {
            schedule.setNewEndTime(endDate.getTime() / 1000);
        }
        fillEventForm(schedule);
        // Multi mode is copied from the loaded event into the request.
        schedule.setMulti(isTimeLocked());
        MethodBeat.o(45132);
        return schedule;
    }

    public CalendarEvent3 setupWebView() {
        return detail;
    }

    // Loads the calendar detail when none was passed in, otherwise binds the given one.
    private void loadDetail() {
        MethodBeat.i(45133);
        if (detail == null) {
            presenter.loadCycleEvent(gid, gid, userId, cateId, startTime);
        } else {
            bindDetail(detail);
        }
        MethodBeat.o(45133);
    }

    private void bindDetail(CalendarEvent3 info) {
        MethodBeat.i(45134);
        if (info == null) {
            MethodBeat.o(45134);
            return;
        }
        detail = info;
        // Unlike the native editor, the all-day flag is assigned both ways here.
        wholeDay = info.allDay == 1 ? true : false;
        lunarTime =info.isLunarCalendar();
        // Seconds from the server are converted to Date milliseconds using long arithmetic.
        setStartDate(new Date(info.startTime * 1000L));
        setEndDate(new Date(info.endTime * 1000L));
        setRepeatChoice(info.repeatChoice);
        setRemindChoice(info.remindChoice);
        bindExtras(info);
        bindAttendees(info);
        bindUsersAndCategories(info);
        // Marks the web form as loading and pending, so the page is filled once it is ready.
        setLoadingState(true);
        pendingLoad = true;
        // Only CalendarFileItem entries are cast. Any other AttachFile is skipped here, as in
        // getAttachmentList, which filters them.
        if(info.attachment!=null){
            updateFileCount(info.attachment.size());
            for(int i=0;i<info.attachment.size();i++)
            {
                if (!isCalendarAttachment(info.attachment.get(i))) {
                    continue;
                }
                CalendarFileItem item = (CalendarFileItem) info.attachment.get(i);
                selectedFileIds.add(item.pickcode);
            }
        }
        // Reads detail, which was assigned from info above, so this is the same event.
        if (detail.isMulti()){
            setFileSelectMode(1);
        }
        MethodBeat.o(45134);
    }

    private void bindAttendees(CalendarEvent3 info) {
        MethodBeat.i(45135);
        ContactSelection selection = new ContactSelection();
        // The three invitee states are merged into one participant selection.
        for (CalendarEvent3.CalendarUser user : info.getActionUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        for (CalendarEvent3.CalendarUser user : info.getInviteUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        for (CalendarEvent3.CalendarUser user : info.getRefuseUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        setParticipants2(selection);
        MethodBeat.o(45135);
    }

    private void bindUsersAndCategories(CalendarEvent3 info) {
        MethodBeat.i(45136);
        ContactSelection selection = new ContactSelection();
        for (CalendarEvent3.CalendarUser user : info.getFollowUsers()) {
            selection.selectContactWithOptions(user.hasOwnGid() ? user.gid : gid, user.userId, user.userName, user.userFace, true, false);
        }
        for (CalendarEvent3.CalendarUser category : info.getFollowCates()) {
            selection.selectGroupWithFlag(category.hasOwnGid() ? category.gid : gid, category.cateId, category.cateName, true);
        }
        setRelatedMembers2(selection);
        MethodBeat.o(45136);
    }

    private void bindExtras(CalendarEvent3 info) {
        MethodBeat.i(45137);
        if (info.getTypes().size() > 0) {
            ScheduleTypeList types = new ScheduleTypeList();
            types.getTypes().addAll(info.getTypes());
            setLocationList(info.mLocationList);
            setCalendarType2(types);
        } else {
            setLocationList(info.mLocationList);
            setCalendarType2((ScheduleTypeList) null);
        }
        MethodBeat.o(45137);
    }

    // Whether the edited values differ from the loaded detail.
    public boolean hasChanges() {
        MethodBeat.i(45138);
        if (detail == null) {
            MethodBeat.o(45138);
            return false;
        }
        // The edited text is the content last collected from the web page.
        if (!TextUtils.equals(formContent, detail.content)) {
            MethodBeat.o(45138);
            return true;
        }
        if ((wholeDay ? 1 : 0) != detail.allDay) {
            MethodBeat.o(45138);
            return true;
        }
        long start = startDate != null ? startDate.getTime() / 1000 : 0;
        long end = endDate != null ? endDate.getTime() / 1000 : 0;
        // Ends within 59 seconds of the stored value count as unchanged. The start time must match
        // exactly, and a cleared picker counts as 0.
        boolean needCheckEnd = detail.endTime >= end ? (detail.endTime - end < 60) : (end - detail.endTime < 60);

        boolean ret = detail.startTime != start || !needCheckEnd;
        MethodBeat.o(45138);
        return ret;
    }

    @Override
    protected boolean isTimeLocked() {
        MethodBeat.i(45139);
        boolean ret = detail != null && detail.isMulti();
        MethodBeat.o(45139);
        return ret;
    }

    /**
     * The request body identifies the event by id, the occurrence start time in seconds, group and
     * owner. detail and its sourceUser must be non-null. Anything thrown is only printed, and the
     * JSON built so far is returned.
     */
    @Override
    protected String getScheduleBody() {
        MethodBeat.i(45140);
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("cal_id", detail.calendarId);
            jobj.put("time", detail.startTime);
            jobj.put("cal_gid", detail.gid);
            jobj.put("user_id", detail.sourceUser.userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String ss = jobj.toString();
        MethodBeat.o(45140);
        return ss;
    }

    /**
     * Unlike bindDetail, start and end here are already in milliseconds, so they are not
     * multiplied by 1000. The web form is refreshed afterwards.
     */
    public void bindSchedule(ScheduleTypeList schedule, long start, long end) {
        MethodBeat.i(45141);
        setCalendarType2(schedule);
        setStartDate(new Date(start));
        setEndDate(new Date(end));
        refreshWebFormData();
        MethodBeat.o(45141);
    }

    /**
     * Only entries that are CalendarFileItem are copied. Others are skipped rather than cast.
     * detail must be set.
     */
    @Override
    protected ArrayList<CalendarFileItem> getAttachmentList() {
        MethodBeat.i(45142);
        ArrayList<CalendarFileItem> filelist = new ArrayList<>();
        com.annimon.stream.Optional.ofNullable(detail.attachment).ifPresent(attachments -> {
            addAttachments(filelist, attachments);
        });
        MethodBeat.o(45142);
        return filelist;
    }

    private static void addAttachment(ArrayList<CalendarFileItem> filelist, AttachFile attachFile) {
        MethodBeat.i(45144);
        filelist.add((CalendarFileItem) attachFile);
        MethodBeat.o(45144);
    }

    private static void addAttachments(ArrayList<CalendarFileItem> filelist, ArrayList<AttachFile> attachments) {
        MethodBeat.i(45143);
        com.annimon.stream.Stream.of(attachments)
                .filter((com.annimon.stream.function.Predicate<AttachFile>) CalendarEditH5Fragment::isCalendarAttachment)
                .forEach(attachFile -> addAttachment(filelist, attachFile));
        MethodBeat.o(45143);
    }

    private static boolean isCalendarAttachment(AttachFile attachFile) {
        return attachFile instanceof CalendarFileItem;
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
