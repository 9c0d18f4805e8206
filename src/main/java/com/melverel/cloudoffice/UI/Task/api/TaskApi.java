package com.melverel.cloudoffice.UI.Task.api;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarAttachmentLoader;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarSearchTask;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarTaskLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.TaskResultRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Note.request.NoteAttachListRequest;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.TagListResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.presenter.ReplyView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskEditView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.request.ActivityFinishLoader;
import com.melverel.cloudoffice.UI.Task.request.ActivityPostLoader;
import com.melverel.cloudoffice.UI.Task.request.AdvancedSearchRequest;
import com.melverel.cloudoffice.UI.Task.request.ApplyApproveLoader;
import com.melverel.cloudoffice.UI.Task.request.ApplyEditLoader;
import com.melverel.cloudoffice.UI.Task.request.ApplyPostLoader;
import com.melverel.cloudoffice.UI.Task.request.AttachmentFetchRequest;
import com.melverel.cloudoffice.UI.Task.request.BaseTaskRequest;
import com.melverel.cloudoffice.UI.Task.request.ChangeSupportLoader;
import com.melverel.cloudoffice.UI.Task.request.CombineSaveRequest;
import com.melverel.cloudoffice.UI.Task.request.DeleteRequest;
import com.melverel.cloudoffice.UI.Task.request.EditParentRequest;
import com.melverel.cloudoffice.UI.Task.request.EditTagsRequest;
import com.melverel.cloudoffice.UI.Task.request.FavDeleteRequest;
import com.melverel.cloudoffice.UI.Task.request.FileAddLoader;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;
import com.melverel.cloudoffice.UI.Task.request.MultiCountRequest;
import com.melverel.cloudoffice.UI.Task.request.NoticeListRequest;
import com.melverel.cloudoffice.UI.Task.request.ProjectListRequest;
import com.melverel.cloudoffice.UI.Task.request.ReplyListRequest;
import com.melverel.cloudoffice.UI.Task.request.ReportAddAltRequest;
import com.melverel.cloudoffice.UI.Task.request.ReportEditRequest;
import com.melverel.cloudoffice.UI.Task.request.ReportPostRequest;
import com.melverel.cloudoffice.UI.Task.request.ReportSubmitRequest;
import com.melverel.cloudoffice.UI.Task.request.ScheduleListRequest;
import com.melverel.cloudoffice.UI.Task.request.ScheduleCountRequest;
import com.melverel.cloudoffice.UI.Task.request.ScheduleTypeRequest;
import com.melverel.cloudoffice.UI.Task.request.SearchRequest;
import com.melverel.cloudoffice.UI.Task.request.SendMessageRequest;
import com.melverel.cloudoffice.UI.Task.request.SetActivityActionsRequest;
import com.melverel.cloudoffice.UI.Task.request.SetApplyFollowsRequest;
import com.melverel.cloudoffice.UI.Task.request.SetTaskActionsRequest;
import com.melverel.cloudoffice.UI.Task.request.SimpleResultRequest;
import com.melverel.cloudoffice.UI.Task.request.SnapshotScheduleRequest;
import com.melverel.cloudoffice.UI.Task.request.StateResultRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskActionRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskCallbackRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskCommentRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskAddAltRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskDetailLoader;
import com.melverel.cloudoffice.UI.Task.request.TaskEditRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskItemRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskListRequest2;
import com.melverel.cloudoffice.UI.Task.request.TaskLogListRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskLogRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskMemberRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskPostRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskPraiseLoader;
import com.melverel.cloudoffice.UI.Task.request.TaskFinishRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskRequest;
import com.melverel.cloudoffice.UI.Task.request.TaskSupportLoader;
import com.melverel.cloudoffice.UI.Task.request.TransferRequest;
import com.melverel.cloudoffice.UI.Task.request.TypeTitleRequest;
import com.melverel.cloudoffice.UI.Task.request.TypedTaskRequest;
import com.melverel.cloudoffice.UI.Task.request.VoteCreateRequest;
import com.melverel.cloudoffice.UI.Task.request.VotePostRequest;
import com.melverel.cloudoffice.UI.Task.request.VoteFinishRequest;
import com.melverel.cloudoffice.UI.Task.request.VoteSetActionsRequest;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 任务api封装
 */
public class TaskApi {
    private Context context;
    private TaskEventAdapter callback;
    private TaskListAdapter adapter;

    public TaskApi(Context c, TaskEventAdapter eventAdapter) {
        context = c;
        callback = eventAdapter;
    }

    public TaskApi(Context c) {
        context = c;
    }

    public TaskApi(Context c, TaskEventAdapter eventAdapter, TaskListAdapter taskAdapter) {
        context = c;
        callback = eventAdapter;
        adapter = taskAdapter;
    }

    /**
     * @param taskAdapter 设置list绑定的adapter
     */
    public void setAdapter(TaskListAdapter taskAdapter) {
        adapter = taskAdapter;
    }

    /**
     * The context passed in is used here, not the stored one.
     */
    public void loadGroupTasks(Context context, String gid) {
        MethodBeat.i(81302);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        MultiCountRequest multiCountRequest = new MultiCountRequest(params, context, callback);
        multiCountRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81302);

    }

    /**
     * tGid and the at flag are optional. unread and the type are always sent.
     */
    public void loadTaskListByStatus(String gid, int start, String tGid, int unread, int stats, boolean at) {
        MethodBeat.i(81303);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("start", String.valueOf(start));
        // The page size is fixed at 25. Paging is driven only by start.
        params.putInt("limit", 25);
        if (!TextUtils.isEmpty(tGid)) {
            params.put("t_gid", tGid);
        }
        params.putInt("unread", unread);
        params.putInt("sch_type", stats);

        if (at) {
            params.putInt("at", 1);
        }

        NoticeListRequest request = new NoticeListRequest(params, context, callback);
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(81303);

    }

    /**
     * 文件添加到任务（项目）
     */
    public void uploadAttachments(TaskPostView.PostData postData) {
        MethodBeat.i(81304);
        // No request is made for a null or empty file list.
        if (postData.files115 == null || postData.files115.isEmpty()) {
            MethodBeat.o(81304);
            return;
        }
        StringBuffer fids = new StringBuffer("");
        RequestParams params = new RequestParams();
        for (FileModel2 fileModel2 : postData.files115) {
            fids.append(fileModel2.getFileId()).append(",");
        }
        // The list is non-empty here, so the loop always leaves a trailing comma to trim. For
        // example, ids 11 and 12 give "11,12," and then "11,12".
        if (fids.length() > 0) {
            fids.delete(fids.length() - 1, fids.length());
        }
        params.put("file_ids", fids.toString());
        params.put("gid", postData.gid);
        FileAddLoader loader = new FileAddLoader(params, context, callback);
        loader.executeRequest(HttpMethod.Post);
        MethodBeat.o(81304);

    }

    public void loadFilteredTasks(String gid, int start, String projectIds, int role, boolean isSyncNetWork, int state, String targetGid, boolean silence, int... types) {
        MethodBeat.i(81305);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        // Negative start offsets are clamped to 0.
        params.put("start", String.valueOf(start < 0 ? 0 : start));
        // project_id is always sent, as "" when no projects are selected.
        params.put("project_id", TextUtils.isEmpty(projectIds) ? "" : projectIds);
        if (role > 0) {
            params.put("role", String.valueOf(role));
        }
        if (!TextUtils.isEmpty(targetGid)) {
            params.put("target_gid", targetGid);
        }
        // The types are joined with commas, e.g. {1, 3} becomes "1,3". An empty array still sends
        // an empty "type", while null omits the key.
        if (types != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < types.length; i++) {
                builder.append(types[i]);
                if (i != types.length - 1) {
                    builder.append(",");
                }
            }
            params.put("type", builder.toString());
        }
        if (state > 0) {
            params.putInt("state", state);
        }

        ScheduleListRequest scheduleListRequest = new ScheduleListRequest(params, context, callback, adapter, isSyncNetWork, silence);
        scheduleListRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81305);

    }

    public void loadTasksByFilter(String gid, int start, TaskFilterModel filterModel, boolean isSyncNetWork, boolean silence) {
        MethodBeat.i(81306);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("start", String.valueOf(start < 0 ? 0 : start));
        String projectIds = filterModel.projectIds;
        params.put("project_id", TextUtils.isEmpty(projectIds) ? "" : projectIds);

        int role = filterModel.mRoleFilter;
        if (role > 0) {
            params.put("role", String.valueOf(role));
        }

        String targetGid = filterModel.targetGid;
        if (!TextUtils.isEmpty(targetGid)) {
            params.put("target_gid", targetGid);
        }

        // The same joining rule applies as for the varargs version: null omits "type" and an empty
        // array sends "".
        int[] types = filterModel.mTypeFilters;
        if (types != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < types.length; i++) {
                builder.append(types[i]);
                if (i != types.length - 1) {
                    builder.append(",");
                }
            }
            params.put("type", builder.toString());
        }

        int state = filterModel.mState;
        if (state > 0) {
            params.putInt("state", state);
        }

        // role 2 also sends a zero sort type
        if (role == 2) {
            if (filterModel.sortType >= 0)
                params.putInt("sort_type", filterModel.sortType);
        } else {
            if (filterModel.sortType > 0)
                params.putInt("sort_type", filterModel.sortType);
        }

        ScheduleListRequest scheduleListRequest = new ScheduleListRequest(params, context, callback, adapter, isSyncNetWork, silence);

        scheduleListRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81306);

    }

    public void loadRoleTasks(int limit) {
        MethodBeat.i(81307);
        RequestParams params = new RequestParams();
        // Role 13 is always requested from offset 0. A non-positive limit leaves the server
        // default in place.
        params.putInt("role", 13);
        params.put("start", "0");
        if (limit > 0) {
            params.putInt("limit", limit);
        }

        ScheduleListRequest scheduleListRequest = new ScheduleListRequest(params, context);
        // This call runs silently and has no callback or adapter attached.
        scheduleListRequest.setSilent(true);
        scheduleListRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81307);

    }

    public void loadRoleTasksLimited(int start, int limit) {
        MethodBeat.i(81308);
        RequestParams params = new RequestParams();
        params.putInt("role", 13);
        params.put("start", String.valueOf(start < 0 ? 0 : start));
        if (limit > 0) {
            params.putInt("limit", limit);
        }

        ScheduleListRequest scheduleListRequest = new ScheduleListRequest(params, context, callback, adapter, false, false);
        scheduleListRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81308);

    }

    /**
     * 任务快照历史
     */
    public void loadSnapshotSchedules(String gid, String schId, int schType, boolean isRecycle, String snapId) {
        MethodBeat.i(81309);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("sch_id", schId);
        params.put("sch_type", String.valueOf(schType));
        // recycle is sent as 1 or 0, and snap_id only when it is non-empty.
        params.putInt("recycle", isRecycle ? 1 : 0);
        if (!TextUtils.isEmpty(snapId)) {
            params.put("snap_id", snapId);
        }

        SnapshotScheduleRequest snapshotScheduleRequest = new SnapshotScheduleRequest(params, context, callback);
        snapshotScheduleRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81309);

    }

    /**
     * 获取任务
     */
    public void loadSchedules(String gid) {
        MethodBeat.i(81310);
        RequestParams params = new RequestParams();
        params.put("gid", gid);

        ScheduleCountRequest scheduleRequest = new ScheduleCountRequest(params, context, callback);
        scheduleRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81310);

    }

    public void loadTaskHistory(String gid, String schId, int schType, String pid, int start, int count, int loadmore, boolean reverse) {
        MethodBeat.i(81311);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        // Types 2 and 4 share report_id. An unlisted type sends only sch_type with no id key.
        switch (schType) {
            case 1:
                params.put("task_id", schId);
                break;
            case 2:
            case 4:
                params.put("report_id", schId);
                break;
            case 3:
                params.put("apply_id", schId);
                break;
        }
        params.put("sch_type", String.valueOf(schType));
        // A negative start or loadmore omits the matching paging key. page_size is always sent.
        if (start >= 0) {
            params.put("start", String.valueOf(start));
        }
        params.put("page_size", String.valueOf(count));
        if (loadmore >= 0) {
            params.put("page_no", String.valueOf(loadmore));
        }
        // The flag is inverted on the wire: reverse=true sends "0" and reverse=false sends "1".
        // Keep this mapping if the parameter type changes.
        if (reverse) {
            params.put("reverse", "0");
        } else {
            params.put("reverse", "1");
        }

        ReplyListRequest replyListRequest = new ReplyListRequest(params, context, callback);

        replyListRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(81311);

    }

    public void submitReply(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(81312);
        RequestParams params = new RequestParams();

        params.put("gid", replyArgs.tid);
        if (!TextUtils.isEmpty(replyArgs.content)) {
            params.put("content", replyArgs.content);
        }
        params.put("sha1", replyArgs.sha1Builder.toString());
        if (!TextUtils.isEmpty(replyArgs.pid)) {
            params.put("pid", replyArgs.pid);
        }

        if (!TextUtils.isEmpty(replyArgs.replyPid)) {
            params.put("reply_pid", replyArgs.replyPid);
        }

        if (!TextUtils.isEmpty(replyArgs.memberNamesBuilder)) {
            params.put("pickcodes", replyArgs.memberNamesBuilder.toString());
        }

        if (replyArgs.location != null) {
            params.put("location", replyArgs.location.name);
            params.put("address", replyArgs.location.address);
            params.put("longitude", replyArgs.location.longitude);
            params.put("latitude", replyArgs.location.latitude);
        }

        // Voices go under a bare "voice[i]" prefix here, not "reply[voice]".
        attachReplyVoicesList(replyArgs, params);

        TaskCallbackRequest taskCallbackRequest = null;

        // Type 4 posts through the report loader like type 2. Any other type builds no request, so
        // nothing is posted.
        switch (replyArgs.schType) {
            case 1:
                params.put("task_id", replyArgs.schId);
                taskCallbackRequest = new TaskPostRequest(params, context, callback);
                break;
            case 2:
            case 4:
                params.put("report_id", replyArgs.schId);
                taskCallbackRequest = new ReportPostRequest(params, context, callback);
                break;
            case 3:
                params.put("apply_id", replyArgs.schId);
                taskCallbackRequest = new ApplyPostLoader(params, context, callback);
                break;
            case 5:
                params.put("act_id", replyArgs.schId);
                taskCallbackRequest = new ActivityPostLoader(params, context, callback);
                break;
            case 6:
                params.put("vote_id", replyArgs.schId);
                taskCallbackRequest = new VotePostRequest(params, context, callback);
        }
        if (taskCallbackRequest != null) {
            taskCallbackRequest.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81312);

    }

    /**
     * The detail request is built and sent each time the returned Observable is subscribed. The
     * result arrives only through onText of the adapter below.
     */
    public static Observable<TaskPost> observeTaskDetail(final Context context, final TaskInfo taskInfo) {
        MethodBeat.i(81313);
        Observable<TaskPost> observable = Observable.create(subscriber -> requestTaskDetail(taskInfo, context, subscriber));
        MethodBeat.o(81313);
        return observable;
    }

    private static void requestTaskDetail(final TaskInfo taskInfo, Context context, final Subscriber subscriber) {
        MethodBeat.i(81392);
        RequestParams params = new RequestParams();
        // The task's taskId is sent as "gid"; folderId becomes the type-specific id below.
        params.put("gid", taskInfo.taskId);
        params.putInt("html", 1);

        try {
            // A malformed extraJson is only logged and the request still goes out without those
            // keys. The keys set after this loop (sha1, pid, pickcodes, location, voices) replace
            // same-named extraJson keys.
            JSONObject jsonObject = new JSONObject(taskInfo.extraJson);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                params.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

        params.put("sha1", taskInfo.outputText.toString());
        if (!TextUtils.isEmpty(taskInfo.sourceId)) {
            params.put("pid", taskInfo.sourceId);
        }

        String ids = taskInfo.getJoinedIds();
        if (!TextUtils.isEmpty(ids)) {
            params.put("pickcodes", ids);
        }
        if (taskInfo.location != null) {
            params.put("location", taskInfo.location.name);
            params.put("address", taskInfo.location.address);
            params.put("longitude", taskInfo.location.longitude);
            params.put("latitude", taskInfo.location.latitude);
        }

        attachTaskVoices(taskInfo, params);
        TaskEventAdapter adapter = new TaskEventAdapter() {
            @Override
            public void onText(TaskPost taskPost) {
                MethodBeat.i(81281);
                subscriber.onNext(taskPost);
                subscriber.onCompleted();
                MethodBeat.o(81281);
            }
        };

        TaskCallbackRequest taskCallbackRequest = null;

        // Type 4 reuses the report id key. Any unlisted source type sends nothing and the
        // subscriber is never reached.
        switch (taskInfo.sourceType) {
            case 1:
                params.put("task_id", taskInfo.folderId);
                taskCallbackRequest = new TaskPostRequest(params, context, adapter);
                break;
            case 2:
            case 4:
                params.put("report_id", taskInfo.folderId);
                taskCallbackRequest = new ReportPostRequest(params, context, adapter);
                break;
            case 3:
                params.put("apply_id", taskInfo.folderId);
                taskCallbackRequest = new ApplyPostLoader(params, context, adapter);
                break;
            case 5:
                params.put("act_id", taskInfo.folderId);
                taskCallbackRequest = new ActivityPostLoader(params, context, adapter);
                break;
            case 6:
                params.put("vote_id", taskInfo.folderId);
                taskCallbackRequest = new VotePostRequest(params, context, adapter);
                break;
        }
        if (taskCallbackRequest != null) {
            taskCallbackRequest.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81392);
    }

    /**
     * The apply result arrives only through onTask of the adapter built in requestApplyDetail.
     */
    public static Observable<TaskResult> observeApplyDetail(final Context context, final TaskInfo taskInfo) {
        MethodBeat.i(81314);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestApplyDetail(taskInfo, context, subscriber));
        MethodBeat.o(81314);
        return observable;
    }

    private static void requestApplyDetail(final TaskInfo taskInfo, Context context, final Subscriber subscriber) {
        MethodBeat.i(81391);
        RequestParams params = new RequestParams();
        params.put("gid", taskInfo.taskId);
        params.put("apply_id", taskInfo.folderId);
        params.putInt("html", 1);

        try {
            JSONObject jsonObject = new JSONObject(taskInfo.extraJson);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = jsonObject.optString(key);
                params.put(key, value);
                if ("status".equals(key)) {
                    // A "status" key in extraJson is also copied back into taskInfo.status. A
                    // non-numeric value becomes 0.
                    taskInfo.status = IntParser.parseIntOrDefault(value, 0);
                }
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

        params.put("sha1", taskInfo.outputText.toString());

        if (!TextUtils.isEmpty(taskInfo.sourceId)) {
            params.put("pid", taskInfo.sourceId);
        }

        String ids = taskInfo.getJoinedIds();
        if (!TextUtils.isEmpty(ids)) {
            // Unlike the task variant, the attachments and location for an apply are nested under
            // "reply[...]".
            params.put("reply[pickcodes]", ids);
        }
        if (taskInfo.location != null) {
            params.put("reply[location]", taskInfo.location.name);
            params.put("reply[address]", taskInfo.location.address);
            params.put("reply[longitude]", taskInfo.location.longitude);
            params.put("reply[latitude]", taskInfo.location.latitude);
        }

        attachTaskReplyVoices(taskInfo, params);
        TaskEventAdapter adapter = new TaskEventAdapter() {
            @Override
            public void onTask(TaskResult result) {
                MethodBeat.i(81296);
                subscriber.onNext(result);
                subscriber.onCompleted();
                MethodBeat.o(81296);
            }
        };

        // An object, not a string, is stored under "reply_random", seeded from the current time in
        // milliseconds.
        params.putObject("reply_random", new Random(System.currentTimeMillis()));
        ApplyApproveLoader applyApproveLoader = new ApplyApproveLoader(params, context, adapter);
        applyApproveLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(81391);
    }

    public static Observable<TaskResult> observeFormDetail(final Context context, final TaskInfo taskInfo) {
        MethodBeat.i(81315);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestFormDetail(taskInfo, context, subscriber));
        MethodBeat.o(81315);
        return observable;
    }

    private static void requestFormDetail(final TaskInfo taskInfo, Context context, final Subscriber subscriber) {
        MethodBeat.i(81390);
        RequestParams params = new RequestParams();
        params.put("gid", taskInfo.taskId);
        // For forms, html and sha1 are nested under "form[...]", while the attachments sit under
        // "reply[...]".
        params.putInt("form[html]", 1);

        try {
            JSONObject jsonObject = new JSONObject(taskInfo.extraJson);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                params.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

        params.put("form[sha1]", taskInfo.outputText.toString());

        if (!TextUtils.isEmpty(taskInfo.sourceId)) {
            params.put("pid", taskInfo.sourceId);
        }

        String ids = taskInfo.getJoinedIds();
        if (!TextUtils.isEmpty(ids)) {
            params.put("reply[pickcodes]", ids);
        }
        if (taskInfo.location != null) {
            params.put("reply[location]", taskInfo.location.name);
            params.put("reply[address]", taskInfo.location.address);
            params.put("reply[longitude]", taskInfo.location.longitude);
            params.put("reply[latitude]", taskInfo.location.latitude);
        }

        attachTaskReplyVoices(taskInfo, params);

        // Either the onStart or the onPause callback finishes the stream, whichever the request
        // reports.
        TaskEventAdapter adapter = new TaskEventAdapter() {
            @Override
            public void onStart(TaskResult startWrapper) {
                MethodBeat.i(81277);
                subscriber.onNext(startWrapper);
                subscriber.onCompleted();
                MethodBeat.o(81277);
            }

            @Override
            public void onPause(TaskResult startWrapper) {
                MethodBeat.i(81278);
                subscriber.onNext(startWrapper);
                subscriber.onCompleted();
                MethodBeat.o(81278);
            }
        };
        BaseTaskRequest request;
        // Any source type outside 2 to 6, including 1, falls to the task id and an edit request.
        // Only type 3 uses the member request.
        switch (taskInfo.sourceType) {
            case 2:
            case 4:
                params.put("report_id", taskInfo.folderId);
                request = new TaskEditRequest(params, context, adapter);
                break;
            case 3:
                params.put("apply_id", taskInfo.folderId);
                request = new TaskMemberRequest(params, context, adapter);
                break;
            case 5:
                params.put("act_id", taskInfo.folderId);
                request = new TaskEditRequest(params, context, adapter);
                break;
            case 6:
                params.put("vote_id", taskInfo.folderId);
                request = new TaskEditRequest(params, context, adapter);
                break;
            default:
                params.put("task_id", taskInfo.folderId);
                request = new TaskEditRequest(params, context, adapter);
        }
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81390);
    }

    public static Observable<TaskResult> observeActionDetail(final Context context, final TaskInfo taskInfo) {
        MethodBeat.i(81316);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestActionDetail(taskInfo, context, subscriber));
        MethodBeat.o(81316);
        return observable;
    }

    private static void requestActionDetail(final TaskInfo taskInfo, Context context, final Subscriber subscriber) {
        MethodBeat.i(81389);
        RequestParams params = new RequestParams();
        params.put("gid", taskInfo.taskId);
        params.putInt("html", 1);

        try {
            JSONObject jsonObject = new JSONObject(taskInfo.extraJson);
            final Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                final String key = keyIterator.next();
                params.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

        // This must run after the extraJson loop. "remark" is copied from the "form[remark]" key
        // that only extraJson can supply; if extraJson lacks it, whatever params.get returns for a
        // missing key is sent.
        params.put("remark", (String) params.get("form[remark]"));
        params.put("sha1", taskInfo.outputText.toString());
        if (!TextUtils.isEmpty(taskInfo.sourceId)) {
            params.put("pid", taskInfo.sourceId);
        }

        String ids = taskInfo.getJoinedIds();
        if (!TextUtils.isEmpty(ids)) {
            params.put("reply[pickcodes]", ids);
        }
        if (taskInfo.location != null) {
            params.put("reply[location]", taskInfo.location.name);
            params.put("reply[address]", taskInfo.location.address);
            params.put("reply[longitude]", taskInfo.location.longitude);
            params.put("reply[latitude]", taskInfo.location.latitude);
        }

        attachTaskReplyVoices(taskInfo, params);
        TaskEventAdapter adapter = new TaskEventAdapter() {
            @Override
            public void onSkip(TaskResult skipWrapper) {
                MethodBeat.i(81292);
                subscriber.onNext(skipWrapper);
                subscriber.onCompleted();
                MethodBeat.o(81292);
            }

            @Override
            public void onTask(TaskResult taskWrapper) {
                MethodBeat.i(81293);
                subscriber.onNext(taskWrapper);
                subscriber.onCompleted();
                MethodBeat.o(81293);
            }

        };
        // Source types 2 and 4 have no case here. For them no request is sent and the subscriber
        // receives nothing.
        BaseTaskRequest request = null;
        switch (taskInfo.sourceType) {
            case 1:
                params.put("task_id", taskInfo.folderId);
                request = new TaskFinishRequest(params, context, adapter);
                break;
            case 3:
                params.put("apply_id", taskInfo.folderId);
                // The status is forced to 4 after the extraJson keys are copied, so a "status" key
                // in extraJson is overwritten for type 3.
                params.putInt("status", 4);

                request = new ApplyApproveLoader(params, context, adapter);
                break;

            case 5:
                params.put("act_id", taskInfo.folderId);
                request = new ActivityFinishLoader(params, context, adapter);
                break;
            case 6:
                params.put("vote_id", taskInfo.folderId);
                request = new VoteFinishRequest(params, context, adapter);
                break;
        }
        if (request != null) {
            request.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81389);
    }

    public void submitTaskEdit(String gid, String taskId, String content, String projectId, String manageUid,
                               String remark, String actionUids, String actionCates, String followUids,
                               String followCates, String pickCodes, String plannedTime, String sha1) {
        MethodBeat.i(81317);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("task_id", taskId);
        if (!TextUtils.isEmpty(content)) {
            params.put("form[content]", content);
        }

        if (!TextUtils.isEmpty(projectId)) {
            params.put("form[project_id]", projectId);
        }

        if (!TextUtils.isEmpty(manageUid)) {
            params.put("form[manage_uid]", manageUid);
        }

        // remark, actionUids and actionCates are sent when they are empty but not null, so "" can
        // clear them. The other fields are skipped when empty.
        if (remark != null) {
            params.put("form[remark]", remark);
        }

        if (actionUids != null) {
            params.put("form[action_uids]", actionUids);
        }
        if (actionCates != null) {
            params.put("form[action_cates]", actionCates);
        }
        if (!TextUtils.isEmpty(followUids)) {
            params.put("form[follow_uids]", followUids);
        }
        if (!TextUtils.isEmpty(followCates)) {
            params.put("form[follow_cates]", followCates);
        }
        if (!TextUtils.isEmpty(pickCodes)) {
            params.put("form[pickcodes]", pickCodes);
        }
        if (!TextUtils.isEmpty(plannedTime)) {
            params.put("form[planned_time]", plannedTime);
        }

        if (!TextUtils.isEmpty(sha1)) {
            params.put("form[sha1]", sha1);
        }

        TaskEditRequest request = new TaskEditRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81317);
    }

    /**
     * 修改任务的相关人员
     */
    public void submitTaskActions(String gid, String taskId, String actionUids, String actionCates, String followUids,
                                  String followCates, String cross, String reason, String chatGroups, String sha1, TaskEditView.TaskDraft draft) {
        MethodBeat.i(81318);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("task_id", taskId);
        params.putInt("html", 1);
        if (!TextUtils.isEmpty(sha1)) {
            params.put("sha1", sha1);
        }
        if (actionUids != null) {
            params.put("form[action_uids]", actionUids);
        }
        if (actionCates != null) {
            params.put("form[action_cates]", actionCates);
        }
        if (!TextUtils.isEmpty(followUids)) {
            params.put("form[follow_uids]", followUids);
        }
        if (!TextUtils.isEmpty(followCates)) {
            params.put("form[follow_cates]", followCates);
        }
        if (!TextUtils.isEmpty(chatGroups)) {
            params.put("form[chat_groups]", chatGroups);
        }
        if (!TextUtils.isEmpty(cross)) {
            params.put("form[cross]", cross);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("remark", reason);
        }

        // draft.selectedIds must not be null; it is joined with commas, e.g. [a, b] becomes "a,b".
        if (!draft.selectedIds.isEmpty()) {
            params.put("reply[pickcodes]", TextUtils.join(",", draft.selectedIds));
        }
        if (draft.location != null) {
            params.put("reply[location]", draft.location.name);
            params.put("reply[address]", draft.location.address);
            params.put("reply[mid]", draft.location.mid);
            params.put("reply[latitude]", draft.location.latitude);
            params.put("reply[longitude]", draft.location.longitude);
        }

        // draft.priority and draft.status are reused here as the add_remark_actions and
        // add_remark_follows flags. They are sent only when positive.
        if (draft.priority > 0) {
            params.putInt("add_remark_actions", draft.priority);
        }
        if (draft.status > 0) {
            params.putInt("add_remark_follows", draft.status);
        }
        // Only a single voice at index 0 is attached. A file failure is logged and the request is
        // still sent without it.
        if (draft.message != null) {
            File f = new File(draft.message.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("reply[voice][0][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("reply[voice][0][duration]", draft.message.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        SetTaskActionsRequest request = new SetTaskActionsRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81318);
    }

    public void approveAction(String gid, String actId, String actionUids, String actionCates) {
        MethodBeat.i(81319);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("act_id", actId);

        if (actionUids != null) {
            params.put("form[action_uids]", actionUids);
        }
        if (actionCates != null) {
            params.put("form[action_cates]", actionCates);
        }

        SetActivityActionsRequest request = new SetActivityActionsRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81319);
    }

    public void updateVoteActions(String gid, String voteId, String actionUids, String actionCates) {
        MethodBeat.i(81320);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("vote_id", voteId);

        if (actionUids != null) {
            params.put("form[action_uids]", actionUids);
        }
        if (actionCates != null) {
            params.put("form[action_cates]", actionCates);
        }

        VoteSetActionsRequest request = new VoteSetActionsRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81320);
    }

    public void createTaskBasic(String gid, String taskId, String manageUid, String remark, String sha1) {
        MethodBeat.i(81321);
        // This reuses submitTaskEdit, filling only the manage uid, remark and sha1. Null arguments
        // leave the other form keys out.
        submitTaskEdit(gid, taskId, null, null, manageUid, remark, null, null, null, null, null, null, sha1);
        MethodBeat.o(81321);
    }

    public void updateTaskBasic(String gid, String taskId, String title, String priority) {
        MethodBeat.i(81322);
        // By position, priority is sent as form[remark] and title as form[planned_time].
        submitTaskEdit(gid, taskId, null, null, null, priority, null, null, null, null, null, title, null);
        MethodBeat.o(81322);
    }

    public void updateTaskFields(String gid, String taskId, String title, String priority, String sha1) {
        MethodBeat.i(81323);
        submitTaskEdit(gid, taskId, null, null, null, priority, null, null, null, null, null, title, sha1);
        MethodBeat.o(81323);
    }

    public void submitApplyWithReply(String gid, String applyId, String actionUids, String actionCates,
                                     String cross, String reason, String sha1, int reasonType, TaskEditView.TaskDraft draft) {
        MethodBeat.i(81324);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("apply_id", applyId);
        // reasonType is sent as the "html" value here, not as a fixed 1.
        params.putInt("html", reasonType);
        if (!TextUtils.isEmpty(reason)) {
            params.put("remark", reason);
        }
        if (!TextUtils.isEmpty(sha1)) {
            params.put("sha1", sha1);
        }
        if (actionUids != null) {
            params.put("form[action_uids]", actionUids);
        }
        if (actionCates != null) {
            params.put("form[action_cates]", actionCates);
        }
        if (!TextUtils.isEmpty(cross)) {
            params.put("form[cross]", cross);
        }

        if (!draft.selectedIds.isEmpty()) {
            params.put("reply[pickcodes]", TextUtils.join(",", draft.selectedIds));
        }
        if (draft.location != null) {
            params.put("reply[location]", draft.location.name);
            params.put("reply[address]", draft.location.address);
            params.put("reply[mid]", draft.location.mid);
            params.put("reply[latitude]", draft.location.latitude);
            params.put("reply[longitude]", draft.location.longitude);
        }

        if (draft.priority > 0) {
            params.putInt("add_remark_actions", draft.priority);
        }
        if (draft.status > 0) {
            params.putInt("add_remark_follows", draft.status);
        }
        if (draft.message != null) {
            File f = new File(draft.message.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("reply[voice][0][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("reply[voice][0][duration]", draft.message.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        SetApplyFollowsRequest request = new SetApplyFollowsRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81324);
    }

    public void updateReport(String gid, String reportId, String remark, int planTime, String projectId,
                             String actionUids, String actionCates, String followUids, String followCates, String pickCodes,
                             String start, String end, String cross, String reason) {
        MethodBeat.i(81325);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("report_id", reportId);

        if (!TextUtils.isEmpty(remark)) {
            params.put("form[content]", remark);
        }

        // report_type is sent only when planTime is positive.
        if (planTime > 0) {
            params.put("form[report_type]", String.valueOf(planTime));
        }

        if (!TextUtils.isEmpty(projectId)) {
            params.put("form[manage_uid]", projectId);
        }

        if (actionUids != null) {
            params.put("form[action_uids]", actionUids);
        }
        if (actionCates != null) {
            params.put("form[action_cates]", actionCates);
        }
        if (!TextUtils.isEmpty(followUids)) {
            params.put("form[follow_uids]", followUids);
        }
        if (!TextUtils.isEmpty(followCates)) {
            params.put("form[follow_cates]", followCates);
        }
        if (!TextUtils.isEmpty(pickCodes)) {
            params.put("form[pickcodes]", pickCodes);
        }

        if (!TextUtils.isEmpty(start)) {
            params.put("form[report_from]", start);
        }
        if (!TextUtils.isEmpty(end)) {
            params.put("form[report_to]", end);
        }
        if (!TextUtils.isEmpty(cross)) {
            params.put("form[cross]", cross);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("form[remark]", reason);
        }

        ReportEditRequest request = new ReportEditRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81325);
    }

    /**
     * 编辑报告
     */
    public void editTask(String gid, String reportId, String actionUids, String actionCates, String followUids,
                         String followCates, String cross, String remark, String remarkSha1, TaskEditView.TaskDraft postData) {
        MethodBeat.i(81326);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("report_id", reportId);

        if (!TextUtils.isEmpty(remark)) {
            params.put("form[remark]", remark);
        }

        if (!TextUtils.isEmpty(remarkSha1)) {
            params.put("form[remark_sha1]", remarkSha1);
        }

        // These four keys are put unconditionally, even when the values are null or empty.
        params.put("form[action_uids]", actionUids);
        params.put("form[action_cates]", actionCates);
        params.put("form[follow_uids]", followUids);
        params.put("form[follow_cates]", followCates);
        if (!TextUtils.isEmpty(cross)) {
            params.put("form[cross]", cross);
        }

        if (!postData.selectedIds.isEmpty()) {
            params.put("reply[pickcodes]", TextUtils.join(",", postData.selectedIds));
        }

        if (postData.priority > 0) {
            params.putInt("add_remark_actions", postData.priority);
        }
        if (postData.status > 0) {
            params.putInt("add_remark_follows", postData.status);
        }

        if (postData.location != null) {
            params.put("reply[location]", postData.location.name);
            params.put("reply[address]", postData.location.address);
            params.put("reply[mid]", postData.location.mid);
            params.put("reply[latitude]", postData.location.latitude);
            params.put("reply[longitude]", postData.location.longitude);
        }

        if (postData.message != null) {
            File file = new File(postData.message.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("reply[voice][0][file]", file, contentType, Md5Util.md5(file.getAbsolutePath()));
                params.putInt("reply[voice][0][duration]", postData.message.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        ReportEditRequest request = new ReportEditRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81326);
    }

    public void dispatchReplyAction(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(81327);
        // Type 5 goes to the activity endpoint and type 6 to the vote endpoint. Every other type,
        // including reports and applies, is sent as a task remark with schId as task_id.
        if (replyArgs.schType == 5) {
            submitActRemark(replyArgs.tid, replyArgs.schId, replyArgs.content, replyArgs.sha1Builder.toString());
        } else if (replyArgs.schType == 6) {
            submitVoteRemark(
                    replyArgs.tid,
                    replyArgs.schId,
                    replyArgs.content,
                    replyArgs.sha1Builder.toString());
        } else {
            submitTaskRemark(
                    replyArgs.tid,
                    replyArgs.schId,
                    replyArgs.content,
                    replyArgs.sha1Builder.toString());
        }
        MethodBeat.o(81327);
    }

    public void submitTaskRemark(String gid, String taskId, String remark, String sha1) {
        MethodBeat.i(81328);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("task_id", taskId);
        params.put("remark", remark);
        params.put("sha1", sha1);

        TaskFinishRequest request = new TaskFinishRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81328);
    }

    public void submitActRemark(String gid, String actId, String remark, String sha1) {
        MethodBeat.i(81329);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("act_id", actId);
        params.put("remark", remark);
        params.put("sha1", sha1);

        ActivityFinishLoader request = new ActivityFinishLoader(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81329);
    }

    public void submitVoteRemark(String gid, String voteId, String remark, String sha1) {
        MethodBeat.i(81330);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("vote_id", voteId);
        params.put("remark", remark);
        params.put("sha1", sha1);

        VoteFinishRequest request = new VoteFinishRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81330);
    }

    public void updateApplyStatus(String gid, String applyId, int status, String cates, long startTs, long realStart,
                                  long realEnd, String reason) {
        MethodBeat.i(81331);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("apply_id", applyId);
        // The status is always sent. The timestamps are sent only when positive, and the reason
        // only when non-empty.
        params.put("status", String.valueOf(status));

        if (!TextUtils.isEmpty(cates)) {
            params.put("manage_uid", cates);
        }
        if (startTs > 0) {
            params.put("used_time", String.valueOf(startTs));
        }
        if (realStart > 0) {
            params.put("real_from", String.valueOf(realStart));
        }
        if (realEnd > 0) {
            params.put("real_to", String.valueOf(realEnd));
        }

        if (!TextUtils.isEmpty(reason)) {
            params.put("remark", reason);
        }

        ApplyApproveLoader request = new ApplyApproveLoader(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81331);
    }

    public void sendApplyRequest(TaskPostView.PostData postData) {
        MethodBeat.i(81332);
        RequestParams params = buildCommonParams(postData);

        // An empty schId means create. Otherwise the id is added and the edit/comment request is
        // used.
        if (TextUtils.isEmpty(postData.schId)) {
            ApplyEditLoader request = new ApplyEditLoader(params, context, callback);
            request.executeRequest(HttpMethod.Post);
        } else {
            params.put("apply_id", postData.schId);
            TaskMemberRequest request = new TaskMemberRequest(params, context, callback);
            request.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81332);
    }

    public void sendTaskRequest(TaskPostView.PostData postData) {
        MethodBeat.i(81333);
        RequestParams params = buildCommonParams(postData);

        if (TextUtils.isEmpty(postData.schId)) {
            TaskAddAltRequest request = new TaskAddAltRequest(params, context, callback);
            request.executeRequest(HttpMethod.Post);
        } else {
            params.put("task_id", postData.schId);
            TaskCommentRequest request = new TaskCommentRequest(params, context, callback);
            request.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81333);
    }

    public void sendReportRequest(TaskPostView.PostData postData) {
        MethodBeat.i(81334);
        RequestParams params = buildCommonParams(postData);

        if (TextUtils.isEmpty(postData.schId)) {
            ReportAddAltRequest request = new ReportAddAltRequest(params, context, callback);
            request.executeRequest(HttpMethod.Post);
        } else {
            params.put("report_id", postData.schId);
            TaskLogRequest request = new TaskLogRequest(params, context, callback);
            request.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81334);
    }


    public void sendActRequest(TaskPostView.PostData postData, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81335);
        RequestParams params = buildCommonParams(postData);
        // Activities and votes report through the listener passed in, not through callback.
        if (TextUtils.isEmpty(postData.schId)) {
            TaskPraiseLoader request = new TaskPraiseLoader(params, context);
            request.setDownloadListener(destroyCallback);
            request.executeRequest(HttpMethod.Post);
        } else {
            params.put("act_id", postData.schId);
            TaskListRequest2 request = new TaskListRequest2(params, context);
            request.setDownloadListener(destroyCallback);
            request.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81335);
    }

    public void sendVoteRequest(TaskPostView.PostData postData, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81336);
        RequestParams params = buildCommonParams(postData);
        if (TextUtils.isEmpty(postData.schId)) {
            VoteCreateRequest request = new VoteCreateRequest(params, context);
            request.setDownloadListener(destroyCallback);
            request.executeRequest(HttpMethod.Post);
        } else {
            params.put("vote_id", postData.schId);
            TaskSupportLoader request = new TaskSupportLoader(params, context);
            request.setDownloadListener(destroyCallback);
            request.executeRequest(HttpMethod.Post);
        }
        MethodBeat.o(81336);
    }

    private RequestParams buildCommonParams(TaskPostView.PostData postData) {
        MethodBeat.i(81337);
        RequestParams params = new RequestParams();
        params.put("gid", postData.gid);

        try {
            JSONObject jsonObject = new JSONObject(postData.json);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // Values whose string form is the text "null" are dropped. Every other key in
                // postData.json is copied as a string and may be overwritten by the fixed keys set
                // below.
                if (!jsonObject.optString(key).equals("null")) {
                    params.put(key, jsonObject.optString(key));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        if (!TextUtils.isEmpty(postData.pickcodes)) {
            // Task attachments go to form[pickcodes], while getAllPickcodes fills reply[pickcodes]
            // below. The two sets are kept separate.
            params.put("form[pickcodes]", postData.pickcodes.toString());
        }
        if (!TextUtils.isEmpty(postData.sha1.toString())) {
            params.put("form[sha1]", postData.sha1.toString());
        }

        if (!TextUtils.isEmpty(postData.parentTaskId)) {
            params.put("form[parent_id]", postData.parentTaskId);
        }
        // The parent type is always sent, even when no parent id is set (the parentSchType value
        // goes out as is, e.g. 0).
        params.putInt("form[parent_type]", postData.parentSchType);

		/*回复图片*/
        if (!TextUtils.isEmpty(postData.getAllPickcodes())) {
            params.put("reply[pickcodes]", postData.getAllPickcodes().toString());
        }

        // Reply voices (voiceListCache) and form voices (voiceList) are written under separate
        // prefixes, so the order of these two calls does not matter.
        attachReplyVoices(postData, params);

        attachFormVoices(postData, params);

        // secondLocation feeds the reply location and location feeds the form location. Only the
        // form branch also sends a mid.
        if (postData.secondLocation != null) {
            params.put("reply[location]", postData.secondLocation.name);
            params.put("reply[address]", postData.secondLocation.address);
            params.put("reply[longitude]", postData.secondLocation.longitude);
            params.put("reply[latitude]", postData.secondLocation.latitude);
        }
        if (postData.location != null) {
            params.put("form[location]", postData.location.name);
            params.put("form[address]", postData.location.address);
            params.put("form[longitude]", postData.location.longitude);
            params.put("form[latitude]", postData.location.latitude);
            params.put("form[mid]", postData.location.mid);
        } else {
            // When there is no form location, any location keys already copied from postData.json
            // are kept. Missing ones are sent as empty strings, so all five form location keys are
            // always present.
            if (!params.containsKey("form[location]")) {
                params.put("form[location]", "");
            }
            if (!params.containsKey("form[address]")) {
                params.put("form[address]", "");
            }
            if (!params.containsKey("form[longitude]")) {
                params.put("form[longitude]", "");
            }
            if (!params.containsKey("form[latitude]")) {
                params.put("form[latitude]", "");
            }
            if (!params.containsKey("form[mid]")) {
                params.put("form[mid]", "");
            }
        }

		/* 回复文字*/
        if (!TextUtils.isEmpty(postData.remark)) {
            params.put("form[remark]", postData.remark);
        }
        if (!TextUtils.isEmpty(postData.remarkSha1)) {
            params.put("form[remark_sha1]", postData.remarkSha1.toString());
        }
        MethodBeat.o(81337);
        return params;
    }

    public void submitReportForm(String gid, String remark, String createPlan, String actionUids,
                                 String actionCates, String start, String end, String parentSchId, int parentSchType,
                                 String pickCodes, String sha1, boolean save) {
        MethodBeat.i(81338);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        if (!TextUtils.isEmpty(remark)) {
            params.put("form[content]", remark);
        }

        if (!TextUtils.isEmpty(createPlan)) {
            params.put("form[report_type]", createPlan);
        }

        // form[action_uids] is always sent, even when null.
        params.put("form[action_uids]", actionUids);
        if (!TextUtils.isEmpty(actionCates)) {
            params.put("form[action_cates]", actionCates);
        }
        if (!TextUtils.isEmpty(start)) {
            params.put("form[report_from]", start);
        }
        if (!TextUtils.isEmpty(end)) {
            params.put("form[report_to]", end);
        }
        if (!TextUtils.isEmpty(pickCodes)) {
            params.put("form[pickcodes]", pickCodes);
        }
        if (!TextUtils.isEmpty(sha1)) {
            params.put("form[sha1]", sha1);
        }

        // Saving sets bulletin=1 and type=4.
        if (save) {
            params.put("bulletin", "1");
            params.put("type", "4");
        }

        if (!TextUtils.isEmpty(parentSchId)) {
            params.put("form[parent_id]", parentSchId);
        }

        params.putInt("form[parent_type]", parentSchType);

        ReportSubmitRequest request = new ReportSubmitRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81338);
    }

    private static void attachFormVoices(TaskPostView.PostData data, RequestParams params) {
        MethodBeat.i(81339);
        // 语音
        int i = 0;
        int count = data.voiceList.size();
        while (i < count) {
            MsgVoice voice = data.voiceList.get(i);
            File f = new File(voice.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {

                // Voice indexes follow the list position. If one file fails, it is logged and
                // skipped but the index still advances, so the sent indexes can have a gap, e.g. 0
                // and 2.
                params.putFile("form[voice][" + i + "][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("form[voice][" + i + "][duration]", voice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
            i++;
        }
        MethodBeat.o(81339);
    }

    private static void attachReplyVoices(TaskPostView.PostData data, RequestParams params) {
        MethodBeat.i(81340);
        // 语音
        int i = 0;
        int count = data.voiceListCache.size();
        while (i < count) {
            MsgVoice voice = data.voiceListCache.get(i);
            File f = new File(voice.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("reply[voice][" + i + "][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("reply[voice][" + i + "][duration]", voice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
            i++;
        }
        MethodBeat.o(81340);
    }

    private static void attachTaskReplyVoices(TaskInfo taskInfo, RequestParams params) {
        MethodBeat.i(81341);
        // 语音

        int i = 0;
        int count = taskInfo.messages.size();
        while (i < count) {
            MsgVoice voice = taskInfo.messages.get(i);
            File f = new File(voice.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("reply[voice][" + i + "][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("reply[voice][" + i + "][duration]", voice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
            i++;
        }
        MethodBeat.o(81341);
    }

    private static void attachReplyVoicesList(ReplyView.ReplyArgs data, RequestParams params) {
        MethodBeat.i(81342);
        // 语音

        int i = 0;
        int count = data.fileAttachments.size();
        while (i < count) {
            MsgVoice voice = data.fileAttachments.get(i);
            File f = new File(voice.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("voice[" + i + "][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("voice[" + i + "][duration]", voice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
            i++;
        }
        MethodBeat.o(81342);
    }

    private static void attachTaskVoices(TaskInfo taskInfo, RequestParams params) {
        MethodBeat.i(81343);
        // 语音

        int i = 0;
        int count = taskInfo.messages.size();
        while (i < count) {
            MsgVoice voice = taskInfo.messages.get(i);
            File f = new File(voice.getPath());
            String contentType = "application/octet-stream;audio/amr";
            try {
                params.putFile("voice[" + i + "][file]", f, contentType, Md5Util.md5(f.getAbsolutePath()));
                params.putInt("voice[" + i + "][duration]", voice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
            i++;
        }
        MethodBeat.o(81343);
    }


    public void loadTaskStats(String gid) {
        MethodBeat.i(81344);
        RequestParams params = new RequestParams();

        params.put("gid", gid);

        ProjectListRequest request = new ProjectListRequest(params, context, callback);
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(81344);
    }

    public void loadTaskStatsByType(String gid) {
        MethodBeat.i(81345);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("type", "1");

        ScheduleTypeRequest request = new ScheduleTypeRequest(params, context, callback);
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(81345);
    }

    public void loadTaskDetailByType(String gid, int type, String schId) {
        MethodBeat.i(81346);
        RequestParams params = new RequestParams();
        // The key here is camelCase "schType", unlike the "sch_type" used elsewhere. Type 4 has no
        // case, so it sends no id.
        params.putInt("schType", type);
        params.put("gid", gid);
        switch (type) {
            case 1:
                params.put("task_id", schId);
                break;
            case 2:
                params.put("report_id", schId);
                break;
            case 3:
                params.put("apply_id", schId);
                break;
            case 5:
                params.put("act_id", schId);
                break;
            case 6:
                params.put("vote_id", schId);
                break;
        }

        TaskItemRequest request = new TaskItemRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81346);
    }

    public void loadTaskCounts(String gid, int schType, int status) {
        MethodBeat.i(81347);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.putInt("schType", schType);
        // status is sent under the key "fid".
        params.putInt("fid", status);

        FavDeleteRequest request = new FavDeleteRequest(params, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81347);
    }

    /**
     * This needs a live context at subscribe time; after clear() the request is built with a null
     * context.
     */
    public Observable<TaskResult> observeTaskSummary(String gid, String projectId, int val) {
        MethodBeat.i(81348);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestTaskSummary(gid, projectId, val, subscriber));
        MethodBeat.o(81348);
        return observable;
    }

    private void requestTaskSummary(String gid, String projectId, int val, final Subscriber subscriber) {
        MethodBeat.i(81387);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("report_id", projectId);
        params.putInt("type", val);

        SendMessageRequest request = new SendMessageRequest(params, context);
        request.setDownloadListener(result -> deliverTaskResult(subscriber, result));
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81387);
    }

    private static void deliverTaskResult(final Subscriber subscriber, final TaskResult taskResult) {
        MethodBeat.i(81388);
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
        MethodBeat.o(81388);
    }

    public void loadReportItem(String gid, String projectId, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81349);
        ChangeSupportLoader request = new ChangeSupportLoader(new RequestParams(), context);
        // gid sets the request domain and is also sent as a parameter.
        request.toTestDomain(gid);
        request.putParam("gid", gid);
        request.putParam("report_id", projectId);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81349);
    }

    public void loadScheduleItems(String gid, int type, String schId, int pType, String pid, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81350);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.putInt("form[parent_type]", pType);
        params.put("form[parent_id]", pid);
        params.putInt("sch_type", type);

        switch (type) {
            case 1:
                params.put("task_id", schId);
                break;
            case 2:
                params.put("report_id", schId);
                break;
            case 3:
                params.put("apply_id", schId);
                break;
            case 5:
                params.put("act_id", schId);
                break;
            case 6:
                params.put("vote_id", schId);
                break;
        }
        EditParentRequest request = new EditParentRequest(params, context);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81350);
    }

    public void cancelRelatedTask(String schId, String scdType, String relId, int relType, int pid, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81351);
        RequestParams params = new RequestParams();
        Log.e("cancelRelatedAffairsTask", schId + "--sch_id");
        Log.e("cancelRelatedAffairsTask", scdType + "--scd_type");
        Log.e("cancelRelatedAffairsTask", relId + "--rel_id");
        Log.e("cancelRelatedAffairsTask", relType + "-rel_type");
        Log.e("cancelRelatedAffairsTask", pid + "-pid");
        // The cancel parameters are logged before they are sent, so each value shows up in the log
        // even if the request fails.
        params.put("sch_id", schId);
        params.put("scd_type", scdType);
        params.put("rel_id", relId);
        params.putInt("rel_type", relType);
        params.putInt("pid", pid);

        TaskResultRequest request = new TaskResultRequest(params, context);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81351);
    }

    public void loadRelatedTasks(String gid, int type, String schId, int pType, String pid, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81352);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.putInt("form[parent_type]", pType);
        params.put("form[parent_id]", pid);
        params.putInt("scd_type", type);
        params.put("sch_id", schId);

        SimpleResultRequest request = new SimpleResultRequest(params, context);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81352);
    }

    public void cancelRelatedTaskFiltered(String schId, String scdType, String relId, int relType, int pid, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81353);
        Log.e("cancelRelatedAffairsTask", schId + "--sch_id");
        Log.e("cancelRelatedAffairsTask", scdType + "--scd_type");
        Log.e("cancelRelatedAffairsTask", relId + "--rel_id");
        Log.e("cancelRelatedAffairsTask", relType + "-rel_type");
        Log.e("cancelRelatedAffairsTask", pid + "-pid");

        RequestParams params = new RequestParams();

        params.put("sch_id", schId);
        params.put("scd_type", scdType);
        params.put("rel_id", relId);
        params.putInt("rel_type", relType);
        params.putInt("pid", pid);
        StateResultRequest request = new StateResultRequest(params, context);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81353);
    }

    /**
     * 设置任务相关属性
     */
    public void setTaskValue(String gid, int type, String schId, boolean isTrue) {
        MethodBeat.i(81354);
        RequestParams params = new RequestParams();
        // Types 2 and 4 share report_id. value is 1 or 0, and the type is also passed to the
        // request.
        params.put("gid", gid);

        switch (type) {
            case 1:
                params.put("task_id", schId);
                break;
            case 4:
            case 2:
                params.put("report_id", schId);
                break;
            case 5:
                params.put("act_id", schId);
                break;
            case 6:
                params.put("vote_id", schId);
                break;
            case 3:
                params.put("apply_id", schId);
                break;
        }
        params.putInt("value", isTrue ? 1 : 0);
        TaskActionRequest request = new TaskActionRequest(params, context, type, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81354);
    }

    public void createCombinedGroup(String gid, String name, String cates, String uids, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81355);
        RequestParams params = new RequestParams();

        params.put("gid", gid);
        params.put("combine_name", name);
        params.put("cates", cates);
        params.put("uids", uids);

        CombineSaveRequest request = new CombineSaveRequest(params, context);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81355);
    }

    /**
     * 提交问卷调查的答案
     */
    public void submitAnswers(String gid, String schId, ArrayList<TaskQuestion> questions, ModelRequest.Listener<TaskResult> destroyCallback) {
        MethodBeat.i(81356);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("act_id", schId);

        // One answers[key] entry is sent per question. A null or empty list sends no answers.
        if (questions != null && questions.size() > 0) {
            int count = questions.size();
            for (int i = 0; i < count; i++) {
                params.put("answers[" + questions.get(i).key + "]",
                        questions.get(i).getAnswer());
            }
        }

        TaskDetailLoader request = new TaskDetailLoader(params, context);
        request.setDownloadListener(destroyCallback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81356);
    }

    public void loadTaskLogs(String gid) {
        MethodBeat.i(81357);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        TaskLogListRequest request = new TaskLogListRequest(params, context, callback);
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(81357);
    }

    public Observable<FileListResponse2> observeFileUpload(final String gid, final List<String> fileIds) {
        MethodBeat.i(81358);
        Observable<FileListResponse2> observable = Observable.create(new Observable.OnSubscribe<FileListResponse2>() {
            @Override
            public void call(Subscriber<? super FileListResponse2> subscriber) {
                MethodBeat.i(81271);
                requestList(subscriber);
                MethodBeat.o(81271);
            }

            public void requestList(final Subscriber<? super FileListResponse2> subscriber) {
                MethodBeat.i(81270);
                RequestParams params = new RequestParams();
                for (int i = 0; i < fileIds.size(); i++) {
                    // The file ids are keyed by position, e.g. file_ids[0], file_ids[1]. The list
                    // size is passed to the request as well.
                    params.put(String.format("file_ids[%s]", i), fileIds.get(i));
                }
                TypedTaskRequest request = new TypedTaskRequest(context, params, fileIds.size());
                request.toTestDomain(gid);
                request.setDownloadListener(new NetPresenter.FinishCallback<FileListResponse2>() {
                    @Override
                    public void onFinish(FileListResponse2 taskResult) {
                        MethodBeat.i(81298);
                        deliverListResult(taskResult);
                        MethodBeat.o(81298);
                    }

                    private void deliverListResult(final FileListResponse2 response) {
                        MethodBeat.i(81297);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                        MethodBeat.o(81297);
                    }
                });
                request.executeRequest(HttpMethod.Post);
                MethodBeat.o(81270);
            }
        });
        MethodBeat.o(81358);
        return observable;
    }

    public Observable<EmptyResult> observeTaskPreview(final String id, final String pickCodes, final int sourceType, final String tgid) {
        MethodBeat.i(81359);
        Observable<EmptyResult> observable = Observable.create(new Observable.OnSubscribe<EmptyResult>() {
            @Override
            public void call(Subscriber<? super EmptyResult> subscriber) {
                MethodBeat.i(81291);
                requestList(subscriber);
                MethodBeat.o(81291);
            }

            public void requestList(final Subscriber<? super EmptyResult> subscriber) {
                MethodBeat.i(81290);
                RequestParams params = new RequestParams();
                switch (sourceType) {
                    case 1:
                        params.put("task_id", id);
                        break;
                    case 2:
                        params.put("report_id", id);
                        break;
                    case 3:
                        params.put("apply_id", id);
                        break;
                    case 5:
                        params.put("act_id", id);
                        break;
                    case 6:
                        params.put("vote_id", id);
                        break;
                }
                params.put("pickcodes", pickCodes);
                AttachmentFetchRequest request = new AttachmentFetchRequest(context, params);
                // sourceType selects both the id key and the attachment type. Type 4 gets no id
                // key.
                request.setAttachmentType(sourceType);
                request.toTestDomain(tgid);
                request.setDownloadListener(new NetPresenter.FinishCallback<EmptyResult>() {
                    @Override
                    public void onFinish(EmptyResult loaderResult) {
                        MethodBeat.i(81280);
                        deliverEmptyResult(loaderResult);
                        MethodBeat.o(81280);
                    }

                    private void deliverEmptyResult(final EmptyResult taskResult) {
                        MethodBeat.i(81279);
                        subscriber.onNext(taskResult);
                        subscriber.onCompleted();
                        MethodBeat.o(81279);
                    }
                });
                request.executeRequest(HttpMethod.Post);
                MethodBeat.o(81290);
            }
        });
        MethodBeat.o(81359);
        return observable;
    }

    public Observable<EmptyResult> observeCalendarEvent(String gid, String calId, String pickCodes, String userId) {
        MethodBeat.i(81360);
        Observable<EmptyResult> observable = Observable.create(
                subscriber -> requestCalendarEvent(calId, pickCodes, userId, gid, subscriber)
        );
        MethodBeat.o(81360);
        return observable;
    }

    private static void requestCalendarEvent(String calId, String pickCodes, String userId, String gid, Subscriber subscriber) {
        MethodBeat.i(81385);
        RequestParams params = new RequestParams();
        params.put("cal_id", calId);
        params.put("pick_codes", pickCodes);
        params.put("create_user_id", userId);

        // The application context is used, so these calendar calls do not depend on this
        // instance's context.
        CalendarAttachmentLoader task = new CalendarAttachmentLoader(YYWCloudOfficeApplication.getInstance(), params);

        task.toTestDomain(gid);
        task.setDownloadListener(result -> deliverCalendarEvent(subscriber, result));
        task.executeRequest(HttpMethod.Post);
        MethodBeat.o(81385);
    }

    private static void deliverCalendarEvent(Subscriber subscriber, Object result) {
        MethodBeat.i(81386);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(81386);
    }

    public Observable<EmptyResult> observeCalendarReply(String gid, String calId, String pickCodes, String userId, String replyId) {
        MethodBeat.i(81361);
        Observable<EmptyResult> observable = Observable.create(
                subscriber -> requestCalendarReply(calId, pickCodes, userId, replyId, gid, subscriber)
        );
        MethodBeat.o(81361);
        return observable;
    }

    private static void requestCalendarReply(String calId, String pickCodes, String userId, String replyId, String gid, Subscriber subscriber) {
        MethodBeat.i(81383);
        RequestParams params = new RequestParams();
        params.put("cal_id", calId);
        params.put("pick_codes", pickCodes);
        params.put("create_user_id", userId);
        params.put("reply_id", replyId);

        CalendarTaskLoader loader = new CalendarTaskLoader(YYWCloudOfficeApplication.getInstance(), params);

        loader.toTestDomain(gid);
        loader.setDownloadListener(result -> deliverCalendarResult(subscriber, result));
        loader.executeRequest(HttpMethod.Post);
        MethodBeat.o(81383);
    }

    private static void deliverCalendarResult(Subscriber subscriber, Object result) {
        MethodBeat.i(81384);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(81384);
    }

    public Observable<AttachListResult> observeCalendarList(String userId, int calId, int schType, String gid) {
        MethodBeat.i(81362);
        Observable<AttachListResult> observable = Observable.create(subscriber -> requestCalendarList(calId, schType, gid, userId, subscriber));
        MethodBeat.o(81362);
        return observable;
    }

    private void requestCalendarList(int calId, int schType, String gid, String userId, Subscriber subscriber) {
        MethodBeat.i(81381);
        RequestParams params = new RequestParams();

        // userId is used for the domain, while gid is sent as "pid" only when it is non-empty.
        params.putInt("sch_id", calId);
        params.putInt("sch_type", schType);
        if (!TextUtils.isEmpty(gid)) {
            params.put("pid", gid);
        }
        TaskRequest loader = new TaskRequest(context, params);

        loader.toTestDomain(userId);
        loader.setDownloadListener(result -> deliverCalendarList(subscriber, result));
        loader.executeRequest(HttpMethod.Get);
        MethodBeat.o(81381);
    }

    private static void deliverCalendarList(Subscriber subscriber, Object result) {
        MethodBeat.i(81382);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(81382);
    }

    public Observable<AttachListResult> observeCalendarSearch(String calId, String createUserId, String replyUserId, String tgid,
                                                              String pid, String start, String keyword) {
        MethodBeat.i(81363);
        Observable<AttachListResult> observable = Observable.create(subscriber -> requestCalendarSearch(calId, createUserId, replyUserId, pid, start, keyword, tgid, subscriber));
        MethodBeat.o(81363);
        return observable;
    }

    private static void requestCalendarSearch(String calId, String createUserId, String replyUserId, String pid, String start,
                                              String keyword, String tgid, Subscriber subscriber) {
        MethodBeat.i(81379);
        RequestParams params = new RequestParams();

        params.put("cal_id", calId);
        params.put("create_user_id", createUserId);
        // Empty or null optional filters are left out.
        if (replyUserId != null && !"".equals(replyUserId)) {
            params.put("reply_user_id", replyUserId);
        }
        if (pid != null && !"".equals(pid)) {
            params.put("pid", pid);
        }
        if (start != null && !"".equals(start)) {
            params.put("start", start);
        }
        if (keyword != null && !"".equals(keyword)) {
            params.put("keyword", keyword);
        }

        CalendarSearchTask loader = new CalendarSearchTask(YYWCloudOfficeApplication.getInstance(), params);
        loader.toTestDomain(tgid);
        loader.setDownloadListener(result -> deliverCalendarSearch(subscriber, result));
        loader.executeRequest(HttpMethod.Get);
        MethodBeat.o(81379);
    }

    private static void deliverCalendarSearch(Subscriber subscriber, Object result) {
        MethodBeat.i(81380);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(81380);
    }

    public Observable<AttachListResult> observeNote(String gid) {
        MethodBeat.i(81364);
        Observable<AttachListResult> observable = Observable.create(subscriber -> requestNote(gid, subscriber));
        MethodBeat.o(81364);
        return observable;
    }

    private static void requestNote(String gid, Subscriber subscriber) {
        MethodBeat.i(81377);
        NoteAttachListRequest request = new NoteAttachListRequest(YYWCloudOfficeApplication.getInstance());
        request.toTestDomain(gid);
        request.setDownloadListener(result -> deliverNote(subscriber, result));
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(81377);
    }

    private static void deliverNote(Subscriber subscriber, Object result) {
        MethodBeat.i(81378);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(81378);
    }

    public Observable<TaskResult> observeTaskReplyList(String schId, String userId, String criteria, int sourceType, String gid) {
        MethodBeat.i(81365);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestTaskReplyList(sourceType, criteria, schId, gid, userId, subscriber));
        MethodBeat.o(81365);
        return observable;
    }

    private void requestTaskReplyList(int sourceType, String criteria, String schId, String gid, String userId, Subscriber subscriber) {
        MethodBeat.i(81375);
        RequestParams params = new RequestParams();

        switch (sourceType) {
            case 1:
                params.put("task_id", criteria);
                break;
            case 2:
                params.put("report_id", criteria);
                break;
            case 3:
                params.put("apply_id", criteria);
                break;
            case 5:
                params.put("act_id", criteria);
                break;
            case 6:
                params.put("vote_id", criteria);
                break;
        }
        if (schId != null && schId.length() > 0) {
            params.put("pid", schId);
        }

        // The gid argument is sent as "pickcodes", and schId as "pid" only when it is non-empty.
        params.put("pickcodes", gid);


        TypeTitleRequest listRequest = new TypeTitleRequest(userId, sourceType, params, context);

        listRequest.setDownloadListener(result -> deliverTaskReplyList(subscriber, (TaskResult) result));
        listRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(81375);
    }

    private static void deliverTaskReplyList(Subscriber subscriber, TaskResult result) {
        MethodBeat.i(81376);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(81376);
    }

    public Observable<TaskListModel> searchTasks(final String groupId, final String keyword, final String userId, String sch_type, String sch_start,
                                                 int sch_level, int sch_state, String tag_id, int start, int loadmore, String time_type, String daystart, String dayto) {
        MethodBeat.i(81366);
        Observable<TaskListModel> observable = Observable.create(new Observable.OnSubscribe<TaskListModel>() {
            @Override
            public void call(Subscriber<? super TaskListModel> subscriber) {
                MethodBeat.i(81275);
                requestSearchTask(subscriber);
                MethodBeat.o(81275);
            }

            public void requestSearchTask(final Subscriber<? super TaskListModel> subscriber) {
                MethodBeat.i(81274);
                RequestParams params = new RequestParams();

                params.put("gid", groupId);

                if (!TextUtils.isEmpty(keyword))
                    params.put("keyword", keyword);

                if (!TextUtils.isEmpty(userId))
                    params.put("search_uid", userId);

                if (!TextUtils.isEmpty(sch_type))
                    params.put("role", sch_type);

                if (!TextUtils.isEmpty(sch_start))
                    params.put("type", sch_start);

                if (!TextUtils.isEmpty(tag_id))
                    params.put("tags", tag_id);

                if (sch_level >= 0)
                    params.putInt("level", sch_level);

                if (sch_state >= 0)
                    params.putInt("status", sch_state);

                if (!TextUtils.isEmpty(time_type))
                    params.put("timeType", time_type);
                if (!TextUtils.isEmpty(daystart))
                    params.put("start_time", daystart);

                if (!TextUtils.isEmpty(dayto))
                    params.put("to_time", dayto);

                // start and limit are always sent, and count is always 1.
                params.putInt("start", start);
                params.putInt("limit", loadmore);
                params.putInt("count", 1);
                AdvancedSearchRequest request = new AdvancedSearchRequest(params, context);
                request.setDownloadListener(taskResult -> deliverSearchResult(subscriber, taskResult));
                request.executeRequest(HttpMethod.Get);
                MethodBeat.o(81274);
            }

            private void deliverSearchResult(final Subscriber<? super TaskListModel> subscriber, final TaskListModel taskResult) {
                MethodBeat.i(81276);
                subscriber.onNext(taskResult);
                subscriber.onCompleted();
                MethodBeat.o(81276);
            }
        });
        MethodBeat.o(81366);
        return observable;
    }

    /**
     * 高级搜索
     */
    public Observable<TaskListModel> searchTasksAdvanced(final String gid, final String keyword, final String searchUid, String role, String type,
                                                         int level, int status, String tags, int start, int limit, int scdType, String schId,
                                                         String calId, String userId, String timeType, String startTime, String toTime,
                                                         int searchType, int pid) {
        MethodBeat.i(81367);
        Observable<TaskListModel> observable = Observable.create(new Observable.OnSubscribe<TaskListModel>() {
            @Override
            public void call(Subscriber<? super TaskListModel> subscriber) {
                MethodBeat.i(81300);
                requestSearchTask(subscriber);
                MethodBeat.o(81300);
            }

            public void requestSearchTask(final Subscriber<? super TaskListModel> subscriber) {
                MethodBeat.i(81299);
                Log.e("pidsearchConnectTask", "" + pid);
                RequestParams params = new RequestParams();

                params.put("gid", gid);

                if (!TextUtils.isEmpty(keyword))
                    params.put("keyword", keyword);

                if (!TextUtils.isEmpty(searchUid))
                    params.put("search_uid", searchUid);

                if (!TextUtils.isEmpty(role))
                    params.put("role", role);

                if (!TextUtils.isEmpty(type))
                    params.put("type", type);

                if (!TextUtils.isEmpty(tags))
                    params.put("tags", tags);

                // level is sent only when type is exactly "1" and level is non-negative.
                if (level >= 0 && "1".equals(type)) {
                    params.putInt("level", level);//优先级
                }

                if (pid >= 0)
                    params.putInt("pid", pid);

                if (status >= 0) {
                    params.putInt("status", status);
                }
                params.putInt("search_type", searchType);
                params.putInt("start", start);
                params.putInt("limit", limit);
                params.putInt("count", 1);
                params.putInt("scd_type", scdType);
                // sch_id and scd_type are always sent, unlike the optional filters.
                params.put("sch_id", schId);
                if (!TextUtils.isEmpty(calId))
                    params.put("cal_id", calId);

                if (!TextUtils.isEmpty(userId))
                    params.put("user_id", userId);
                if (!TextUtils.isEmpty(timeType))
                    params.put("timeType", timeType);
                if (!TextUtils.isEmpty(startTime))
                    params.put("start_time", startTime);

                if (!TextUtils.isEmpty(toTime))
                    params.put("to_time", toTime);
                SearchRequest request = new SearchRequest(params, context);
                request.setDownloadListener(taskResult -> deliverSearchResult(subscriber, taskResult));
                request.executeRequest(HttpMethod.Get);
                MethodBeat.o(81299);
            }

            private void deliverSearchResult(final Subscriber<? super TaskListModel> subscriber, final TaskListModel taskResult) {
                MethodBeat.i(81301);
                subscriber.onNext(taskResult);
                subscriber.onCompleted();
                MethodBeat.o(81301);
            }
        });
        MethodBeat.o(81367);
        return observable;
    }

    public Observable<TagListResult> loadTaskTags(final String tgid, final String schId, final int schType, final List<String> tags) {
        MethodBeat.i(81368);
        Observable<TagListResult> observable = Observable.create(new Observable.OnSubscribe<TagListResult>() {
            @Override
            public void call(Subscriber<? super TagListResult> subscriber) {
                MethodBeat.i(81394);
                requestTagResult(subscriber);
                MethodBeat.o(81394);
            }

            public void requestTagResult(final Subscriber<? super TagListResult> subscriber) {
                MethodBeat.i(81393);
                RequestParams params = new RequestParams();

                params.put("gid", tgid);
                params.putInt("sch_type", schType);
                switch (schType) {
                    case 1:
                        params.put("task_id", schId);
                        break;
                    case 2:
                        params.put("report_id", schId);
                        break;
                    case 3:
                        params.put("apply_id", schId);
                        break;
                    case 5:
                        params.put("act_id", schId);
                        break;
                    case 6:
                        params.put("vote_id", schId);
                        break;
                }
                if (tags != null && tags.size() > 0) {
                    for (int i = 0, size = tags.size(); i < size; i++) {
                        params.put("tags[" + i + "]", tags.get(i));
                    }
                } else {
                    // An empty or null tag list sends "tags" as "", so the request always carries
                    // the key. Otherwise the keys are tags[0], tags[1] and so on.
                    params.put("tags", "");
                }

                EditTagsRequest request = new EditTagsRequest(params, context);

                request.setDownloadListener(taskResult -> deliverTagResult(subscriber, taskResult));
                request.executeRequest(HttpMethod.Post);
                MethodBeat.o(81393);
            }

            private void deliverTagResult(Subscriber<? super TagListResult> subscriber, TagListResult taskResult) {
                MethodBeat.i(81395);
                // When subscriber.b() is true, nothing is delivered. The same guard is used for
                // the delete and transfer results.
                if (subscriber.isUnsubscribed()) {
                    MethodBeat.o(81395);
                    return;
                }
                subscriber.onNext(taskResult);
                subscriber.onCompleted();
                MethodBeat.o(81395);
            }
        });
        MethodBeat.o(81368);
        return observable;
    }

    public Observable<TaskResult> observeTaskAction(final String tgid, final String _gid, final int resId, final String operate, final String schId) {
        MethodBeat.i(81369);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestTaskAction(tgid, resId, _gid, operate, schId, subscriber));
        MethodBeat.o(81369);
        return observable;
    }

    private void requestTaskAction(String tgid, int resId, String _gid, String sysVersion, String schId, final Subscriber subscriber) {
        MethodBeat.i(81373);
        RequestParams params = new RequestParams();

        params.put("gid", tgid);
        switch (resId) {
            case 1:
                params.put("task_id", _gid);
                break;
            case 4:
            case 2:
                params.put("report_id", _gid);
                break;
            case 3:
                params.put("apply_id", _gid);
                break;
            case 5:
                params.put("act_id", _gid);
                break;
            case 6:
                params.put("vote_id", _gid);
                break;
        }
        // The operate argument goes out as sys_version and schId as device, with async always 0.
        params.put("sys_version", sysVersion);
        params.put("device", schId);
        params.putInt("async", 0);
        DeleteRequest request = new DeleteRequest(params, context, resId);
        request.setDownloadListener(taskResult -> deliverDeleteResult(subscriber, taskResult));
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81373);
    }

    private static void deliverDeleteResult(Subscriber subscriber, TaskResult taskResult) {
        MethodBeat.i(81374);
        if (subscriber.isUnsubscribed()) {
            MethodBeat.o(81374);
            return;
        }
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
        MethodBeat.o(81374);
    }

    public static Observable<TaskResult> observeUserRemoval(final Context context, final String tgid, final String _gid, final int fid, final String taskId, final String KEY_CRM_PRODUCT_ID) {
        MethodBeat.i(81370);
        Observable<TaskResult> observable = Observable.create(subscriber -> requestUserRemoval(tgid, _gid, fid, taskId, KEY_CRM_PRODUCT_ID, context, subscriber));
        MethodBeat.o(81370);
        return observable;
    }

    private static void requestUserRemoval(String tgid, String _gid, int fid, String taskId, String text, Context context, final Subscriber subscriber) {
        MethodBeat.i(81371);
        RequestParams params = new RequestParams();

        params.put("gid", tgid);
        params.put("sch_id", _gid);
        params.putInt("sch_type", fid);
        // taskId is sent as user_id and the last argument as reason. fid is both the sch_type and
        // the request's type.
        params.put("user_id", taskId);
        params.put("reason", text);

        TransferRequest request = new TransferRequest(params, context, fid);
        request.setDownloadListener(taskResult -> deliverTransResult(subscriber, taskResult));
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(81371);
    }

    private static void deliverTransResult(Subscriber subscriber, TaskResult taskResult) {
        MethodBeat.i(81372);
        if (subscriber.isUnsubscribed()) {
            MethodBeat.o(81372);
            return;
        }
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
        MethodBeat.o(81372);
    }

    /**
     * After clear(), instance methods pass a null context and callback to new requests.
     * setAdapter's adapter is not reset.
     */
    public void clear() {
        context = null;
        callback = null;
    }

}
