package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskListView;
import com.melverel.cloudoffice.UI.Task.presenter.ResumeSearchPresenter;
import com.melverel.cloudoffice.UI.Task.request.TaskLabelLoader;
import com.melverel.cloudoffice.UI.Task.request.TaskListRequest;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the resume/task search screen; it queries through TaskLabelLoader and
 * TaskListRequest and pushes results into the attached TaskListView.
 */
public class TaskSearchPresenter3 extends RxWeakPresenter<TaskListView> implements ResumeSearchPresenter {

    /**
     * Set back to false at the start of each fetchTasks call and set to true once a detail result
     * arrives with a true state.
     */
    boolean hasMore = false;

    public TaskSearchPresenter3(TaskListView view) {
        MethodBeat.i(78752);
        setView(view);
        MethodBeat.o(78752);
    }

    @Override
    public void updateTasks(String gid, String sch_id, int sch_type, int star, String query, int start, @Nullable int limit) {
        MethodBeat.i(78753);
        // The Observable only ever calls onNext from the loader callback and never onCompleted, so
        // the subscription stays open until it is removed with the presenter's other
        // subscriptions.
        addSubscription(Observable.create((Observable.OnSubscribe<ResumeModel>) subscriber -> requestSearch(query, start, sch_id, star, sch_type, limit, gid, subscriber))
                .compose(schedulers())
                .subscribe(resumeModel -> handleResult(start, resumeModel), this::onSearchError));
        MethodBeat.o(78753);
    }

    private void requestSearch(String query, int start, String sch_id, int star, int sch_type, int limit, String gid, Subscriber<? super ResumeModel> subscriber) {
        MethodBeat.i(78765);
        RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", query);
        requestParams.putInt("start", start);
        requestParams.put("sch_id", sch_id);
        requestParams.putInt("star", star);
        requestParams.putInt("sch_type", sch_type);
        // A limit of 0 leaves the parameter out of the request, so the server picks its own page
        // size.
        if (limit != 0) {
            requestParams.putInt("limit", limit);
        }

        TaskLabelLoader loader = new TaskLabelLoader(getContext(), requestParams, gid);
        // Each loader response is passed straight on as one emission.
        loader.setCallback(resumeModel -> subscriber.onNext((ResumeModel) resumeModel));
        loader.executeRequest(HttpMethod.Get);
        MethodBeat.o(78765);
    }

    private void handleResult(int start, Object obj) {
        MethodBeat.i(78760);
        // The view can be detached before the response arrives; if so the result is dropped.
        final TaskListView via = checkViewAttached();
        if (via == null) {
            MethodBeat.o(78760);
            return;
        }
        if (obj instanceof ResumeModel) {
            ResumeModel data = (ResumeModel) obj;

            // With no resume list, the whole model goes to showTaskItem instead of the list path.
            if (!data.hasResumeModels()) {
                via.showTaskItem(data);
            } else {
                //处理任务列表
                //去除重复的数据
                List<String> seenIds = new ArrayList<>();
                List<String> statisticTitles = new ArrayList<>();

                // Duplicates are matched on the jianli snap value as a string, and the first one
                // seen is kept. This matches only within one response, not across pages.
                Observable.from(data.resumeModelList)
                        .filter(resumeModel -> {
                            String id = String.valueOf(resumeModel.getJianliSnap());
                            if (seenIds.contains(id)) {
                                return false;
                            }
                            seenIds.add(id);
                            return true;
                        })
                        .toList()
                        .flatMap(resumes -> addStatisticTitles(statisticTitles, resumes))
                        .map(resumeModel -> {
                            // statisticTitles holds the day of every kept resume in list order.
                            // For days [A, A, B], each A gets 1 - 0 + 1 = 2. The count is only
                            // right when resumes of the same day are next to each other.
                            int firstIndex = statisticTitles.indexOf(resumeModel.getStatisticDay());
                            int lastIndex = statisticTitles.lastIndexOf(resumeModel.getStatisticDay());
                            resumeModel.setStatisticNum(lastIndex - firstIndex + 1);
                            return resumeModel;
                        })
                        .toList()
                        .doOnNext(resumeModels -> {
                            // Start 0 is a fresh search, so the old rows are cleared before the
                            // new page is shown. Later pages are appended.
                            if (start == 0) {
                                via.clearList();
                            }
                        })
                        .subscribe(resumes -> via.showTaskList(resumes));

            }

        }
        MethodBeat.o(78760);
    }

    // Records the statistic day of every resume, then re-emits the resumes one by one
    private static Observable<ResumeModel> addStatisticTitles(List<String> statisticTitles, List<ResumeModel> resumes) {
        MethodBeat.i(78762);
        // Observable.from over a list with no scheduler runs synchronously, so every title is
        // added before the re-emitted stream is used.
        Observable.from(resumes)
                .map(resumeModel -> resumeModel.getStatisticDay())
                .subscribe(title -> statisticTitles.add(title));
        Observable<ResumeModel> observable = Observable.from(resumes);
        MethodBeat.o(78762);
        return observable;
    }

    private void onSearchError(Throwable throwable) {
        MethodBeat.i(78759);
        throwable.printStackTrace();
        // The toast and finish happen only when the context is an Activity; with any other context
        // the error is only printed.
        if (getContext() instanceof Activity) {
            ToastUtils.showNoNetwork(getContext());
            ((Activity) getContext()).finish();
        }
        MethodBeat.o(78759);
    }

    private static Observable applyThreads(Observable observable) {
        MethodBeat.i(78756);
        // Both subscribe and observe run on the main thread. The request work itself happens in
        // the loaders' own execution.
        Observable observable2 = observable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        MethodBeat.o(78756);
        return observable2;
    }

    @Override
    public Observable<TaskResult> fetchTasks(String gid, String snap, boolean b, int sch_type, String sch_id, String key, String schId) {
        MethodBeat.i(78754);
        // Returns null when no view is attached, so callers must check for null before
        // subscribing.
        final TaskListView via = checkViewAttached();
        hasMore = false;
        if (via == null) {
            MethodBeat.o(78754);
            return null;
        }

        Observable observable = Observable
                .create(new Observable.OnSubscribe<TaskResult>() {
                    @Override
                    public void call(Subscriber<? super TaskResult> subscriber) {
                        MethodBeat.i(78462);
                        subscribeTo(subscriber);
                        MethodBeat.o(78462);
                    }

                    public void subscribeTo(Subscriber<? super TaskResult> subscriber) {
                        MethodBeat.i(78461);
                        RequestParams params = new RequestParams();
                        params.put("sch_id", sch_id);
                        params.putInt("sch_type", sch_type);
                        // When b is true the request uses jianli_snap, otherwise it uses key. The
                        // same flag is also passed to TaskListRequest.
                        if (!b) params.put("key", key);
                        else params.put("jianli_snap", snap);
                        TaskListRequest request = new TaskListRequest(getContext(), params, b, gid);

                        request.setCallback(caller -> {
                            deliverTaskResult(subscriber, (TaskResult) caller);
                        });
                        request.executeRequest(HttpMethod.Post);
                        MethodBeat.o(78461);
                    }

                    private void deliverTaskResult(Subscriber<? super TaskResult> subscriber, TaskResult caller) {
                        MethodBeat.i(78463);
                        subscriber.onNext(caller);
                        // Exactly one result is emitted and then the stream completes, so
                        // doOnCompleted runs after handleDetail.
                        subscriber.onCompleted();
                        MethodBeat.o(78463);
                    }
                })
                .compose(schedulers())
                .doOnNext(result -> handleDetail(via, result))
                .doOnError(this::onDetailError)
                .doOnCompleted(this::checkLoaded);
        MethodBeat.o(78754);
        return observable;
    }

    private void handleDetail(TaskListView view, TaskResult taskModel) {
        MethodBeat.i(78758);
        if (view == null) {
            MethodBeat.o(78758);
            return;
        }
        // A true state adds or updates the task in the view; a false state removes it from the
        // view.
        if (taskModel.isState()) {
            hasMore = true;
            view.showTask(taskModel);
        } else view.removeTask(taskModel);
        MethodBeat.o(78758);
    }

    private void onDetailError(Throwable throwable) {
        MethodBeat.i(78757);
        throwable.printStackTrace();
        if (getContext() instanceof Activity) {
            ToastUtils.showNoNetwork(getContext());
            ((Activity) getContext()).finish();
        }
        MethodBeat.o(78757);
    }

    private void checkLoaded() {
        // Only reads hasMore; it has no other effect.
        boolean more = hasMore;
    }

    private <T> Observable.Transformer<T, T> schedulers() {
        MethodBeat.i(78755);
        Observable.Transformer transformer = (Observable.Transformer<T, T>) observable -> applyThreads(observable);
        MethodBeat.o(78755);
        return transformer;
    }
}
