package com.melverel.cloudoffice.UI.Task.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.feed.request.ActionResultRequest;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarLabelModel;
import com.melverel.cloudoffice.UI.Calendar.model.EventEditRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarItemRequest;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.request.NewsShareRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsTaskRequest;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.circle.request.DynamicFeedRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeInfoRequest;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.request.ResumePostRequest;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TaskCacheHelper {

    private static String gid;
    private static String allowUids;
    private static String cateIds;
    private static String resumeId;
    /**
     * The key is gid, scheduleId and scheduleType joined by underscores. For example, gid 12,
     * schedule 345 and type 2 give "12_345_2". This must match the key used to store the uid list.
     */
    public static String buildTaskKey(TaskItem taskItem) {
        MethodBeat.i(80857);

        String result = taskItem.gid + "_" + taskItem.scheduleId + "_" + taskItem.scheduleType;

        MethodBeat.o(80857);
        return result;
    }

    /**
     * onNotFound means no cached entry exists for the item, so no request was sent. onStart is
     * called only after the cache hit, right before the request begins.
     */
    public interface TaskLoadCallback {

        void onSuccess(TaskResult taskResult);

        void onNotFound();

        void onStart();
    }

    /**
     * Returns silently without any callback when the context is gone. Otherwise it either reports
     * onNotFound, or calls onStart and then delivers exactly one onSuccess on the main thread.
     */
    public static void loadSchedule(final Context context, final TaskItem taskItem, final String
            instanceTime, final TaskLoadCallback callback) {
        MethodBeat.i(80858);

        if( isContextGone(context) ){
            MethodBeat.o(80858);
            return;
        }
        String key = buildTaskKey(taskItem);
        // The cached value must be an ArrayList of the task's members. Any other type fails the
        // cast here, on the calling thread.
        ArrayList<GroupMemberModel> uidArr = (ArrayList<GroupMemberModel>) MemoryCache.getInstance().get(key);
        if (uidArr == null) {
            if (callback != null) {
                callback.onNotFound();
            }
            MethodBeat.o(80858);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        // The request runs on the io scheduler and is delivered on the main thread. The cache
        // entry is not removed on this path.
        Observable.fromCallable(new Callable<TaskResult>() {
            @Override
            public TaskResult call() {
                MethodBeat.i(80896);

                TaskResult taskResult = runRequest();

                MethodBeat.o(80896);
                return taskResult;
            }

            public TaskResult runRequest() {
                MethodBeat.i(80895);

                ScheduleRequest taskDetailRequest = new ScheduleRequest(context, taskItem, instanceTime);

                TaskResult taskResult = (TaskResult) taskDetailRequest.checkViewAttached();

                MethodBeat.o(80895);
                return taskResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverSuccess(context, callback, result),

                error -> deliverError(context, callback, error)
        );

        MethodBeat.o(80858);
    }

    /**
     * Runs on the main thread after the background request. The context is checked again here
     * because the Activity may have started finishing while the request was in flight, and then
     * the callback is dropped silently.
     */
    private static void deliverSuccess(Context context, TaskLoadCallback callback, TaskResult result) {
        MethodBeat.i(80885);

        if (isContextGone(context)) {
            MethodBeat.o(80885);
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }

        MethodBeat.o(80885);

    }

    /**
     * Failures are not reported as errors. The callback gets onSuccess with a freshly constructed
     * TaskResult, so callers must tell failure apart by the contents of the result. The throwable
     * is discarded.
     */
    private static void deliverError(Context context, TaskLoadCallback callback, Throwable error) {
        MethodBeat.i(80884);

        if (isContextGone(context)) {
            MethodBeat.o(80884);
            return;
        }
        // Built only after the context check, so nothing is delivered to a finishing Activity.
        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }

        MethodBeat.o(80884);

    }

    public interface TaskDetailCallback {

        void onSuccess(TaskResult taskResult);

        void onStart();
    }

    /**
     * Unlike loadSchedule, this always sends the request, whether or not a cache entry exists. A
     * missing entry is passed on as null.
     */
    public static void loadTaskDetail(final Context context, final TaskItem taskItem, final String
            instanceTime, final TaskDetailCallback callback) {
        MethodBeat.i(80859);

        if( isContextGone(context) ){
            MethodBeat.o(80859);
            return;
        }

        if (callback != null) {
            callback.onStart();
        }

        Observable.fromCallable((Callable<TaskResult>) () -> queryTask(taskItem, context, instanceTime)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverDetailSuccess(context, callback, result),

                error -> deliverDetailError(context, callback, error)
        );

        MethodBeat.o(80859);
    }

    private static TaskResult queryTask(TaskItem taskItem, Context context, String instanceTime) {
        MethodBeat.i(80883);

        // The cache entry is read on the io thread, and the same key is removed after the request
        // returns. A second call for the same item will therefore send a null list.
        String key = buildTaskKey(taskItem);
        ArrayList<GroupMemberModel> cached = (ArrayList<GroupMemberModel>) MemoryCache.getInstance().get(key);
        TaskDetailRequest taskDetailRequest = new TaskDetailRequest(context, taskItem.gid, taskItem.scheduleId,
                taskItem.scheduleType, cached, instanceTime);
        // If executeSync throws, the remove below is skipped and the entry stays cached, while the
        // error still reaches deliverDetailError as an empty result.
        TaskResult taskResult = (TaskResult) taskDetailRequest.checkViewAttached();
        MemoryCache.getInstance().remove(key);
        MethodBeat.o(80883);
        return taskResult;
    }

    private static void deliverDetailSuccess(Context context, TaskDetailCallback callback, TaskResult result) {
        MethodBeat.i(80882);

        if (isContextGone(context)) {
            MethodBeat.o(80882);
            return;
        }

        // ToggleEvent is posted before the callback runs, so subscribers see it before the caller
        // handles the result. It is posted only on success with a live context.
        EventBus.getDefault().post(new ToggleEvent());

        if (callback != null) {
            callback.onSuccess(result);
        }
        MethodBeat.o(80882);

    }

    private static void deliverDetailError(Context context, TaskDetailCallback callback, Throwable error) {
        MethodBeat.i(80881);

        if (isContextGone(context)) {
            MethodBeat.o(80881);
            return;
        }

        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }
        MethodBeat.o(80881);
    }

    public static void loadCalendarTask(final Context context, final CalendarEvent2 event, final String
            instanceTime, final TaskLoadCallback callback) {
        MethodBeat.i(80860);

        if( isContextGone(context) ){
            MethodBeat.o(80860);
            return;
        }

        // A time zone of "-1" is answered with onNotFound straight away, before any cache lookup.
        if (event.getTimeZone().equals("-1")) {
            if (callback != null) {
                callback.onNotFound();
            }
            MethodBeat.o(80860);
            return;
        }
        // The time zone string is used directly as the calendar cache key, so two events with the
        // same time zone share one entry.
        String key = calendarKey(event.getTimeZone());
        // Only presence is checked here. The cached object is not passed on, because
        // CalendarTaskRequest builds its request from the event itself.
        Object eventEditRequest = MemoryCache.getInstance().get(key);
        if (eventEditRequest == null) {
            if (callback != null) {
                callback.onNotFound();
            }
            MethodBeat.o(80860);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        Observable.fromCallable(new Callable<TaskResult>() {
            @Override
            public TaskResult call() {
                MethodBeat.i(80802);

                TaskResult taskResult = runRequest();

                MethodBeat.o(80802);
                return taskResult;
            }

            public TaskResult runRequest() {
                MethodBeat.i(80801);

                CalendarTaskRequest taskDetailRequest = new CalendarTaskRequest(context, event, instanceTime);

                TaskResult taskResult = (TaskResult) taskDetailRequest.checkViewAttached();

                MethodBeat.o(80801);
                return taskResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverCalendarSuccess(context, callback, result),

                error -> deliverCalendarError(context, callback, error)
        );

        MethodBeat.o(80860);
    }

    private static void deliverCalendarSuccess(Context context, TaskLoadCallback callback, TaskResult result) {
        MethodBeat.i(80880);

        if (isContextGone(context)) {
            MethodBeat.o(80880);
            return;
        }

        if (callback != null) {
            callback.onSuccess(result);
        }
        MethodBeat.o(80880);
    }

    private static void deliverCalendarError(Context context, TaskLoadCallback callback, Throwable error) {
        MethodBeat.i(80879);

        if (isContextGone(context)) {
            MethodBeat.o(80879);
            return;
        }

        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }
        MethodBeat.o(80879);
    }

    /**
     * The flow reads the cache, then builds and sends the edit request, then maps the reply to a
     * TaskResult. The cache is read on the io thread because the whole chain subscribes there.
     */
    public static void shareCalendarEvent(final Context context, final CalendarEvent2 event, final String toUids,
                                          final String notifyUid, final TaskDetailCallback callback) {
        MethodBeat.i(80861);

        if( isContextGone(context) ){
            MethodBeat.o(80861);
            return;
        }

        // An empty toUids returns without calling onStart or any later callback, so the caller
        // gets no notification at all.
        if (TextUtils.isEmpty(toUids)) {
            MethodBeat.o(80861);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        Observable.fromCallable(new Callable<EventEditRequest>() {
            @Override
            public EventEditRequest call() {
                MethodBeat.i(80829);

                EventEditRequest eventEditRequest = runRequest();

                MethodBeat.o(80829);
                return eventEditRequest;
            }

            public EventEditRequest runRequest() {
                MethodBeat.i(80828);

                // The cached EventEditRequest is fetched inside the chain, which runs on the io
                // scheduler, rather than at call time.
                String key = calendarKey(event.getTimeZone());

                EventEditRequest eventEditRequest = (EventEditRequest) MemoryCache.getInstance().get(key);

                MethodBeat.o(80828);
                return eventEditRequest;
            }
        }).flatMap(new Func1<EventEditRequest, Observable<CalendarLabelModel>>() {
            @Override
            public Observable<CalendarLabelModel> call(EventEditRequest eventEditRequest) {
                MethodBeat.i(80754);

                Observable<CalendarLabelModel> observable = buildLabels(eventEditRequest);

                MethodBeat.o(80754);
                return observable;
            }

            public Observable<CalendarLabelModel> buildLabels(EventEditRequest eventEditRequest) {
                MethodBeat.i(80753);

                // If nothing is cached, the chain completes empty. No onNext follows, so neither
                // deliverShareSuccess nor deliverShareError runs, and the callback sees onStart
                // with no result.
                if (eventEditRequest == null) {
                    Observable<CalendarLabelModel> observable = Observable.empty();
                    MethodBeat.o(80753);
                    return observable;
                }
                // Splitting "a,,b" yields an empty middle entry, which the check below skips. Each
                // remaining uid is added and tagged with notifyUid.
                String[] ownerUidArr = toUids.split(",");

                for (String uid : ownerUidArr) {
                    if (!TextUtils.isEmpty(uid)) {
                        eventEditRequest.addUid(uid);
                        eventEditRequest.setUidExtra(uid, notifyUid);
                    }
                }

                RequestParams params = eventEditRequest.buildParams();
                // "silent" is set after buildParams, so it overrides any value the edit request
                // placed under that key.
                params.put("silent", "1");
                CalendarItemRequest calendarItemRequest = new CalendarItemRequest(params, context, event.getGid());
                // The entry is removed once the request object has been built but before it is
                // subscribed, so a failed share cannot be retried from the cache.
                MemoryCache.getInstance().remove(TaskCacheHelper.calendarKey(event.getTimeZone()));

                Observable<CalendarLabelModel> observable = calendarItemRequest.toObservable();

                MethodBeat.o(80753);
                return observable;
            }
        }).flatMap(new Func1<CalendarLabelModel, Observable<TaskResult>>() {
            @Override
            public Observable<TaskResult> call(CalendarLabelModel calendarLabelModel) {
                MethodBeat.i(80850);

                Observable<TaskResult> observable = toTaskResult(calendarLabelModel);

                MethodBeat.o(80850);
                return observable;
            }

            // Only state, error code and message are copied into the TaskResult. The rest of the
            // label model is dropped.
            public Observable<TaskResult> toTaskResult(CalendarLabelModel calendarLabelModel) {
                MethodBeat.i(80849);

                TaskResult taskResult = new TaskResult();
                taskResult.setState(calendarLabelModel.isState());
                taskResult.setCode(calendarLabelModel.getErrorCode());
                taskResult.setMessage(calendarLabelModel.getMessage());

                Observable<TaskResult> observable = Observable.just(taskResult);

                MethodBeat.o(80849);
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverShareSuccess(context, callback, result),

                error -> deliverShareError(context, callback, error)
        );

        MethodBeat.o(80861);
    }

    private static void deliverShareSuccess(Context context, TaskDetailCallback callback, TaskResult result) {
        MethodBeat.i(80878);

        if (isContextGone(context)) {
            MethodBeat.o(80878);
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }

        MethodBeat.o(80878);
    }

    private static void deliverShareError(Context context, TaskDetailCallback callback, Throwable error) {
        MethodBeat.i(80877);

        if (isContextGone(context)) {
            MethodBeat.o(80877);
            return;
        }

        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }
        MethodBeat.o(80877);
    }

    /**
     * This checks the news cache for presence only. NewsTaskRequest is built from the item, and
     * the entry is left in place.
     */
    public static void loadNewsTask(final Context context, final NewsItem newsItem, final String
            instanceTime, final TaskLoadCallback callback) {
        MethodBeat.i(80862);

        if( isContextGone(context) ){
            MethodBeat.o(80862);
            return;
        }
        String key = newsKey(newsItem.getNewsId());
        Object newsCateResult = MemoryCache.getInstance().get(key);
        if (newsCateResult == null) {
            if (callback != null) {
                callback.onNotFound();
            }
            MethodBeat.o(80862);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        Observable.fromCallable(new Callable<TaskResult>() {
            @Override
            public TaskResult call() {
                MethodBeat.i(80746);

                TaskResult taskResult = runRequest();

                MethodBeat.o(80746);
                return taskResult;
            }

            public TaskResult runRequest() {
                MethodBeat.i(80745);

                NewsTaskRequest taskDetailRequest = new NewsTaskRequest(context, newsItem, instanceTime);

                TaskResult taskResult = (TaskResult) taskDetailRequest.checkViewAttached();

                MethodBeat.o(80745);
                return taskResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverNewsSuccess(context, callback, result),

                error -> deliverNewsError(context, callback, error)
        );

        MethodBeat.o(80862);
    }

    private static void deliverNewsSuccess(Context context, TaskLoadCallback callback, TaskResult result) {
        MethodBeat.i(80876);

        if (isContextGone(context)) {
            MethodBeat.o(80876);
            return;
        }

        if (callback != null) {
            callback.onSuccess(result);
        }
        MethodBeat.o(80876);
    }

    private static void deliverNewsError(Context context, TaskLoadCallback callback, Throwable error) {
        MethodBeat.i(80875);

        if (isContextGone(context)) {
            MethodBeat.o(80875);
            return;
        }

        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }
        MethodBeat.o(80875);

    }

    /**
     * Unlike the calendar share, this runs the lookup on the calling thread, and the response
     * arrives through a listener rather than an Observable.
     */
    public static void shareNewsTask(Context context, NewsItem newsItem, String notifyUid, TaskDetailCallback callback) {
        MethodBeat.i(80863);

        if( isContextGone(context) ){
            MethodBeat.o(80863);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        String key = newsKey(newsItem.getNewsId());
        NewsCateResult newsCateResult = (NewsCateResult) MemoryCache.getInstance().get(key);
        // A missing cache entry is reported as onSuccess with an empty TaskResult after onStart,
        // not as onNotFound.
        if (newsCateResult == null) {
            if (callback != null) {
                callback.onSuccess(new TaskResult());
            }
            MethodBeat.o(80863);
            return;
        }
        NewsShareRequest2 shareRequest = new NewsShareRequest2(context, newsCateResult.getGid());

        shareRequest.setCallback(baseResponse -> {
            onShareResult(callback, newsCateResult, (BaseResponse) baseResponse);
        });

        // notifyUid is appended to the cached allow list with a comma. For example, allow uids
        // "1,2" and notifyUid "3" give "1,2,3".
        shareRequest.shareNews(newsCateResult.getNewsId(), newsCateResult.getAllowGroups(), newsCateResult.getAllowUids() + "," + notifyUid);
        // The entry is removed right after shareNews is called, without waiting for the response
        // listener.
        MemoryCache.getInstance().remove(key);
        MethodBeat.o(80863);
    }

    /**
     * There is no context check here, so the callback fires even if the Activity has since
     * finished. The news event with type 6 is posted after the callback runs.
     */
    private static void onShareResult(TaskDetailCallback callback, NewsCateResult newsCateResult, BaseResponse baseResponse) {
        MethodBeat.i(80874);

        if (callback != null) {
            callback.onSuccess(new TaskResult(baseResponse.state, baseResponse.errorCode, baseResponse.message));
        }

        NewsTypeEvent.post(6, newsCateResult.getNewsId());

        MethodBeat.o(80874);

    }

    /**
     * The resume cache entry is checked for presence and left in place. The request is built from
     * the passed resume.
     */
    public static void loadResumeTask(final Context context, final Resume resume, final String
            instanceTime, final TaskLoadCallback callback) {
        MethodBeat.i(80864);

        if( isContextGone(context) ){
            MethodBeat.o(80864);
            return;
        }
        String key = recruitKey(resume.getResumeId());
        Object object = MemoryCache.getInstance().get(key);
        if (object == null) {
            if (callback != null) {
                callback.onNotFound();
            }
            MethodBeat.o(80864);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        Observable.fromCallable(new Callable<TaskResult>() {
            @Override
            public TaskResult call() {
                MethodBeat.i(80840);

                TaskResult taskResult = runRequest();

                MethodBeat.o(80840);
                return taskResult;
            }

            public TaskResult runRequest() {
                MethodBeat.i(80839);

                ResumePostRequest resumePostRequest = new ResumePostRequest(context, resume, instanceTime);

                TaskResult taskResult = resumePostRequest.checkViewAttached();

                MethodBeat.o(80839);
                return taskResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverResumeSuccess(context, callback, result),

                error -> deliverResumeError(context, callback, error)
        );

        MethodBeat.o(80864);
    }

    private static void deliverResumeSuccess(Context context, TaskLoadCallback callback, TaskResult result) {
        MethodBeat.i(80873);

        if (isContextGone(context)) {
            MethodBeat.o(80873);
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
        MethodBeat.o(80873);
    }

    private static void deliverResumeError(Context context, TaskLoadCallback callback, Throwable error) {
        MethodBeat.i(80872);

        if (isContextGone(context)) {
            MethodBeat.o(80872);
            return;
        }

        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }
        MethodBeat.o(80872);
    }

    /**
     * The CRM cache entry is checked for presence and left in place. The request is built from the
     * passed feed.
     */
    public static void loadCrmTask(final Context context, final DynamicFeed crmItem, final String
            instanceTime, final TaskLoadCallback callback) {
        MethodBeat.i(80865);

        if( isContextGone(context) ){
            MethodBeat.o(80865);
            return;
        }
        String key = crmKey(crmItem.getFeedId());
        Object object = MemoryCache.getInstance().get(key);
        if (object == null) {
            if (callback != null) {
                callback.onNotFound();
            }
            MethodBeat.o(80865);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        Observable.fromCallable(new Callable<TaskResult>() {
            @Override
            public TaskResult call() {
                MethodBeat.i(80982);

                TaskResult taskResult = runRequest();

                MethodBeat.o(80982);
                return taskResult;
            }

            public TaskResult runRequest() {
                MethodBeat.i(80981);

                DynamicFeedRequest dynamicFeedRequest = new DynamicFeedRequest(context, crmItem, instanceTime);

                TaskResult taskResult = (TaskResult) dynamicFeedRequest.checkViewAttached();

                MethodBeat.o(80981);
                return taskResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                result -> deliverCrmSuccess(context, callback, result),

                error -> deliverCrmError(context, callback, error)
        );

        MethodBeat.o(80865);
    }

    private static void deliverCrmSuccess(Context context, TaskLoadCallback callback, TaskResult result) {
        MethodBeat.i(80871);

        if (isContextGone(context)) {
            MethodBeat.o(80871);
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
        MethodBeat.o(80871);
    }

    private static void deliverCrmError(Context context, TaskLoadCallback callback, Throwable error) {
        MethodBeat.i(80870);

        if (isContextGone(context)) {
            MethodBeat.o(80870);
            return;
        }

        TaskResult taskResult = new TaskResult();
        if (callback != null) {
            callback.onSuccess(taskResult);
        }
        MethodBeat.o(80870);
    }

    public interface CrmFeedCallback {

        void onSuccess(DynamicFeed crmItem);

        void onStart();
    }

    /**
     * This runs synchronously on the caller's thread, apart from the network call itself.
     */
    public static void shareCrmFeed(Context context, DynamicFeed crmItem, String notifyUid, CrmFeedCallback callback) {
        MethodBeat.i(80866);

        if( isContextGone(context) ){
            MethodBeat.o(80866);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        // The cached DynamicFeed is cast and used. This returns after onStart with no further
        // callback when nothing is cached under the feed id.
        String key = crmKey(crmItem.getFeedId());
        DynamicFeed dynamicFeed = (DynamicFeed) MemoryCache.getInstance().get(key);
        if (dynamicFeed == null) {
            MethodBeat.o(80866);
            return;
        }
        int gid = dynamicFeed.getGid();
        String feedId = dynamicFeed.getFeedId();
        RequestParams requestParams = new RequestParams();
        requestParams.put("feed_id", feedId);
        requestParams.put("allow_groups", dynamicFeed.getAllowPolicy().getGroupIds());
        // The notify uid is appended the same way as for news: the cached list, then a comma, then
        // notifyUid.
        requestParams.put("allow_uids", dynamicFeed.getAllowPolicy().getUserIds() + "," + notifyUid);
        ActionResultRequest actionResultRequest = new ActionResultRequest(requestParams, context);
        actionResultRequest.resolveHost("" + gid);
        // The POST is started and onSuccess follows at once with the caller's crmItem, not the
        // cached feed. The callback does not wait for or reflect the server response.
        actionResultRequest.executeRequest(HttpMethod.Post);
        if (callback != null) {
            callback.onSuccess(crmItem);
        }
        MemoryCache.getInstance().remove(key);
        MethodBeat.o(80866);
    }

    public interface RecruitResumeCallback {

        void onSuccess(ResumeDetailResult item);

        void onStart();
    }

    /**
     * The request values are kept in static fields. Concurrent calls would overwrite each other's
     * values between the assignment and the params.put calls below.
     */
    public static void shareResume(Context context, Resume resume, String notifyUid, RecruitResumeCallback callback) {
        MethodBeat.i(80867);

        if( isContextGone(context) ){
            MethodBeat.o(80867);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }

        String key = recruitKey(resume.getResumeId());
        Object object = MemoryCache.getInstance().get(key);
        // The cache may hold either a Resume or a RecruitCandidate under the same key. Any
        // non-null object that is not a Resume is cast to RecruitCandidate.
        if (object instanceof Resume) {
            Resume cachedResume = (Resume) MemoryCache.getInstance().get(key);
            gid = cachedResume.getGid();
            resumeId = cachedResume.getResumeId();
            allowUids = cachedResume.getAllowUids() + "," + notifyUid;
            cateIds = cachedResume.getAllowCates();
        } else if (object != null) {
            RecruitResult.RecruitCandidate candidate = (RecruitResult.RecruitCandidate) MemoryCache.getInstance().get(key);
            gid = candidate.getGid();
            resumeId = candidate.getResumeId();
            allowUids = candidate.getAllowUids() + "," + notifyUid;
            cateIds = candidate.getAllowCates();
        }

        // This returns after onStart with no further callback when nothing is cached. The static
        // fields keep the values from the previous call.
        if (object == null) {
            MethodBeat.o(80867);
            return;
        }

        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("allow_uids", allowUids);
        params.put("allow_cates", cateIds);
        ResumeInfoRequest request = new ResumeInfoRequest(params, context);
        request.setGroupId(gid);

        // A failure body is parsed into a ResumeDetailResult too and delivered the same way.
        Observable<ResumeDetailResult> observable = request.toObservable();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resumeDetailResult -> deliverResumeDetail(callback, resumeDetailResult),
                        throwable -> {
                            Object failure = RxSimpleThrowable.unwrap(throwable);
                            if (failure instanceof ResumeDetailResult) {
                                deliverResumeDetail(callback, (ResumeDetailResult) failure);
                            }
                        });
        // The entry is removed as soon as the request has been dispatched, before the response
        // arrives.
        MemoryCache.getInstance().remove(key);

        MethodBeat.o(80867);
    }

    /**
     * There is no context check here, unlike the observable-based paths. The callback runs
     * whenever the request listener fires.
     */
    private static void deliverResumeDetail(RecruitResumeCallback callback, ResumeDetailResult resumeDetailResult) {
        MethodBeat.i(80869);
        if (callback != null) {
            callback.onSuccess(resumeDetailResult);
        }
        MethodBeat.o(80869);

    }

    private static boolean isContextGone(Context context) {
        MethodBeat.i(80868);

        boolean gone = false;
        // A null context counts as gone, and an Activity counts as gone once it is finishing; any
        // other non-null Context is always treated as alive.
        if (context == null) {
            gone = true;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                gone = true;
            }
        }
        MethodBeat.o(80868);

        return gone;
    }

    // Cache keys are currently the ids themselves.
    public static String calendarKey(String timeZone) {
        String calendarKey = timeZone;
        return calendarKey;
    }

    public static String newsKey(String id) {
        String newsKey = id;
        return newsKey;
    }

    public static String recruitKey(String id) {
        String recruitKey = id;
        return recruitKey;
    }

    public static String crmKey(String id) {
        String crmKey = id;
        return crmKey;
    }
}
