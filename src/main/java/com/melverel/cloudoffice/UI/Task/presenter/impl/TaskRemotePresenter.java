package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;
import com.melverel.cloudoffice.UI.Task.api2.TaskQueryApi;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskReplyContract;

/**
 * Presenter that loads task data through the model and passes the results to the view.
 */
public class TaskRemotePresenter extends TaskReplyContract.TaskReplyPresenter {
    public TaskRemotePresenter(TaskReplyContract.TaskReplyView view, TaskQueryApi model) {
        super(view, model);
    }

    /**
     * Sends the content for the given group, type and flag; the reply reaches the view through
     * showReply whether the call succeeds or fails with a wrapped result.
     */
    public void submitTask(final Context context, final String gid, final int type, final int flag, final String content) {
        // Work runs on the io scheduler and results are delivered on the main scheduler, so the
        // view callbacks touch the UI on its own thread.
        addSubscription(model.getTaskList(context, gid, type, flag, content)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(() -> noopSubmit())
                .subscribe(result -> onTaskSubmitted(result), e -> onSubmitError(e)));
    }

    /**
     * Queries a task item for the group; both success and wrapped failure are shown through
     * showItems.
     */
    public void submitTaskItem(final Context context, final String gid, final String item, final String content) {
        addSubscription(model.queryTaskByData(context, gid, item, content)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(() -> noopTaskItem())
                .subscribe(result -> onTaskItemSubmitted(result), e -> onTaskItemError(e)));

    }

    /**
     * Queries by filter and path; the outcome is shown through showReplyUpdated.
     */
    public void updateTaskItem(final Context context, final String filter, final String gid, final String path) {
        addSubscription(model.queryTaskByFilter(context, filter, gid, path)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(() -> noopUpdate())
                .subscribe(result -> onTaskItemUpdated(result), e -> onTaskItemUpdateError(e)));

    }

    /**
     * Loads the task comments and shows them in the view.
     */
    public void loadTaskList(final Context context, final String taskId) {
        addSubscription(model.getTaskDetail(context, taskId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(() -> noopTaskList())
                .subscribe(result -> onTaskListLoaded(result), e -> onTaskListError(e)));
    }

    /**
     * Skips the update when the view has been detached, since the request can finish after the
     * screen is gone.
     */
    private void onTaskSubmitted(TaskCategoryListModel result) {
        if (!isViewAttached()) {
            return;
        }
        getView().showReply(result);
    }

    /**
     * A failure may carry a result object; only a wrapped TaskCategoryListModel is shown, and any
     * other error is silently dropped.
     */
    private void onSubmitError(Throwable e) {
        Object obj = RxSimpleThrowable.unwrap(e);
        if (!(obj instanceof TaskCategoryListModel)) return;
        TaskCategoryListModel result = (TaskCategoryListModel) obj;
        if (!isViewAttached()) {
            return;
        }
        getView().showReply(result);

    }

    private void onTaskItemSubmitted(KeyValueResult result) {
        if (!isViewAttached()) {
            return;
        }
        getView().showItems(result);
    }

    /**
     * Same rule as onSubmitError: only a wrapped KeyValueResult reaches the view.
     */
    private void onTaskItemError(Throwable e) {
        Object obj = RxSimpleThrowable.unwrap(e);
        if (!(obj instanceof KeyValueResult)) return;
        KeyValueResult result = (KeyValueResult) obj;
        if (!isViewAttached()) {
            return;
        }
        getView().showItems(result);
    }

    private void onTaskItemUpdated(KeyValueResult result) {
        if (!isViewAttached()) {
            return;
        }
        getView().showReplyUpdated(result);
    }

    /**
     * Only a wrapped KeyValueResult is shown; other errors produce no view update.
     */
    private void onTaskItemUpdateError(Throwable e) {
        Object obj = RxSimpleThrowable.unwrap(e);
        if (!(obj instanceof KeyValueResult)) return;
        KeyValueResult result = (KeyValueResult) obj;
        if (!isViewAttached()) {
            return;
        }
        getView().showReplyUpdated(result);
    }

    private void onTaskListLoaded(TaskStringLists result) {
        if (!isViewAttached()) {
            return;
        }
        getView().showComments(result);
    }

    /**
     * Only a wrapped TaskStringLists is shown; other errors are ignored.
     */
    private void onTaskListError(Throwable e) {
        Object obj = RxSimpleThrowable.unwrap(e);
        if (!(obj instanceof TaskStringLists)) return;
        TaskStringLists result = (TaskStringLists) obj;
        if (!isViewAttached()) {
            return;
        }
        getView().showComments(result);
    }

    /**
     * Empty action passed to the chain so it has a completion step with no side effect.
     */
    private static void noopTaskList() {
    }

    private static void noopUpdate() {
    }

    private static void noopTaskItem() {
    }

    private static void noopSubmit() {
    }
}
