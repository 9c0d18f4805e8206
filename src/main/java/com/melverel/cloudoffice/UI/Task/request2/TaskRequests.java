package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.ClearSchedulesLoader;
import com.melverel.cloudoffice.UI.Me.request.RecycleLogUserRequest;
import com.melverel.cloudoffice.UI.Me.request.RecycleRecordDetailRequest;
import com.melverel.cloudoffice.UI.Me.request.ScheduleRecycleLoader;
import com.melverel.cloudoffice.UI.Me.request.ScheduleRestoreRequest;
import com.melverel.cloudoffice.UI.Task.Model.OperateLog;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;

import rx.Observable;
import rx.Subscriber;

/**
 * Wraps callback-based loaders as Observables; each call emits exactly one result and then
 * completes.
 */
public class TaskRequests {

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription starts a new
     * request.
     */
    public static Observable<TaskListModel> fetchTaskList(Context context, String gid, int start, int limit,
                                                          String content, String search_uids, long startTime, long endTime, int priority) {
        return Observable.create(subscriber -> requestTaskList(gid, start, limit, search_uids, startTime, endTime, content,
                priority, context, subscriber));
    }

    private static void requestTaskList(String gid, int start, int limit, String search_uids, long startTime, long endTime,
                                        String content, int priority, Context context, Subscriber<? super TaskListModel> subscriber) {

        final RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.putInt("start", start);
        params.putInt("limit", limit);
        params.put("search_uids", search_uids);
        // 时间以秒为单位提交
        if (startTime > 0) {
            params.putLong("start_time", startTime / 1000);
        }
        if (endTime > 0) {
            params.putLong("end_time", endTime / 1000);
        }
        // An empty or null keyword is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(content)) {
            params.put("keyword", content);
        }
        // A priority of zero or less means no level filter.
        if (priority > 0) {
            params.putInt("level", priority);
        }
        final ScheduleRecycleLoader loader = new ScheduleRecycleLoader(params, context);
        loader.setDownloadListener(taskListModel -> {
            deliverTaskList(subscriber, taskListModel);
        });
        loader.executeRequest(HttpMethod.Get);
    }

    /**
     * The result is emitted and the stream is completed straight away, so subscribers get exactly
     * one item.
     */
    private static void deliverTaskList(Subscriber<? super TaskListModel> subscriber,
                                        TaskListModel taskListModel) {
        subscriber.onNext(taskListModel);
        subscriber.onCompleted();
    }

    public static Observable<TaskResult> fetchSchedule(Context context, String gid, String id, int position) {
        return Observable.create(subscriber -> requestSchedule(gid, position, id,
                context, subscriber));
    }

    /**
     * The id goes in under an indexed key, so position 2 gives "sch_id[2]".
     */
    private static void requestSchedule(String gid, int position, String id, Context context, Subscriber<? super TaskResult> subscriber) {
        final RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("sch_id[" + position + "]", id);
        final ScheduleRestoreRequest request = new ScheduleRestoreRequest(params, context);
        request.setDownloadListener(ret -> {
            deliverSchedule(subscriber, ret);
        });
        request.executeRequest(HttpMethod.Post);
    }

    private static void deliverSchedule(Subscriber<? super TaskResult> subscriber,
                                        TaskResult taskResult) {
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
    }


    public static Observable<TaskResult> fetchScheduleMembers(Context context, String gid, String id, int position) {
        return Observable.create(subscriber -> requestScheduleMembers(gid, position, id,
                context, subscriber));
    }

    /**
     * An is_all value of 0 limits the operation to the single indexed sch_id, unlike
     * fetchScheduleAll.
     */
    private static void requestScheduleMembers(String gid, int position, String id, Context context, Subscriber<? super TaskResult> subscriber) {
        final RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("sch_id[" + position + "]", id);
        params.putInt("is_all", 0);
        final ClearSchedulesLoader loader = new ClearSchedulesLoader(params, context);
        loader.setDownloadListener(ret -> {
            deliverScheduleMembers(subscriber, ret);
        });
        loader.executeRequest(HttpMethod.Post);
    }

    private static void deliverScheduleMembers(Subscriber<? super TaskResult> subscriber,
                                               TaskResult taskResult) {
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
    }


    public static Observable<TaskResult> fetchScheduleAll(Context context, String gid, String password, boolean isPassword) {
        return Observable.create(subscriber -> requestScheduleAll(gid, password, isPassword,
                context, subscriber));
    }

    /**
     * An is_all value of 1 targets everything under the gid, so no sch_id is sent.
     */
    private static void requestScheduleAll(String gid, String password, boolean isPassword, Context context, Subscriber<? super TaskResult> subscriber) {
        final RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.putInt("is_all", 1);

        // The same value is sent as "password" or as "token" depending on isPassword; an empty
        // value sends neither.
        if (!TextUtils.isEmpty(password)) {
            if (isPassword) {
                params.put("password", password);
            } else {
                params.put("token", password);
            }
        }
        final ClearSchedulesLoader loader = new ClearSchedulesLoader(params, context);
        loader.setDownloadListener(ret -> {
            deliverScheduleAll(subscriber, ret);
        });
        loader.executeRequest(HttpMethod.Post);
    }

    private static void deliverScheduleAll(Subscriber<? super TaskResult> subscriber,
                                           TaskResult taskResult) {
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
    }

    public static Observable<UserListResult> fetchListTypes(Context context, int id) {
        return Observable.create(subscriber -> requestListTypes(id, context, subscriber));
    }

    private static void requestListTypes(int id, Context context, Subscriber<? super UserListResult> subscriber) {
        final RequestParams params = new RequestParams();
        params.putInt("list_type", id);
        final RecycleLogUserRequest request = new RecycleLogUserRequest(params, context);
        request.setDownloadListener(ret -> {
            deliverListTypes(subscriber, ret);
        });
        request.executeRequest(HttpMethod.Get);
    }

    private static void deliverListTypes(Subscriber<? super UserListResult> subscriber,
                                         UserListResult userListResult) {
        subscriber.onNext(userListResult);
        subscriber.onCompleted();
    }


    public static Observable<OperateLog> fetchRelation(Context context, String relationId, int type, int operateUid) {
        return Observable.create(subscriber -> requestRelation(relationId, type, operateUid,
                context, subscriber));
    }

    private static void requestRelation(String relationId, int type, int operateUid, Context context, Subscriber<? super OperateLog> subscriber) {
        final RequestParams params = new RequestParams();
        params.put("relation_id", relationId);
        params.putInt("type", type);
        params.putInt("operate_uid", operateUid);
        final RecycleRecordDetailRequest recordDetailRequest = new RecycleRecordDetailRequest(params, context);
        recordDetailRequest.setDownloadListener(ret -> {
            deliverRelation(subscriber, ret);
        });
        recordDetailRequest.executeRequest(HttpMethod.Get);
    }

    private static void deliverRelation(Subscriber<? super OperateLog> subscriber, OperateLog operateLog) {
        subscriber.onNext(operateLog);
        subscriber.onCompleted();
    }

}
