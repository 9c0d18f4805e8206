package com.melverel.cloudoffice.UI.Task.presenter;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskUserListResult;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskCreateContract;
import com.melverel.cloudoffice.UI.Task.api2.TaskRecordApi;

import org.json.JSONArray;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Each request runs on the io scheduler and delivers on the main scheduler. Every callback checks
 * that the view is attached before touching it.
 */
public class TaskCreatePresenter extends TaskCreateContract.TaskCreatePresenter {

    public TaskCreatePresenter(TaskCreateContract.TaskCreateView view, TaskRecordApi model) {
        super(view, model);
    }

    public void createTask(Context context, String note, String taskRemark, int taskType, String token, int repeatTime, String addUsers, String addLabelContent, String createdUserId, String completeTime, String sourceId, String sourceType, String total, String startTime, JSONArray execUsers, JSONArray addLabels, JSONArray completedUsers, JSONArray attachFiles, JSONArray imageFiles, String incrementId, String planTaskId, String openType, TaskInfo noteRecord, String taskid) {
        Action0 onFinish = () -> onTaskCreateComplete();
        Action1<TaskCountResult> onNext = taskCountResult -> onTaskCreated(taskCountResult);
        Action1<Throwable> onError = throwable -> onTaskCreateError(throwable);
        // onFinish is registered with doAfterTerminate after switching to main. Its handler
        // does nothing beyond the attachment check.
        addSubscription(model.createTaskWithAttachments(context, note, taskRemark, taskType, token, repeatTime, addUsers, addLabelContent, createdUserId, completeTime, sourceId, sourceType, total, startTime, execUsers, addLabels, completedUsers, attachFiles, imageFiles, incrementId, planTaskId, openType, noteRecord, taskid).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doAfterTerminate(onFinish).subscribe(onNext, onError));
    }

    private void onTaskCreateComplete() {
        if(!isViewAttached()) {
            return;
        }
    }

    private void onTaskCreated(TaskCountResult taskCountResult) {
        if(isViewAttached()) {
            getView().showCreated(taskCountResult);
        }
    }

    private void onTaskCreateError(Throwable throwable) {
        // Only errors that unwrap to a TaskCountResult reach the view, along with its code and
        // message. Any other failure, such as a network exception, is dropped without feedback.
        Object e = RxSimpleThrowable.unwrap(throwable);
        if(e != null && e instanceof TaskCountResult) {
            TaskCountResult result = (TaskCountResult) e;
            if(isViewAttached()) {
                getView().showCreateError(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * Same flow as createTask, but without attachments, images, labels or note record. It also
     * passes finishTime and uid.
     */
    public void createSimpleTask(Context context, String uid, String note, int taskType, String token, int repeatTime, String addUsers, String addLabelContent, String createdUserId, String completeTime, String sourceId, String sourceType, String total, String startTime, String finishTime, String incrementId) {
        Action0 onFinish = () -> onSimpleTaskComplete();
        Action1<TaskCountResult> onNext = result -> onSimpleTaskCreated(result);
        Action1<Throwable> onError = throwable -> onSimpleTaskError(throwable);
        addSubscription(model.createTask(context, uid, note, taskType, token, repeatTime, addUsers, addLabelContent, createdUserId, completeTime, sourceId, sourceType, total, startTime, finishTime, incrementId).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doAfterTerminate(onFinish).subscribe(onNext, onError));
    }

    private void onSimpleTaskComplete() {
        if(!isViewAttached()) {
            return;
        }
    }

    private void onSimpleTaskCreated(TaskCountResult taskCountResult) {
        if(isViewAttached()) {
            getView().showCreated(taskCountResult);
        }
    }

    private void onSimpleTaskError(Throwable throwable) {
        Object e = RxSimpleThrowable.unwrap(throwable);
        if(e != null && e instanceof TaskCountResult) {
            TaskCountResult result = (TaskCountResult) e;
            if(isViewAttached()) {
                getView().showCreateError(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * Despite its name, this calls updateTaskAttachments and reports through showTaskListResult.
     * Failures appear only if they unwrap to a TaskUserListResult.
     */
    public void loadAttachments(Context context, String reportArray, JSONArray taskId, boolean flag) {
        Action0 onFinish = () -> onAttachmentsComplete();
        Action1<TaskUserListResult> onNext = result -> onAttachmentsLoaded(result);
        Action1<Throwable> onError = throwable -> onAttachmentsError(throwable);
        addSubscription(model.updateTaskAttachments(context, reportArray, taskId, flag).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doAfterTerminate(onFinish).subscribe(onNext, onError));
    }

    private void onAttachmentsComplete() {
        if(!isViewAttached()) {
            return;
        }
    }

    private void onAttachmentsLoaded(TaskUserListResult result) {
        if(isViewAttached()) {
            getView().showTaskListResult(result);
        }
    }

    private void onAttachmentsError(Throwable throwable) {
        Object e = RxSimpleThrowable.unwrap(throwable);
        // Errors of any other type are ignored, so the view gets no update-error callback for
        // them.
        if(e != null && e instanceof TaskUserListResult) {
            TaskUserListResult result = (TaskUserListResult) e;
            if(isViewAttached()) {
                getView().showUpdateError(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * Despite its name, this fetches the comment list page for taskId and passes the result to
     * showTagList.
     */
    public void removeTaskItem(Context context, String taskId, int page) {
        Action0 onFinish = () -> onRemoveComplete();
        Action1<TaskDetailResult> onNext = result -> onRemoved(result);
        Action1<Throwable> onError = throwable -> onRemoveError(throwable);
        addSubscription(model.getCommentList(context, taskId, page).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doAfterTerminate(onFinish).subscribe(onNext, onError));
    }

    private void onRemoveComplete() {
        if(!isViewAttached()) {
            return;
        }
    }

    private void onRemoved(TaskDetailResult result) {
        if(isViewAttached()) {
            getView().showTagList(result);
        }
    }

    private void onRemoveError(Throwable throwable) {
        Object e = RxSimpleThrowable.unwrap(throwable);
        // Only a TaskDetailResult error shows the delete error. Other failures are dropped.
        if(e != null && e instanceof TaskDetailResult) {
            TaskDetailResult result = (TaskDetailResult) e;
            if(isViewAttached()) {
                getView().showDeleteError(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * Calls getTaskTemplate with owner and status. The result goes to showUpdated, and
     * TaskCountResult failures go to showActionError.
     */
    public void updateTaskStatus(Context context, String owner, int status) {
        Action0 onFinish = () -> onStatusComplete();
        Action1<TaskCountResult> onNext = result -> onStatusUpdated(result);
        Action1<Throwable> onError = throwable -> onStatusError(throwable);
        addSubscription(model.getTaskTemplate(context, owner, status).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doAfterTerminate(onFinish).subscribe(onNext, onError));
    }

    private void onStatusComplete() {
        if(!isViewAttached()) {
            return;
        }
    }

    private void onStatusUpdated(TaskCountResult result) {
        if(isViewAttached()) {
            getView().showUpdated(result);
        }
    }

    private void onStatusError(Throwable throwable) {
        Object e = RxSimpleThrowable.unwrap(throwable);
        if(e != null && e instanceof TaskCountResult) {
            TaskCountResult result = (TaskCountResult) e;
            if(isViewAttached()) {
                getView().showActionError(result.getCode(), result.getMessage());
            }
        }
    }
}
