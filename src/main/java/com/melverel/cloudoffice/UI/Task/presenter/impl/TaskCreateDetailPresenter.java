package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskOperationContract;
import com.melverel.cloudoffice.UI.Task.api2.TaskSaveApi;

public class TaskCreateDetailPresenter extends TaskOperationContract.TaskOperationPresenter {

    public TaskCreateDetailPresenter(TaskOperationContract.TaskOperationView view, TaskSaveApi model) {
        super(view, model);
    }

    /**
     * All text arguments are passed to the model unchanged.
     */
    public void saveTaskDetail(Context context, String gid, String taskId, String questionId, String create, String gender, String name, String upset) {
        rx.functions.Action0 onStart = () -> onCreateDetailStart();
        rx.functions.Action1<ErrorResult> onSuccess = (ErrorResult result) -> onSaved(result);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onSaveFailed(e);
        addSubscription(model.saveTaskDetail(context, gid, taskId, questionId, create, gender, name, upset)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    private static void onCreateDetailStart() {
    }

    /**
     * Success and failure both end in showOperationResult, so the view must read the result to
     * tell them apart.
     */
    private void onSaveFailed(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof ErrorResult) {
            final ErrorResult result = (ErrorResult) o;
            if (isViewAttached()) {
                getView().showOperationResult(result);
            }
        }
    }

    private void onSaved(ErrorResult result) {
        if (isViewAttached()) {
            getView().showOperationResult(result);
        }
    }
}
