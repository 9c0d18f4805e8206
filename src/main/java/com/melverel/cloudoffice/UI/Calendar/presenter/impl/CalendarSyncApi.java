package com.melverel.cloudoffice.UI.Calendar.presenter.impl;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;
import com.melverel.cloudoffice.UI.Calendar.model.EventEditRequest;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.EventRequest;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;

import java.util.List;

/**
 * Contract for calendar schedule operations; a view is attached before requests and detached
 * afterwards, and results go to the attached BaseView.
 */
public interface CalendarSyncApi {
    void attachView(BaseView view);

    void loadTypes(String gid);

    void saveViewMode(String gid, int viewMode);

    void loadNoticeList(String gid, int position, int offset, int order);

    void loadNoticeList(String gid, int position, int offset, int order, String extra);

    /**
     * more selects whether this load appends to earlier results or replaces them.
     */
    void loadMineCalendars(String gid, int offset, int page, boolean more);

    void updateSettings(String gid, int firstDay, boolean multi, boolean holidays, boolean input, int count);

    void loadMeetingCalendar(String gid, long startTime, long endTime);

    void loadMemberStates(String gid, long startTime, long endTime, String userId);

    void loadMonthEvents(String gid, long startTime, long endTime, String userId, String calendarType, long tid);

    void loadEvents(String gid, long startTime, long endTime, String userId, String calendarType, boolean all);

    void loadEvents(String gid, long startTime, long endTime, String userId, String calendarType, boolean all, boolean meeting);

    void loadEventTodo(String gid, long time, String filter, String folder);

    void checkViewPermission(String userId, NetPresenter.FinishCallback<ApiResponse> finishCallback);

    void createEvent(String gid, EventFormBuilder formBuilder);

    void submitEvent(String gid, EventRequest eventRequest);

    void updateTags(String gid, EventEditRequest tagEdit);

    void deleteType(String gid, String typeId);

    /**
     * Search by keyword with paging by offset and limit, sorting, filtering by type, category and
     * status, and a time window from startTime to endTime.
     */
    void search(String gid, String keyword, int offset, int limit, String topics, boolean isQuery, int order, String userId, int calendarType, long startTime, long endTime);

    void deleteCalendar(String gid, String calendarId, int scope, String userId, long time);

    void moveType(String gid, String typeId, String nextId);

    void deleteRemark(String gid, String userId, String calendarId, long startTime);

    void saveRemark(String gid, String userId, String calendarId, long startTime, String remark);

    void postReply(String gid, String calendarId, String userId, long startTime, String content, String replyUid, String address);

    void postReply(String gid, String calendarId, String userId, long startTime, String content, String replyUid, String address, String imgPath, OfficeLocation location, MsgVoice voice);

    void loadCalendarFolders(String gid, String cid, String key, String eid);

    void loadCycleEvent(String gid, String fid, String startTime, String date, long requestId);

    void changeUnion(String gid, String cid, String tid, String receiptId, String serialNo);

    void submitGxSchedule(String gid, String cid, String tid, String receiptId, String serialNo, int role, long amountId);

    void submitGxSchedule(String gid, String cid, String tid, String receiptId, String serialNo, int role, long amountId, TaskInfo taskInfo);

    void submitTrip(String gid, String cid, String submitId, String detailId, String dateRange, String note);

    void loadWeather(String gid, String cid, String aid, String address, boolean label);

    void editTags(String gid, String cid, String eid, List<String> tags);

    void updateCalendarInvite(String gid, String url, String title, boolean favorite);

    /**
     * Pairs with attachView; the same view is passed to detach it.
     */
    void detachView(BaseView view);

    void loadCalendarSettings(String gid);

    void addType(String gid, String name);

    void updateType(String gid, String typeId, String name);

    void getSetting(String gid, String cid, String taskId, String commentId);

    void loadContactDetail(String contactId);

    void ignoreEvent(String gid, String cid, String reason);

    void subscribeGroup(String gid, String owner, String subject, String model);

    void loadGySchedule(String gid, String eid, String tag);

    void subscribePersonal(String gid, String owner, String subject, String model);

}
