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

    void loadDetail(String date);

    void loadPage(String query, int limit);

    void loadRange(String query, int limit, int finishType, int offset);

    void loadRangeByKeyword(String query, int limit, int finishType, int offset, String action);

    /**
     * more selects whether this load appends to earlier results or replaces them.
     */
    void loadRangeWithFlag(String query, int limit, int finishType, boolean more);

    void updateSettings(String query, int page, boolean sortOrder, boolean isDone, boolean isChecked, int reminderTime);

    void saveTimeRange(String userId, long startTime, long endTime);

    void saveTimeRangeWithText(String userId, long startTime, long endTime, String message);

    void saveEvent(String userId, long startTime, long endTime, String message, String reminderType, long reminderOffset);

    void saveEvent(String userId, long startTime, long endTime, String message, String reminderType, boolean isDone);

    void saveEvent(String userId, long startTime, long endTime, String message, String reminderType, boolean isDone, boolean hainSchedule);

    void saveReminder(String eventId, long reminderTime, String reminderType, String queryParam);

    void fetchEvents(String calendarId, NetPresenter.FinishCallback<ApiResponse> finishCallback);

    void uploadForm(String type, EventFormBuilder formBuilder);

    void updateEvent(String type, EventRequest editRequest);

    void editEvent(String type, EventEditRequest form);

    void searchByName(String sessionId, String scheduleId);

    /**
     * Search by keyword with paging by offset and limit, sorting, filtering by type, category and
     * status, and a time window from startTime to endTime.
     */
    void searchEvents(String sessionId, String keyword, int offset, int limit, String sortField, boolean isDescending, int filterType, String categoryId, int status, long startTime, long endTime);

    void queryByTime(String sessionId, String queryType, int limit, String presenterType, long startTime);

    void create(String userId, String password, String deviceId);

    void createEvent(String userId, String eventId, String ids, long time);

    void createEvent(String userId, String eventId, String ids, long time, String listName);

    void createEvent(String userId, String eventId, String ids, long time, String startDate, String endDate, String guestCount);

    void createEvent(String userId, String eventId, String ids, long time, String startDate, String endDate, String guestCount, String repeatInfo, OfficeLocation newValue, MsgVoice oldValue);

    void createRecord(String userId, String password, String confirmPassword, String phone);

    void createRecord(String userId, String password, String confirmPassword, String phone, long timestamp);

    void createRecord(String userId, String password, String confirmPassword, String phone, String phoneNumber);

    void createRecord(String userId, String password, String confirmPassword, String phone, String phoneNumber, int type, long time);

    void createRecord(String userId, String password, String confirmPassword, String phone, String phoneNumber, int type, long time, TaskInfo taskInfo);

    void createRecord(String userId, String password, String confirmPassword, String phone, String phoneNumber, String bizId);

    void createRecord(String userId, String password, String confirmPassword, String phone, boolean isLogin);

    void createRecord(String userId, String password, String confirmPassword, List<String> codeList);

    void createRecord(String userId, String password, String confirmPassword, boolean isSecure);

    /**
     * Pairs with attachView; the same view is passed to detach it.
     */
    void detachView(BaseView view);

    void deleteEvent(String id);

    void deleteEvent(String eventId, String scheduleId);

    void deleteEvent(String eventId, String scheduleId, String listId);

    void deleteEvent(String eventId, String scheduleId, String listId, String calendarId);

    void cancel(String eventId);

    void cancelEvent(String eventId, String scheduleId, String token);

    void cancelEvent(String eventId, String scheduleId, String token, String reason);

    void syncEvent(String eventId, String scheduleId, String token);

    void syncEvent(String eventId, String scheduleId, String token, String form);

}
