package com.melverel.cloudoffice.UI.Task.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.Model.TaskOperationView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskActionListener;

import rx.subscriptions.CompositeSubscription;

/**
 * Posts, saves and changes tasks through TaskApi and sends each result to the TaskOperationView,
 * depending on its state.
 */
public class TaskListPresenter3 implements TaskActionListener {

    TaskOperationView view;

    TaskApi taskHelper;

    CompositeSubscription subscriptions = new CompositeSubscription();

    public TaskListPresenter3(TaskOperationView view) {
        MethodBeat.i(78667);
        this.view = view;
        taskHelper = new TaskApi(view.getOperationActivity());
        MethodBeat.o(78667);
    }

    @Override
    public void onTaskPosted(String title, String content, String versionName, String lat,
                             String lon, int iconResId, int rscId, String resourceId, int taskType,
                             String subject, String version, String versionCode) {
        MethodBeat.i(78668);
        // The 30 is passed through unchanged to searchTasks. Errors are only printed, never
        // shown to the user.
        subscriptions.add(taskHelper.searchTasks(title, content, versionName, lat, lon,
                iconResId, rscId, resourceId, taskType, 30, subject, version, versionCode)
                .subscribe(this::notifyResult, Throwable::printStackTrace));
        MethodBeat.o(78668);
    }

    private void notifyResult(TaskListModel result) {
        MethodBeat.i(78681);
        if (view == null || view.getOperationActivity() == null
                || view.getOperationActivity().isFinishing() || result == null) {
            MethodBeat.o(78681);
            return;
        }
        // A false state goes to the view as a TaskResult holding the reply state, code and message.
        if (result.isState()) view.showOperation(result);
        else view.showTask(new TaskResult(result.isState(), result.getCode(), result.getMessage()));
        MethodBeat.o(78681);
    }

    @Override
    public void onTaskSaved(String x, String y, String title, String content,
                            String centerId, int iconResId, int updateTime,
                            String resourceId, int taskType, int status, String subject,
                            String selfId, String icon, String versionCode,
                            String note, String extra,
                            int finishButtonText, int mainVersion) {
        MethodBeat.i(78669);
        subscriptions.add(taskHelper.searchTasksAdvanced(
                x, y, title, content, centerId, iconResId,
                updateTime, resourceId, taskType, 30, status,
                subject, selfId, icon, versionCode, note, extra, finishButtonText, mainVersion)
                .subscribe(this::notifyTaskResult, Throwable::printStackTrace));
        MethodBeat.o(78669);
    }

    private void notifyTaskResult(TaskListModel result) {
        MethodBeat.i(78680);
        if (view == null || view.getOperationActivity() == null
                || view.getOperationActivity().isFinishing() || result == null) {
            MethodBeat.o(78680);
            return;
        }
        if (result.isState()) view.showOperation(result);
        else view.showTask(new TaskResult(result.isState(), result.getCode(), result.getMessage()));
        MethodBeat.o(78680);
    }

    @Override
    public void onAddTask(String k, int v, String str, int preloadCount, String func) {
        MethodBeat.i(78670);
        taskHelper.loadScheduleItems(k, v, str, preloadCount, func, result -> handleAdd(result));
        MethodBeat.o(78670);
    }

    private void handleAdd(TaskResult result) {
        MethodBeat.i(78679);
        // Results are dropped once the activity is finishing or the view has been cleared by
        // onRefresh.
        if (isGone() || result == null) {
            MethodBeat.o(78679);
            return;
        }
        if (result.isState()) view.completeTask(result);
        else view.deleteTask(result);
        MethodBeat.o(78679);
    }

    @Override
    public void onAddTaskFailed(String k, int v, String str, int preloadCount, String func) {
        MethodBeat.i(78671);
        taskHelper.loadRelatedTasks(k, v, str, preloadCount, func, result -> handleUpdate(result));
        MethodBeat.o(78671);
    }

    private void handleUpdate(TaskResult result) {
        MethodBeat.i(78678);
        if (isGone() || result == null) {
            MethodBeat.o(78678);
            return;
        }
        if (result.isState()) view.archiveTask(result);
        else view.restoreTask(result);
        MethodBeat.o(78678);
    }

    private boolean isGone() {
        MethodBeat.i(78672);
        boolean result = view == null || view.getOperationActivity() == null || view.getOperationActivity().isFinishing();
        MethodBeat.o(78672);
        return result;
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(78673);
        // Once unsubscribe has run, the CompositeSubscription unsubscribes anything added later
        // right away. It also clears the view, so this presenter cannot be reused after onRefresh.
        subscriptions.unsubscribe();
        if (taskHelper != null) taskHelper.clear();
        view = null;
        MethodBeat.o(78673);
    }

    @Override
    public void onEditTask(String name, String phone, String key, int iconResId, int updateTime) {
        MethodBeat.i(78674);
        taskHelper.cancelRelatedTask(name, phone, key, iconResId, updateTime,
                result -> handleDelete(result));
        MethodBeat.o(78674);
    }

    private void handleDelete(TaskResult result) {
        MethodBeat.i(78677);
        if (isGone() || result == null) {
            MethodBeat.o(78677);
            return;
        }
        if (result.isState()) view.completeTask(result);
        else view.deleteTask(result);
        MethodBeat.o(78677);
    }

    @Override
    public void onEditTaskFailed(String name, String phone, String key, int iconResId, int updateTime) {
        MethodBeat.i(78675);
        taskHelper.cancelRelatedTaskFiltered(name, phone, key, iconResId, updateTime,
                result -> handleRemove(result));
        MethodBeat.o(78675);
    }

    private void handleRemove(TaskResult result) {
        MethodBeat.i(78676);
        if (isGone() || result == null) {
            MethodBeat.o(78676);
            return;
        }
        if (result.isState()) view.archiveTask(result);
        else view.restoreTask(result);
        MethodBeat.o(78676);
    }
}
