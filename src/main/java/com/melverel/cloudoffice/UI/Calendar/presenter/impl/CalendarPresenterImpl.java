package com.melverel.cloudoffice.UI.Calendar.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter.FinishCallback;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarCreateResult;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventList;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarInviteReply;
import com.melverel.cloudoffice.UI.Calendar.model.FlagResult;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarLabelModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarTimeResult;
import com.melverel.cloudoffice.UI.Calendar.model.ConfigItem;
import com.melverel.cloudoffice.UI.Calendar.model.ContactDetailModel;
import com.melverel.cloudoffice.UI.Calendar.model.EmptyResult;
import com.melverel.cloudoffice.UI.Calendar.model.TextResult;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarBasicModel;
import com.melverel.cloudoffice.UI.Calendar.model.EventRequest;
import com.melverel.cloudoffice.UI.Calendar.model.IdListModel;
import com.melverel.cloudoffice.UI.Calendar.model.ActionResult;
import com.melverel.cloudoffice.UI.Calendar.model.FolderModel;
import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;
import com.melverel.cloudoffice.UI.Calendar.model.MeetingCalendar;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarPage;
import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.UI.Calendar.model.JsonResult;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleSearchResult;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNoticeList;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;
import com.melverel.cloudoffice.UI.Calendar.model.EventEditRequest;
import com.melverel.cloudoffice.UI.Calendar.model.StateModel;
import com.melverel.cloudoffice.UI.Calendar.model.UnionIdModel;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CalendarEventAddView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CalendarFoldersView;
import com.melverel.cloudoffice.UI.Calendar.input.CalendarView2;
import com.melverel.cloudoffice.UI.Calendar.input.ColorView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CycleEventView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventDetailView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventIgnoreView;
import com.melverel.cloudoffice.UI.Calendar.input.RelationView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventPageView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventSubmitView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventTypeSwitchView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventUpdateView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.FlagServiceView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.GxScheduleView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.GyReplyView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.GyTriggerView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.LabelChoiceView;
import com.melverel.cloudoffice.UI.Calendar.input.PeriodView;
import com.melverel.cloudoffice.UI.Calendar.input.TemplateView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.RemarkEditView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.RemarkSaveView;
import com.melverel.cloudoffice.UI.Calendar.input.RemindView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.ScheduleDeleteView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.ScheduleGyView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.SettingGetView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.SubmitTripView;
import com.melverel.cloudoffice.UI.Calendar.input.SubscribeView;
import com.melverel.cloudoffice.UI.Calendar.input.TaskSaveView;
import com.melverel.cloudoffice.UI.Calendar.input.view.color.ColorPickView;
import com.melverel.cloudoffice.UI.Calendar.request.ScheduleDetailRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarListRequest;
import com.melverel.cloudoffice.UI.Calendar.request.FavoriteRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarScheduleRequest;
import com.melverel.cloudoffice.UI.Calendar.request.MemberSnapshotRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarHolidayEventRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarEventDetailRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarIgnoreRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarMemberRequest;
import com.melverel.cloudoffice.UI.Calendar.request.EditTagsRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarCategoryListRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarTypeDetailRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarReplyRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarEventListRequest;
import com.melverel.cloudoffice.UI.Calendar.request.ScheduleListRequest2;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarLeaveApplyRequest;
import com.melverel.cloudoffice.UI.Calendar.request.ReplyPostRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarDetailRequest;
import com.melverel.cloudoffice.UI.Calendar.request.ResumeApplyRequest;
import com.melverel.cloudoffice.UI.Calendar.request.AppEventsRequest;
import com.melverel.cloudoffice.UI.Calendar.request.HolidayListRequest;
import com.melverel.cloudoffice.UI.Calendar.request.PushToUserRequest;
import com.melverel.cloudoffice.UI.Calendar.request.RemarkRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarTypeSaveRequest;
import com.melverel.cloudoffice.UI.Calendar.request.ScheduleSearchRequest;
import com.melverel.cloudoffice.UI.Calendar.request.SearchRequest;
import com.melverel.cloudoffice.UI.Calendar.request.UnionRequest;
import com.melverel.cloudoffice.UI.Calendar.request.SubmitRequest;
import com.melverel.cloudoffice.UI.Calendar.request.SubscribeRequest;
import com.melverel.cloudoffice.UI.Calendar.request.ViewSettingsRequest;
import com.melverel.cloudoffice.UI.Calendar.request.AreaRequest;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.a.http.RequestParams;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class CalendarPresenterImpl implements CalendarSyncApi {
    private static int counter = 1;

    private WeakReference<BaseView> viewRef;
    private Handler mainHandler;

    @Override
    public void attachView(BaseView baseView) {
        MethodBeat.i(42217);
        // A null view leaves any earlier reference in place instead of clearing it.
        if (baseView != null) {
            // The view is held weakly so that a pending request cannot keep a destroyed screen
            // alive.
            viewRef = new WeakReference<>(baseView);
        }
        // The handler is created once, on the main looper, so every posted result runs on the UI
        // thread whatever thread the network callback arrives on.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        MethodBeat.o(42217);
    }

    @Override
    public void detachView(BaseView baseView) {
        MethodBeat.i(42218);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // After this, results from requests still in flight are dropped until attachView is called
        // again.
        mainHandler = null;
        MethodBeat.o(42218);
    }

    @Override
    public void createEvent(String gid, EventFormBuilder appointmentOptions) {
        MethodBeat.i(42219);
        ScheduleDetailRequest calendarEventAddRequest = new ScheduleDetailRequest(getContext(), gid, appointmentOptions);
        // Caching is switched off so every add reaches the server, instead of a stored earlier
        // response being replayed.
        calendarEventAddRequest.setCacheEnabled(false);
        calendarEventAddRequest.setDownloadListener(calendarEventAddModel -> dispatchResult(calendarEventAddModel));
        // The request is started before the loading indicator is shown. If this runs on the main
        // thread, the result is posted to the main looper and cannot overtake the showLoading call
        // below.
        calendarEventAddRequest.executeRequest(HttpMethod.Post);
        CalendarEventAddView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42219);
    }

    private void dispatchResult(CalendarCreateResult result) {
        MethodBeat.i(42333);
        CalendarEventAddView view = getAttachedView();
        // The view is read when the result arrives, not when the request starts. A view swapped in
        // by a later attachView therefore receives this result.
        if (view != null && mainHandler != null) {
            // The view reference is captured in the lambda, so it stays reachable until the posted
            // message runs.
            mainHandler.post(() -> notifyResult(result, view));
        }
        MethodBeat.o(42333);
    }

    private static void notifyResult(CalendarCreateResult result, CalendarEventAddView view) {
        MethodBeat.i(42334);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42334);
    }

    @Override
    public void submitEvent(String gid, EventRequest eventRequest) {
        MethodBeat.i(42220);
        CalendarMemberRequest eventRequestV2 = new CalendarMemberRequest(getContext(), gid, eventRequest);
        eventRequestV2.setDownloadListener(calendarTimeResult -> dispatchEvent(calendarTimeResult));
        eventRequestV2.executeRequest(HttpMethod.Post);
        EventSubmitView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42220);
    }

    private void dispatchEvent(CalendarTimeResult result) {
        MethodBeat.i(42331);
        EventSubmitView view = getAttachedView();
        if (view != null) {
            if (mainHandler != null) {
                mainHandler.post(() -> notifyEvent(result, view));
            }
        }
        MethodBeat.o(42331);
    }

    private static void notifyEvent(CalendarTimeResult result, EventSubmitView view) {
        MethodBeat.i(42332);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42332);
    }

    @Override
    public void loadCycleEvent(String gid, String fid, String startTime, String date, long requestId) {
        MethodBeat.i(42221);
        CalendarHolidayEventRequest cycleEventV2Request = new CalendarHolidayEventRequest(getContext(), gid, fid, startTime, date, requestId);
        // Caching is off, so each load fetches fresh occurrences; requestId is passed along with
        // the request.
        cycleEventV2Request.setCacheEnabled(false);
        cycleEventV2Request.setDownloadListener(calendarEvent3 -> dispatchList(calendarEvent3));
        cycleEventV2Request.executeRequest(HttpMethod.Get);
        CycleEventView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42221);
    }

    private void dispatchList(CalendarEvent3 result) {
        MethodBeat.i(42329);
        CycleEventView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyList(result, view));
        }
        MethodBeat.o(42329);
    }

    private static void notifyList(CalendarEvent3 result, CycleEventView view) {
        MethodBeat.i(42330);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42330);
    }

    @Override
    public void loadTypes(String gid) {
        MethodBeat.i(42222);
        CalendarCategoryListRequest eventTypeListRequest = new CalendarCategoryListRequest(getContext(), gid);
        eventTypeListRequest.setDownloadListener(scheduleTypeList -> dispatchTypes(scheduleTypeList));
        eventTypeListRequest.executeRequest(HttpMethod.Get);
        CategoryView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42222);
    }

    private void dispatchTypes(ScheduleTypeList result) {
        MethodBeat.i(42327);
        CategoryView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyTypes(result, view));
        }
        MethodBeat.o(42327);
    }

    private static void notifyTypes(ScheduleTypeList result, CategoryView view) {
        MethodBeat.i(42328);
        if (result.isSuccess()) {
            view.onTypesLoaded(result);
        } else {
            view.onTypesLoadFailed(result);
        }
        MethodBeat.o(42328);
    }

    @Override
    public void addType(String gid, String eid) {
        MethodBeat.i(42223);
        // A null circle id marks this overload's delete. On success it shows a different toast
        // string from the three-argument overload.
        CalendarTypeSaveRequest scheduleDeleteRequest = new CalendarTypeSaveRequest(getContext(), gid, null, eid);
        scheduleDeleteRequest.setDownloadListener(simpleResponse -> dispatchSimpleAlt(simpleResponse));
        scheduleDeleteRequest.executeRequest(HttpMethod.Post);
        ScheduleDeleteView tagView = getAttachedView();
        if (tagView != null) {
            tagView.showLoading("");
        }
        MethodBeat.o(42223);
    }

    private void dispatchSimpleAlt(SimpleResult result) {
        MethodBeat.i(42325);
        ScheduleDeleteView tagView = getAttachedView();
        if (tagView != null && mainHandler != null) {
            mainHandler.post(() -> notifySimpleAlt(result, tagView));
        }
        MethodBeat.o(42325);
    }

    /**
     * Not static because the success toast needs getContext.
     */
    private void notifySimpleAlt(SimpleResult result, ScheduleDeleteView tagView) {
        MethodBeat.i(42326);
        if (result.isSuccess()) {
            // The toast is shown before onSuccess, so it still appears if the view closes itself
            // in that callback.
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.byi));
            tagView.onSuccess(result);
        } else {
            tagView.onFailure(result);
        }
        MethodBeat.o(42326);
    }

    @Override
    public void updateType(String gid, String circleId, String scheduleId) {
        MethodBeat.i(42224);
        CalendarTypeSaveRequest scheduleDeleteRequest = new CalendarTypeSaveRequest(getContext(), gid, circleId, scheduleId);
        scheduleDeleteRequest.setDownloadListener(simpleResponse -> dispatchSimple(simpleResponse));
        scheduleDeleteRequest.executeRequest(HttpMethod.Post);
        ScheduleDeleteView tagView = getAttachedView();
        if (tagView != null) {
            tagView.showLoading("");
        }
        MethodBeat.o(42224);
    }

    private void dispatchSimple(SimpleResult result) {
        MethodBeat.i(42323);
        ScheduleDeleteView tagView = getAttachedView();
        if (tagView != null && mainHandler != null) {
            mainHandler.post(() -> notifySimple(result, tagView));
        }
        MethodBeat.o(42323);
    }

    private void notifySimple(SimpleResult result, ScheduleDeleteView tagView) {
        MethodBeat.i(42324);
        if (result.isSuccess()) {
            // Same ordering as the other delete path: the toast first, then the view callback.
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.byo));
            tagView.onSuccess(result);
        } else {
            tagView.onFailure(result);
        }
        MethodBeat.o(42324);
    }

    @Override
    public void deleteType(String circleId, String typeId) {
        MethodBeat.i(42225);
        CalendarTypeDetailRequest eventTypeSwitchRequest = new CalendarTypeDetailRequest(getContext(), circleId, typeId);
        eventTypeSwitchRequest.setDownloadListener(eventTypeSwitchModel -> dispatchAction(eventTypeSwitchModel));
        eventTypeSwitchRequest.executeRequest(HttpMethod.Get);
        EventTypeSwitchView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42225);
    }

    private void dispatchAction(ActionResult result) {
        MethodBeat.i(42321);
        EventTypeSwitchView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyAction(result, view));
        }
        MethodBeat.o(42321);
    }

    private static void notifyAction(ActionResult result, EventTypeSwitchView view) {
        MethodBeat.i(42322);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42322);
    }

    @Override
    public void moveType(String circleId, String detailId, String memo) {
        MethodBeat.i(42226);
        CalendarReplyRequest eventUpdateRequest = new CalendarReplyRequest(getContext(), circleId);
        eventUpdateRequest.setDownloadListener(emptyResult -> dispatchEmpty(emptyResult));
        eventUpdateRequest.postReply(detailId, memo);
        EventUpdateView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42226);
    }

    private void dispatchEmpty(EmptyResult result) {
        MethodBeat.i(42319);
        EventUpdateView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyEmpty(result, view));
        }
        MethodBeat.o(42319);
    }

    private static void notifyEmpty(EmptyResult result, EventUpdateView view) {
        MethodBeat.i(42320);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42320);
    }

    @Override
    public void loadEvents(String cid, long begin, long end, String corner1, String corner2, boolean all) {
        MethodBeat.i(42227);
        // This overload has no tid of its own, so begin is sent in its place and meeting is false.
        fetchSchedule(cid, begin, end, corner1, corner2, all, false, begin);
        MethodBeat.o(42227);
    }

    @Override
    public void loadMonthEvents(String cid, long begin, long end, String corner1, String corner2, long tid) {
        MethodBeat.i(42228);
        // Here the caller supplies tid, while all and meeting are both forced to false.
        fetchSchedule(cid, begin, end, corner1, corner2, false, false, tid);
        MethodBeat.o(42228);
    }

    @Override
    public void loadEvents(String cid, long begin, long end, String corner1, String corner2, boolean all, boolean meeting) {
        MethodBeat.i(42229);
        // Same as the first overload, but the meeting flag is passed through.
        fetchSchedule(cid, begin, end, corner1, corner2, all, meeting, begin);
        MethodBeat.o(42229);
    }

    private void fetchSchedule(String cid, long begin, long end, String corner1, String corner2, boolean all, boolean meeting, long tid) {
        MethodBeat.i(42230);
        CalendarScheduleRequest calendarScheduleRequest = new CalendarScheduleRequest(getContext(), cid);
        calendarScheduleRequest.setDownloadListener(calendarDayModel -> dispatchSchedule(calendarDayModel));
        // A start after the end is replaced by a start derived from the end day
        if (begin > end) {
            begin = CalendarUtils.getDayStartMillis(CalendarDay.from(new Date(end * 1000L)).getCalendar()) / 1000L;
        }
        calendarScheduleRequest.loadSchedule(begin, end, corner1, corner2, all, meeting, tid);
        FilterView filterView = getAttachedView();
        if (filterView != null) {
            filterView.showLoading("");
        }
        MethodBeat.o(42230);
    }

    private void dispatchSchedule(CalendarDayModel result) {
        MethodBeat.i(42317);
        FilterView filterView = getAttachedView();
        if (filterView != null && mainHandler != null) {
            mainHandler.post(() -> notifySchedule(result, filterView));
        }
        MethodBeat.o(42317);
    }

    private static void notifySchedule(CalendarDayModel result, FilterView filterView) {
        MethodBeat.i(42318);
        if (result.isSuccess()) {
            filterView.onCalendarDayLoaded(result);
        } else {
            // Only the message text reaches the view on failure, not the result object.
            filterView.onLoadFailed(result.getMessage());
        }
        MethodBeat.o(42318);
    }

    @Override
    public void loadMemberStates(String cid, long begin, long end, String tag) {
        MethodBeat.i(42231);
        HolidayListRequest holidayListRequest = new HolidayListRequest(getContext(), cid);
        holidayListRequest.setDownloadListener(calendarEventList -> dispatchEventList(calendarEventList));
        // No loading indicator is shown for holiday loads; the result goes straight to a
        // RelationView.
        holidayListRequest.fetchHolidays(begin, end, tag);
        MethodBeat.o(42231);
    }

    private void dispatchEventList(CalendarEventList result) {
        MethodBeat.i(42315);
        RelationView eventListAddView = getAttachedView();
        if (eventListAddView != null && mainHandler != null) {
            mainHandler.post(() -> notifyEventList(result, eventListAddView));
        }
        MethodBeat.o(42315);
    }

    private static void notifyEventList(CalendarEventList result, RelationView eventListAddView) {
        MethodBeat.i(42316);
        if (result.isSuccess()) {
            eventListAddView.onEventsLoaded(result);
        } else {
            eventListAddView.onEventsUpdated(result);
        }
        MethodBeat.o(42316);
    }

    @Override
    public void search(String cid, String keyword, int page, int limit, String filters, boolean showAll, int scope, String groupId, int flag, long category, long time) {
        MethodBeat.i(42232);
        ScheduleSearchRequest scheduleSearchRequest = new ScheduleSearchRequest(getContext(), cid);
        scheduleSearchRequest.setDownloadListener(scheduleListModel -> dispatchScheduleList(scheduleListModel));
        // addQueryParams is expected to start the request itself, since no executeRequest call
        // follows. The loading indicator is shown on a TaskSaveView.
        scheduleSearchRequest.addQueryParams(keyword, page, limit, filters, showAll, scope, groupId, flag, category, time);
        TaskSaveView taskSaveView = getAttachedView();
        if (taskSaveView != null) {
            taskSaveView.showLoading("");
        }
        MethodBeat.o(42232);
    }

    private void dispatchScheduleList(ScheduleListModel result) {
        MethodBeat.i(42313);
        TaskSaveView taskSaveView = getAttachedView();
        if (taskSaveView != null && mainHandler != null) {
            mainHandler.post(() -> notifyScheduleList(result, taskSaveView));
        }
        MethodBeat.o(42313);
    }

    private static void notifyScheduleList(ScheduleListModel result, TaskSaveView taskSaveView) {
        MethodBeat.i(42314);
        if (result.isSuccess()) {
            taskSaveView.onSearchResult(result);
        } else {
            taskSaveView.onSearchError(result.getMessage());
            taskSaveView.onSearchEnd(result.getMessage());
        }
        MethodBeat.o(42314);
    }

    @Override
    public void deleteCalendar(String cid, String parentId, int type, String title, long tid) {
        MethodBeat.i(42233);
        CalendarEventDetailRequest eventDetailRequest = new CalendarEventDetailRequest(getContext(), cid, parentId, type, title, tid);
        eventDetailRequest.setDownloadListener(eventDetailModel -> dispatchDetail(eventDetailModel));
        eventDetailRequest.executeRequest(HttpMethod.Post);
        EventDetailView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42233);
    }

    private void dispatchDetail(TextResult result) {
        MethodBeat.i(42311);
        EventDetailView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyDetail(result, view));
        }
        MethodBeat.o(42311);
    }

    private static void notifyDetail(TextResult result, EventDetailView view) {
        MethodBeat.i(42312);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42312);
    }

    @Override
    public void loadGySchedule(String cid, String eid, String tag) {
        MethodBeat.i(42234);
        CalendarDetailRequest gyScheduleRequest = new CalendarDetailRequest(getContext(), cid, eid, tag);
        gyScheduleRequest.setDownloadListener(scheduleGyModel -> dispatchCalendarDetail(scheduleGyModel));
        gyScheduleRequest.executeRequest(HttpMethod.Post);
        ScheduleGyView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42234);
    }

    private void dispatchCalendarDetail(JsonResult result) {
        MethodBeat.i(42309);
        ScheduleGyView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyCalendarDetail(result, view));
        }
        MethodBeat.o(42309);
    }

    private static void notifyCalendarDetail(JsonResult result, ScheduleGyView view) {
        MethodBeat.i(42310);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42310);
    }

    @Override
    public void loadCalendarFolders(String gid, String cid, String key, String eid) {
        MethodBeat.i(42235);
        CalendarListRequest calendarFoldersRequest = new CalendarListRequest(getContext(), gid, cid, key, eid);
        calendarFoldersRequest.setDownloadListener(calendarFoldersModel -> dispatchInvite(calendarFoldersModel));
        calendarFoldersRequest.executeRequest(HttpMethod.Get);
        CalendarFoldersView view = getAttachedView();
        if (view != null) {
            view.showLoading("");
        }
        MethodBeat.o(42235);
    }

    private void dispatchInvite(CalendarInviteReply result) {
        MethodBeat.i(42307);
        CalendarFoldersView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyInvite(result, view));
        }
        MethodBeat.o(42307);
    }

    private static void notifyInvite(CalendarInviteReply result, CalendarFoldersView view) {
        MethodBeat.i(42308);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42308);
    }

    @Override
    public void loadNoticeList(String gid, int position, int offset, int order) {
        MethodBeat.i(42236);
        // The extra parameter defaults to null for callers that have none.
        loadNoticeList(gid, position, offset, order, null);
        MethodBeat.o(42236);
    }

    @Override
    public void loadNoticeList(String gid, int position, int offset, int order, String extra) {
        MethodBeat.i(42237);
        SearchRequest scheduleSearchRequest = new SearchRequest(getContext(), gid, position, offset, order, extra);
        scheduleSearchRequest.setDownloadListener(scheduleSearchResult -> dispatchNotice(scheduleSearchResult));
        scheduleSearchRequest.executeRequest(HttpMethod.Post);
        ColorView colorView = getAttachedView();
        if (colorView != null) {
            colorView.onQueryChanged("");
        }
        MethodBeat.o(42237);
    }

    private void dispatchNotice(CalendarNoticeList result) {
        MethodBeat.i(42305);
        ColorView colorView = getAttachedView();
        if (colorView != null && mainHandler != null) {
            mainHandler.post(() -> notifyNotice(result, colorView));
        }
        MethodBeat.o(42305);
    }

    private static void notifyNotice(CalendarNoticeList result, ColorView colorView) {
        MethodBeat.i(42306);
        if (result.isSuccess()) {
            colorView.onLoadSuccess(result);
        } else {
            colorView.onLoadFailed(result);
        }
        MethodBeat.o(42306);
    }

    @Override
    public void updateCalendarInvite(String gid, String url, String title, boolean favorite) {
        MethodBeat.i(42238);
        FavoriteRequest calendarInviteRequest = new FavoriteRequest(getContext(), gid);
        calendarInviteRequest.setDownloadListener(calendarInviteModel -> dispatchFlag(calendarInviteModel));
        // No loading state is shown. The result reports isEnabled on both success and failure, so
        // the view can restore its toggle.
        calendarInviteRequest.addFavoriteParams(url, title, favorite);
        MethodBeat.o(42238);
    }

    private void dispatchFlag(FlagResult result) {
        MethodBeat.i(42303);
        FlagServiceView flagServiceView = getAttachedView();
        if (flagServiceView != null && mainHandler != null) {
            mainHandler.post(() -> notifyFlag(result, flagServiceView));
        }
        MethodBeat.o(42303);
    }

    private static void notifyFlag(FlagResult result, FlagServiceView flagServiceView) {
        MethodBeat.i(42304);
        if (result.isSuccess()) {
            // The enabled flag is passed first so the view knows which state the request was for.
            flagServiceView.onSuccess(result.isEnabled(), result);
        } else {
            flagServiceView.onFailure(result.isEnabled(), result.getCode(), result.getMessage());
        }
        MethodBeat.o(42304);
    }

    @Override
    public void loadEventTodo(String gid, long time, String filter, String folder) {
        MethodBeat.i(42239);
        CalendarEventListRequest fetchEventTodoV2Request = new CalendarEventListRequest(getContext(), gid);
        fetchEventTodoV2Request.setDownloadListener(result -> dispatchPage(result));
        // Results go to an EventPageView; failures carry a code and a message rather than the
        // model.
        fetchEventTodoV2Request.loadEvents(time, filter, folder);
        MethodBeat.o(42239);
    }

    private void dispatchPage(IdListModel result) {
        MethodBeat.i(42301);
        EventPageView eventPageFragment = getAttachedView();
        if (eventPageFragment != null && mainHandler != null) {
            mainHandler.post(() -> notifyPage(result, eventPageFragment));
        }
        MethodBeat.o(42301);
    }

    private static void notifyPage(IdListModel result, EventPageView eventPageFragment) {
        MethodBeat.i(42302);
        if (result.isSuccess()) {
            eventPageFragment.onSuccess(result);
        } else {
            eventPageFragment.onFailure(result.getCode(), result.getMessage());
        }
        MethodBeat.o(42302);
    }

    @Override
    public void loadCalendarSettings(String cid) {
        MethodBeat.i(42240);
        ViewSettingsRequest calendarReadyRequest = new ViewSettingsRequest(getContext(), cid);
        calendarReadyRequest.setDownloadListener(calendarSettings -> dispatchSettingsSaved(calendarSettings));
        // This call is what sends the load request; the result arrives through the listener set
        // above.
        calendarReadyRequest.checkViewAttached();
        MethodBeat.o(42240);
    }

    private void dispatchSettingsSaved(CalendarSettings result) {
        MethodBeat.i(42299);
        CalendarView2 view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifySettingsSaved(result, view));
        }
        MethodBeat.o(42299);
    }

    private static void notifySettingsSaved(CalendarSettings result, CalendarView2 view) {
        MethodBeat.i(42300);
        if (result.isSuccess()) {
            view.onSettingsLoaded(result);
        } else {
            view.onSettingsLoadFailed(result.getCode(), result.getMessage());
        }
        MethodBeat.o(42300);
    }

    @Override
    public void updateSettings(String gid, int firstDay, boolean multi, boolean holidays, boolean input, int count) {
        MethodBeat.i(42241);
        // viewMode 0 routes to the general settings save in updateSettings.
        updateSettings(gid, firstDay, multi, holidays, input, count, 0);
        MethodBeat.o(42241);
    }

    /**
     * A positive viewMode saves only the view mode, and the other arguments are ignored. Zero or a
     * negative value saves the general settings instead. The six-argument overload always passes 0, so it never
     * takes the view-mode branch.
     */
    protected void updateSettings(String gid, int firstDay, boolean multi, boolean holidays, boolean input, int count, int viewMode) {
        MethodBeat.i(42242);
        ViewSettingsRequest calendarReadyRequest = new ViewSettingsRequest(getContext(), gid);
        calendarReadyRequest.setDownloadListener(calendarSettings -> dispatchSettings(calendarSettings));
        if (viewMode > 0) {
            calendarReadyRequest.saveView(viewMode);
        } else {
            calendarReadyRequest.saveSettings(firstDay, multi, holidays, input, count);
        }
        MethodBeat.o(42242);
    }

    private void dispatchSettings(CalendarSettings result) {
        MethodBeat.i(42297);
        CalendarView2 view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifySettings(result, view));
        }
        MethodBeat.o(42297);
    }

    private static void notifySettings(CalendarSettings result, CalendarView2 view) {
        MethodBeat.i(42298);
        if (result.isSuccess()) {
            // Save results use the onSave callbacks, separate from the load callbacks in
            // notifySettingsSaved, even though both use CalendarView2.
            view.onSettingsUpdated(result);
        } else {
            view.onSettingsUpdateFailed(result);
        }
        MethodBeat.o(42298);
    }

    @Override
    public void saveViewMode(String gid, int viewMode) {
        MethodBeat.i(42243);
        // The values 5, true, true, true and 0 only matter when viewMode is 0 or less. In that
        // case they are saved as real settings rather than the view mode.
        updateSettings(gid, 5, true, true, true, 0, viewMode);
        MethodBeat.o(42243);
    }

    @Override
    public void saveRemark(String gid, String token, String keyword, long page, String items) {
        MethodBeat.i(42244);
        RemarkRequest calendarViewRemarkRequest = new RemarkRequest(getContext(), gid);
        calendarViewRemarkRequest.setDownloadListener(calendarRemark -> dispatchRemark(calendarRemark));
        calendarViewRemarkRequest.saveRemark(token, keyword, page, items);
        MethodBeat.o(42244);
    }

    private void dispatchRemark(CalendarRemark result) {
        MethodBeat.i(42295);
        RemarkEditView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyRemark(result, view));
        }
        MethodBeat.o(42295);
    }

    private static void notifyRemark(CalendarRemark result, RemarkEditView view) {
        MethodBeat.i(42296);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result.getCode(), result.getMessage());
        }
        MethodBeat.o(42296);
    }

    @Override
    public void deleteRemark(String gid, String token, String keyword, long page) {
        MethodBeat.i(42245);
        RemarkRequest calendarViewRemarkRequest = new RemarkRequest(getContext(), gid);
        calendarViewRemarkRequest.setDownloadListener(calendarRemark -> dispatchBasicVoid(calendarRemark));
        // This overload sends null items and drives a RemarkSaveView's progress indicator. The
        // longer overload reports to a RemarkEditView instead.
        calendarViewRemarkRequest.saveRemark(token, keyword, page, null);
        RemarkSaveView view = getAttachedView();
        if (view != null) {
            view.showProgress();
        }
        MethodBeat.o(42245);
    }

    private void dispatchBasicVoid(CalendarRemark result) {
        MethodBeat.i(42293);
        RemarkSaveView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyBasicVoid(view, result));
        }
        MethodBeat.o(42293);
    }

    private static void notifyBasicVoid(RemarkSaveView view, CalendarRemark result) {
        MethodBeat.i(42294);
        // The progress indicator is hidden before either outcome is reported, so it is cleared on
        // failure too.
        view.hideProgress();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42294);
    }

    @Override
    public void postReply(String gid, String signType, String cityCode, long time, String extra, String content, String address) {
        MethodBeat.i(42246);
        // Without an image, location or voice, all three attachments go as null.
        postReply(gid, signType, cityCode, time, extra, content, address, null, null, null);
        MethodBeat.o(42246);
    }

    @Override
    public void postReply(String gid, String signType, String cityCode, long time, String extra, String content, String address,
                            String imgPath, OfficeLocation location, MsgVoice voice) {
        MethodBeat.i(42247);
        ReplyPostRequest gyReplyRequest = new ReplyPostRequest(getContext(), gid);
        gyReplyRequest.setDownloadListener(rawResult -> dispatchRaw(rawResult));
        // The trailing null is a fixed extra argument that no caller can set through this
        // presenter.
        gyReplyRequest.buildReplyParams(signType, cityCode, time, extra, content, address, imgPath, location, voice, null);
        MethodBeat.o(42247);
    }

    private void dispatchRaw(RawResult result) {
        MethodBeat.i(42291);
        GyReplyView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyRaw(result, view));
        }
        MethodBeat.o(42291);
    }

    private static void notifyRaw(RawResult result, GyReplyView view) {
        MethodBeat.i(42292);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result.getCode(), result.getMessage());
        }
        MethodBeat.o(42292);
    }

    @Override
    public void ignoreEvent(String gid, String cid, String reason) {
        MethodBeat.i(42248);
        CalendarIgnoreRequest eventIgnoreRequest = new CalendarIgnoreRequest(getContext(), gid);
        eventIgnoreRequest.setDownloadListener(result -> dispatchBasic(result));
        eventIgnoreRequest.ignoreEvent(cid, reason);
        MethodBeat.o(42248);
    }

    private void dispatchBasic(CalendarBasicModel result) {
        MethodBeat.i(42289);
        EventIgnoreView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyBasic(result, view));
        }
        MethodBeat.o(42289);
    }

    private static void notifyBasic(CalendarBasicModel result, EventIgnoreView view) {
        MethodBeat.i(42290);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result.getCode(), result.getMessage());
        }
        MethodBeat.o(42290);
    }

    @Override
    public void submitTrip(String gid, String cid, String submitId, String detailId, String dateRange, String note) {
        MethodBeat.i(42249);
        SubmitRequest subscribeAddRequest = new SubmitRequest(getContext(), gid);
        subscribeAddRequest.setDownloadListener(unionIdModel -> dispatchUnion(unionIdModel));
        subscribeAddRequest.addSubmitParams(cid, submitId, detailId, dateRange, note);
        MethodBeat.o(42249);
    }

    private void dispatchUnion(UnionIdModel result) {
        MethodBeat.i(42287);
        SubmitTripView submitTripView = getAttachedView();
        if (submitTripView != null && mainHandler != null) {
            mainHandler.post(() -> notifyUnion(result, submitTripView));
        }
        MethodBeat.o(42287);
    }

    private static void notifyUnion(UnionIdModel result, SubmitTripView submitTripView) {
        MethodBeat.i(42288);
        if (result.isSuccess()) {
            submitTripView.onSuccess(result);
        } else {
            submitTripView.onFailure(result);
        }
        MethodBeat.o(42288);
    }

    @Override
    public void getSetting(String gid, String cid, String taskId, String commentId) {
        MethodBeat.i(42250);
        UnionRequest settingGetRequest = new UnionRequest(getContext(), gid);
        settingGetRequest.setDownloadListener(response -> dispatchConfig(response));
        settingGetRequest.bindUnion(cid, taskId, commentId);
        MethodBeat.o(42250);
    }

    private void dispatchConfig(ConfigItem result) {
        MethodBeat.i(42285);
        SettingGetView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyConfig(result, view));
        }
        MethodBeat.o(42285);
    }

    private static void notifyConfig(ConfigItem result, SettingGetView view) {
        MethodBeat.i(42286);
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(42286);
    }

    @Override
    public void changeUnion(String gid, String cid, String tid, String receiptId, String serialNo) {
        MethodBeat.i(42251);
        ResumeApplyRequest gyTriggerRequest = new ResumeApplyRequest(getContext(), receiptId);
        gyTriggerRequest.setDownloadListener(response -> dispatchState(response));
        gyTriggerRequest.addPostParams(gid, cid, tid, serialNo);
        MethodBeat.o(42251);
    }

    private void dispatchState(StateModel result) {
        MethodBeat.i(42283);
        GyTriggerView view = getAttachedView();
        if (view != null && mainHandler != null) {
            mainHandler.post(() -> notifyState(result, view));
        }
        MethodBeat.o(42283);
    }

    private static void notifyState(StateModel result, GyTriggerView view) {
        MethodBeat.i(42284);
        if (result.isSuccess()) {
            // The server's message is overwritten with a local string on both branches, so the
            // view always shows app text rather than the response text.
            result.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.a1d));
            view.onSuccess(result);
        } else {
            result.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.a1c));
            view.onFailure(result);
        }
        MethodBeat.o(42284);
    }

    @Override
    public void submitGxSchedule(String gid, String cid, String tid, String receiptId, String serialNo, int role, long amountId) {
        MethodBeat.i(42252);
        // A null TaskInfo is passed when the caller has none.
        submitGxSchedule(gid, cid, tid, receiptId, serialNo, role, amountId, null);
        MethodBeat.o(42252);
    }

    @Override
    public void submitGxSchedule(String gid, String cid, String tid, String receiptId, String serialNo, int role, long amountId, TaskInfo taskInfo) {
        MethodBeat.i(42253);
        CalendarLeaveApplyRequest gxScheduleRequest = new CalendarLeaveApplyRequest(getContext(), gid);
        gxScheduleRequest.setDownloadListener(response -> dispatchExtended(response));
        gxScheduleRequest.submitLeave(cid, tid, receiptId, serialNo, role, amountId, taskInfo);
        MethodBeat.o(42253);
    }

    private void dispatchExtended(ExtendedTimeResult result) {
        MethodBeat.i(42281);
        GxScheduleView gotView = getAttachedView();
        if (gotView != null && mainHandler != null) {
            mainHandler.post(() -> notifyExtended(gotView, result));
        }
        MethodBeat.o(42281);
    }

    private static void notifyExtended(GxScheduleView gotView, ExtendedTimeResult result) {
        MethodBeat.i(42282);
        // Success and failure are not separated here; the view inspects the model itself.
        gotView.onResult(result);
        MethodBeat.o(42282);
    }

    @Override
    public void editTags(String gid, String cid, String eid, List<String> tag) {
        MethodBeat.i(42254);
        EditTagsRequest eventTagChoiceRequest = new EditTagsRequest(getContext(), gid);
        eventTagChoiceRequest.setDownloadListener(result -> dispatchLabelChoice(result));
        eventTagChoiceRequest.editTags(cid, eid, tag);
        MethodBeat.o(42254);
    }

    private void dispatchLabelChoice(CalendarLabelModel result) {
        MethodBeat.i(42279);
        LabelChoiceView labelChoiceView = getAttachedView();
        if (labelChoiceView != null && mainHandler != null) {
            mainHandler.post(() -> notifyLabelChoice(result, labelChoiceView));
        }
        MethodBeat.o(42279);
    }

    private static void notifyLabelChoice(CalendarLabelModel result, LabelChoiceView labelChoiceView) {
        MethodBeat.i(42280);
        if (result.isSuccess()) {
            labelChoiceView.onSuccess(result);
        } else {
            labelChoiceView.onFailure(result);
        }
        MethodBeat.o(42280);
    }

    @Override
    public void updateTags(String gid, EventEditRequest tagEdit) {
        MethodBeat.i(42255);
        EditTagsRequest eventTagChoiceRequest = new EditTagsRequest(getContext(), gid, tagEdit);
        eventTagChoiceRequest.setDownloadListener(result -> dispatchLabelUpdate(result));
        // Updates report through onUpdateSuccess and onUpdateFailure, so one LabelChoiceView can
        // tell them apart from the results of editTags.
        eventTagChoiceRequest.submit();
        MethodBeat.o(42255);
    }

    private void dispatchLabelUpdate(CalendarLabelModel result) {
        MethodBeat.i(42277);
        LabelChoiceView labelChoiceView = getAttachedView();
        if (labelChoiceView != null && mainHandler != null) {
            mainHandler.post(() -> notifyLabelUpdate(result, labelChoiceView));

        }
        MethodBeat.o(42277);
    }

    private static void notifyLabelUpdate(CalendarLabelModel result, LabelChoiceView labelChoiceView) {
        MethodBeat.i(42278);
        if (result.isSuccess()) {
            labelChoiceView.onUpdateSuccess(result);
        } else {
            labelChoiceView.onUpdateFailure(result);
        }
        MethodBeat.o(42278);
    }

    @Override
    public void loadMeetingCalendar(String gid, long begin, long end) {
        MethodBeat.i(42256);
        AppEventsRequest gzScheduleRequest = new AppEventsRequest(getContext(), gid);
        gzScheduleRequest.setDownloadListener(result -> dispatchMeeting(result));
        gzScheduleRequest.fetchEvents(begin, end);
        MethodBeat.o(42256);
    }

    private void dispatchMeeting(MeetingCalendar result) {
        MethodBeat.i(42275);
        PeriodView meetingResultView = getAttachedView();
        if (meetingResultView != null && mainHandler != null) {
            mainHandler.post(() -> notifyMeeting(result, meetingResultView));
        }
        MethodBeat.o(42275);
    }

    private static void notifyMeeting(MeetingCalendar result, PeriodView meetingResultView) {
        MethodBeat.i(42276);
        if (result.isSuccess()) {
            meetingResultView.onCalendarLoaded(result);
        } else {
            meetingResultView.onCalendarUpdated(result);
        }
        MethodBeat.o(42276);
    }

    @Override
    public void loadWeather(String gid, String cid, String aid, String address, boolean label) {
        MethodBeat.i(42257);
        AreaRequest weatherAreaRequest = new AreaRequest(getContext(), gid);
        weatherAreaRequest.setDownloadListener(result -> dispatchWeather(result));
        weatherAreaRequest.addAreaParams(cid, aid, address, label);
        MethodBeat.o(42257);
    }

    private void dispatchWeather(WeatherListModel result) {
        MethodBeat.i(42273);
        RemindView remindView = getAttachedView();
        if (remindView != null && mainHandler != null) {
            mainHandler.post(() -> notifyWeather(result, remindView));
        }
        MethodBeat.o(42273);
    }

    private static void notifyWeather(WeatherListModel result, RemindView remindView) {
        MethodBeat.i(42274);
        if (result.isSuccess()) {
            remindView.setCalendarInfo(result);
        } else {
            remindView.onCalendarInfoLoaded(result);
        }
        MethodBeat.o(42274);
    }

    @Override
    public void loadContactDetail(String gid) {
        MethodBeat.i(42258);
        MemberSnapshotRequest contactViewRequest = new MemberSnapshotRequest(getContext());
        contactViewRequest.setDownloadListener(result -> dispatchContact(result));
        // The request is sent only through this call, which takes gid; the request is built with
        // only a context.
        contactViewRequest.toTestDomain(gid);
        MethodBeat.o(42258);
    }

    private void dispatchContact(ContactDetailModel result) {
        MethodBeat.i(42271);
        ColorPickView contactView = getAttachedView();
        // Returns early when no view is attached, which is equivalent to the combined check used
        // elsewhere.
        if (contactView == null) {
            MethodBeat.o(42271);
            return;
        }
        if (mainHandler != null) {
            mainHandler.post(() -> notifyContact(result, contactView));
        }
        MethodBeat.o(42271);
    }

    private static void notifyContact(ContactDetailModel result, ColorPickView contactView) {
        MethodBeat.i(42272);
        if (result.isSuccess()) {
            contactView.onContactDetail(result);
        } else {
            contactView.onContactUpdated(result);
        }
        MethodBeat.o(42272);
    }

    @Override
    public void checkViewPermission(String targetId, FinishCallback<ApiResponse> response) {
        MethodBeat.i(42259);
        RequestParams requestParams = new RequestParams();
        // The target id is sent as the user_id query parameter of a GET request.
        requestParams.put("user_id", targetId);
        PushToUserRequest pushToUserRequest = new PushToUserRequest(requestParams, getContext());
        // The caller's callback is attached directly. It is not tied to the attached view and is
        // not moved onto the main thread, so it fires even after detachView, on the request's own
        // callback thread.
        pushToUserRequest.setDownloadListener(response);
        pushToUserRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(42259);
    }

    @Override
    public void loadMineCalendars(String gid, int offset, int page, boolean sort) {
        MethodBeat.i(42260);
        ScheduleListRequest2 gficScheduleRequest = new ScheduleListRequest2(getContext(), gid);
        gficScheduleRequest.setDownloadListener(result -> dispatchPageList(result));
        gficScheduleRequest.fetchList(offset, page, sort);
        MethodBeat.o(42260);
    }

    private void dispatchPageList(CalendarPage result) {
        MethodBeat.i(42269);
        TemplateView view = getAttachedView();
        if (view == null) {
            MethodBeat.o(42269);
            return;
        }
        if (mainHandler != null) {
            mainHandler.post(() -> notifyPageList(view, result));
        }
        MethodBeat.o(42269);
    }

    private static void notifyPageList(TemplateView view, CalendarPage result) {
        MethodBeat.i(42270);
        // One callback receives both outcomes; the view decides success itself.
        view.onPageLoaded(result);
        MethodBeat.o(42270);
    }

    @Override
    public void subscribeGroup(String gid, String owner, String subject, String model) {
        MethodBeat.i(42261);
        subscribe(model, gid, owner, subject, true);
        MethodBeat.o(42261);
    }

    @Override
    public void subscribePersonal(String gid, String owner, String subject, String model) {
        MethodBeat.i(42262);
        subscribe(model, gid, owner, subject, false);
        MethodBeat.o(42262);
    }

    /**
     * The group flag is captured in the listener so the view can tell a group subscription result
     * from a personal one. Both entry points share this one request path.
     */
    private void subscribe(String cid, String circle, String owner, String subject, boolean group) {
        MethodBeat.i(42263);
        SubscribeRequest calendarSubscribeRequest = new SubscribeRequest(getContext(), circle);
        calendarSubscribeRequest.addSourceParams(owner, cid, subject, group);
        calendarSubscribeRequest.setDownloadListener(result -> dispatchFolder(group, result));
        calendarSubscribeRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(42263);
    }

    private void dispatchFolder(boolean group, FolderModel result) {
        MethodBeat.i(42268);
        // Unlike the other dispatchers, this checks the view type first, so a view that is not a
        // SubscribeView simply gets no callback. It calls getAttachedView twice, so the view could
        // be collected between the check and the cast; the null check below covers that case.
        SubscribeView subscribeView = getAttachedView() instanceof SubscribeView ? getAttachedView() : null;
        if (subscribeView == null) {
            MethodBeat.o(42268);
            return;
        }
        // This callback is posted to mainHandler, so onSuccess and onFailure run on the UI
        // thread. A null mainHandler skips delivery after detachView.
        if (mainHandler != null) {
            mainHandler.post(() -> {
                // Success is decided by the state flag, not by isSuccess as in the other
                // callbacks.
                if (result.getState()) {
                    subscribeView.onSuccess(group, result);
                } else {
                    subscribeView.onFailure(group, result);
                }
            });
        }
        MethodBeat.o(42268);
    }

    /**
     * Falls back to the application context when no view is attached or the view has no context.
     * Requests and toasts can therefore still be built after detach, but they must not rely on an
     * Activity context.
     */
    private Context getContext() {
        MethodBeat.i(42264);
        BaseView view = getView();
        Context context = view != null ? view.getContext() : null;
        if (context == null) {
            context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        }
        MethodBeat.o(42264);
        return context;
    }

    /**
     * Returns null both before attachView is called and after the weakly held view has been
     * collected.
     */
    private BaseView getView() {
        MethodBeat.i(42265);
        BaseView baseView = viewRef == null ? null : viewRef.get();
        MethodBeat.o(42265);
        return baseView;
    }

    /**
     * True only while a view was attached and has not been collected.
     */
    private boolean isViewAttached() {
        MethodBeat.i(42266);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(42266);
        return attached;
    }

    /**
     * Casts the attached view to whatever view interface the caller's variable expects. The cast
     * is unchecked, so the view attached through attachView must implement every view interface
     * used by the calls it triggers. A view of the wrong type fails with a ClassCastException at
     * the use site, not here. Returns null once the view is detached or garbage-collected.
     */
    private <T extends BaseView> T getAttachedView() {
        MethodBeat.i(42267);
        if (!isViewAttached()) {
            MethodBeat.o(42267);
            return null;
        }
        T result = (T) getView();
        MethodBeat.o(42267);
        return result;
    }
}
