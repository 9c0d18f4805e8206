package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.BooleanResult;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskListContract;
import com.melverel.cloudoffice.UI.Task.api2.TaskAddApi;

public class TaskCreatePresenter extends TaskListContract.TaskListPresenter {

    public TaskCreatePresenter(TaskListContract.TaskListView view, TaskAddApi model) {
        super(view, model);
    }

    /**
     * onTerminate runs when the stream ends either way; the success and error handlers both end in
     * showTaskList.
     */
    public void createTask(Context context, String gid, String taskId, String questionId) {
        rx.functions.Action0 onTerminate = () -> onCreateEnd();
        rx.functions.Action1<BooleanResult> onSuccess = (BooleanResult result) -> onTaskUpdated(result);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onTaskUpdateFailed(e);
        addSubscription(model.addTask(context, gid, taskId, questionId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onTerminate)
                .subscribe(onSuccess, onError));
    }

    /**
     * Unlike createTask, this hooks the start of the request rather than its end.
     */
    public void createTaskWithExtra(Context context, String gid, String taskId, String questionId, String create) {
        rx.functions.Action0 onStart = () -> onCreateStart();
        rx.functions.Action1<BooleanResult> onSuccess = (BooleanResult result) -> onTaskCreated(result);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onTaskCreateFailed(e);
        addSubscription(model.addTaskWithExtra(context, gid, taskId, questionId, create)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    /**
     * Empty hook; fill in to show progress when the request starts.
     */
    private static void onCreateStart() {
    }

    private static void onCreateEnd() {
    }

    private void onTaskCreated(BooleanResult result) {
        if (isViewAttached()) {
            getView().showTaskList(result);
        }
    }

    /**
     * Only a BooleanResult carried inside the error reaches the view; any other failure is dropped
     * without feedback.
     */
    private void onTaskCreateFailed(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof BooleanResult) {
            final BooleanResult result = (BooleanResult) o;
            if (isViewAttached()) {
                getView().showTaskList(result);
            }
        }
    }

    private void onTaskUpdated(BooleanResult result) {
        if (isViewAttached()) {
            getView().showTaskList(result);
        }
    }

    /**
     * Same rule as the create path: failures not wrapping a BooleanResult are silently ignored.
     */
    private void onTaskUpdateFailed(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof BooleanResult) {
            final BooleanResult result = (BooleanResult) o;
            if (isViewAttached()) {
                getView().showTaskList(result);
            }
        }
    }
}
