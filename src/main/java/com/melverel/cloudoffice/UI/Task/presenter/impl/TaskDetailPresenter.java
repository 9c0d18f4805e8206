package com.melverel.cloudoffice.UI.Task.presenter.impl;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskDetailContract;
import com.melverel.cloudoffice.UI.Task.api2.TaskInfoApi;

public class TaskDetailPresenter extends TaskDetailContract.TaskDetailPresenter {
    public TaskDetailPresenter(TaskDetailContract.TaskDetailView view, TaskInfoApi model) {
        super(view, model);
    }

    public void loadTask(String taskId) {
        rx.functions.Action0 onStart = () -> onLoadStart();
        rx.functions.Action1<TaskGroupInfo> onSuccess = (TaskGroupInfo info) -> onTaskLoaded(info);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onLoadFailed(e);
        addSubscription(model.getTaskInfo(taskId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    private static void onLoadStart() {
    }

    /**
     * Server errors arrive as a TaskGroupInfo inside the throwable; that is the only case that
     * shows an error.
     */
    private void onLoadFailed(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof TaskGroupInfo) {
            final TaskGroupInfo info = (TaskGroupInfo) o;
            if (isViewAttached()) {
                getView().showError(info.getCode(), info.getMessage());
            }
        }
    }

    /**
     * Skipped when the view has detached, so a late response does not touch a dead screen.
     */
    private void onTaskLoaded(TaskGroupInfo info) {
        if (isViewAttached()) {
            getView().showTaskDetail(info);
        }
    }
}
