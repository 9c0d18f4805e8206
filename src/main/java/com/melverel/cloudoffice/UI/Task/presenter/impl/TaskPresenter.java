package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.activeandroid.Cache;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Task.Model.IntDataResponse;
import com.melverel.cloudoffice.UI.Task.Model.TagListResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.api.TaskFileLoader;
import com.melverel.cloudoffice.UI.Task.Model.TaskFlowView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskEditView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskParcelView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.request.TaskListRequest;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

/**
 * 任务的 presenter 实现
 */
public class TaskPresenter implements TaskEditView {
    AccountActions accountSync;
    BatchUploader uploader;
    TaskFileLoader taskLoader;
    // 当前提交操作的类型，结果回调时一并交给视图
    private int mode = 0;
    private TaskFlowView view;
    private TaskApi taskService;
    CompositeSubscription subscriptions;

    public TaskPresenter(TaskFlowView view) {
        this.view = view;
        // The callback gets its own reference to the view, so clearing this.view in onStart does
        // not reach it; it relies on isCanceled() to drop late results.
        taskService = new TaskApi(view.getTaskActivity().getApplicationContext(), new TaskDataCallback(this.view));
        subscriptions = new CompositeSubscription();

    }

    @Override
    public void onStart() {
        if (null != taskService) {
            taskService.clear();
        }
        // Methods that skip the view check, such as showTaskCount, showTaskUpdate and
        // showGroupName, use taskService directly, so they must not be called after this point.
        taskService = null;
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public void showTaskFiles(String gid, String target, int type, boolean isGroupTask, String tid) {
        if (view == null) {
            return;
        }
        taskService.loadSnapshotSchedules(gid, target, type, isGroupTask, tid);
    }

    /**
     * Used for the remark path (mode 1). Local media is uploaded first. Cloud-only albums need
     * just their size text. In both cases the text from the step is appended to extraBuffer before
     * createTask sends it.
     */
    private void startUpload(final TaskDraft draft) {
        final AlbumGroup album = draft.album;
        if (album.hasLocalAlbum()) {
            uploader = new BatchUploader(view.getTaskActivity(), album.toMessageItems(draft.groupId));
            uploader.setListener(new BatchUploader.Listener() {
                @Override
                public void onItem(MessageItem item) {
                    if (view == null) {
                        return;
                    }
                    view.showMessage(item);
                }

                @Override
                public void onComplete(String targetGid, String unscalableText) {
                    if (view == null) {
                        return;
                    }
                    // The upload text must be in extraBuffer before createTask, because createTask
                    // reads extraBuffer.toString() when it builds the request.
                    draft.extraBuffer.append(unscalableText);
                    createTask(draft);
                }

                @Override
                public void onProgress(int now, int total) {
                    if (view == null) {
                        return;
                    }
                    view.updateRange(now, total);
                }
            });
            uploader.start();
        } else {
            MediaSizeHelper.fetchSizeString(view.getTaskActivity(), album.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
                @Override
                public void onRetrieve(String unscalableText) {
                    if (view == null) {
                        return;
                    }
                    draft.extraBuffer.append(unscalableText);

                    createTask(draft);
                }
            });
        }
    }

    /**
     * Each call replaces taskLoader, so only the most recent loader stays referenced.
     */
    private void loadData(TaskPostView.PostData data, TaskFileLoader.LoadCallback callback) {
        taskLoader = new TaskFileLoader(view.getTaskActivity());
        taskLoader.load(data, callback);
    }

    /**
     * Same flow as startUpload, but the follow-up action is passed in. This lets update, complete
     * and delete reuse it. The callback runs only if the view is still attached.
     */
    private void uploadAttachments(final TaskDraft draft, @NonNull final UploadCallback callback) {
        final AlbumGroup album = draft.album;
        if (album.hasLocalAlbum()) {
            uploader = new BatchUploader(view.getTaskActivity(), album.toMessageItems(draft.groupId));
            uploader.setListener(new BatchUploader.Listener() {
                @Override
                public void onItem(MessageItem item) {
                    if (view == null) {
                        return;
                    }
                    view.showMessage(item);
                }

                @Override
                public void onComplete(String targetGid, String unscalableText) {
                    if (view == null) {
                        return;
                    }
                    draft.extraBuffer.append(unscalableText);
                    callback.onUploadFinish(draft);
                }

                @Override
                public void onProgress(int now, int total) {
                    if (view == null) {
                        return;
                    }
                    view.updateRange(now, total);
                }
            });
            uploader.start();
        } else {
            MediaSizeHelper.fetchSizeString(view.getTaskActivity(), album.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
                @Override
                public void onRetrieve(String unscalableText) {
                    if (view == null) {
                        return;
                    }
                    draft.extraBuffer.append(unscalableText);
                    callback.onUploadFinish(draft);
                }
            });
        }
    }

    /**
     * Dispatches on mode. Mode 1 submits a remark and mode 2 creates a basic task. Any other mode
     * sends nothing, so mode must be set before this is reached.
     */
    private void createTask(final TaskDraft draft) {

        // The content is converted with linkifyBbcode only on this path. The update, delete and
        // complete calls send draft.content as it is.
        final String message = WebUtils.linkifyBbcode(draft.content);
        switch (mode) {
            case 1:
                taskService.submitTaskRemark(draft.groupId, draft.taskId, message, draft.extraBuffer.toString());
                break;
            case 2:
                taskService.createTaskBasic(draft.groupId, draft.taskId, draft.creatorId, message, draft.extraBuffer.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showDraft(final TaskDraft draft) {
        if (view == null) {
            return;
        }
        if (!isTaskValid(draft)) {
            return;
        }
        TaskPostView.PostData data = new TaskPostView.PostData();
        data.files115 = draft.members;
        switch (draft.type) {
            case 1:
                loadData(data, new TaskFileLoader.LoadCallback() {
                    @Override
                    public void onError(int errCode, String errMessage) {
                        updateTask(draft);
                    }

                    @Override
                    public void onSuccess(String data, Set<String> result) {
                        // Ids from the loader are merged into selectedIds before the action runs.
                        // Duplicates collapse only if selectedIds is a set.
                        draft.selectedIds.addAll(result);
                        updateTask(draft);
                    }
                });
                break;
            case 2:
                loadData(data, new TaskFileLoader.LoadCallback() {
                    @Override
                    public void onError(int errCode, String errMessage) {
                        completeTask(draft);
                    }

                    @Override
                    public void onSuccess(String data, Set<String> result) {
                        draft.selectedIds.addAll(result);
                        completeTask(draft);
                    }
                });
                break;
            case 3:
                loadData(data, new TaskFileLoader.LoadCallback() {
                    @Override
                    public void onError(int errCode, String errMessage) {
                        deleteTask(draft);
                    }

                    @Override
                    public void onSuccess(String data, Set<String> result) {
                        draft.selectedIds.addAll(result);
                        deleteTask(draft);
                    }
                });
                break;
            case 5:
                taskService.approveAction(draft.groupId, draft.taskId, draft.idBuffer.toString(), draft.nameBuffer.toString());
                // Mode is set after the request is issued. TaskDataCallback reads the field when
                // the result arrives, not when the request was made.
                mode = 3;
                break;
            case 6:
                taskService.updateVoteActions(draft.groupId, draft.taskId, draft.idBuffer.toString(), draft.nameBuffer.toString());
                mode = 3;
                break;
            default:
                break;
        }
    }

    //任务更新
    private void updateTask(final TaskDraft draft) {
        if (draft.album == null || draft.album.isAlbumsEmpty()) {
            taskService.submitTaskActions(draft.groupId, draft.taskId, draft.idBuffer.toString(),
                    draft.nameBuffer.toString(), null, null, draft.timeBuffer.toString(), draft.content, draft.urlBuffer.toString(),
                    draft.extraBuffer.toString(), draft);
            mode = 3;
        } else {
            uploadAttachments(draft, result -> updateTaskFinish(draft, result));
        }
    }

    /**
     * The result argument is the same draft instance passed to uploadAttachments. The request is
     * built from draft.
     */
    private void updateTaskFinish(final TaskDraft draft, TaskDraft result) {
        taskService.submitTaskActions(draft.groupId, draft.taskId, draft.idBuffer.toString(),
                draft.nameBuffer.toString(), null, null, draft.timeBuffer.toString(), draft.content, draft.urlBuffer.toString(),
                draft.extraBuffer.toString(), draft);
        mode = 3;
    }

    private void deleteTask(final TaskDraft draft) {
        if (draft.album == null || draft.album.isAlbumsEmpty()) {
            // The fixed 1 is passed through to TaskApi.submitApplyWithReply as the reason type.
            taskService.submitApplyWithReply(draft.groupId, draft.taskId, draft.idBuffer.toString(),
                    draft.nameBuffer.toString(), draft.timeBuffer.toString(), draft.content, draft.extraBuffer.toString(), 1, draft);
            mode = 6;
        } else {
            uploadAttachments(draft, result -> deleteTaskFinish(draft, result));
        }
    }

    private void deleteTaskFinish(final TaskDraft draft, TaskDraft result) {
        taskService.submitApplyWithReply(draft.groupId, draft.taskId, draft.idBuffer.toString(),
                draft.nameBuffer.toString(), draft.timeBuffer.toString(), draft.content, draft.extraBuffer.toString(), 1, draft);
        mode = 6;
    }

    //任务完成
    private void completeTask(final TaskDraft draft) {
        if (draft.album == null || draft.album.isAlbumsEmpty()) {
            mode = 9;
            taskService.editTask(draft.groupId, draft.taskId, draft.idBuffer.toString(),
                    draft.nameBuffer.toString(), draft.memberBuffer.toString(), draft.tagBuffer.toString(), draft.timeBuffer.toString(),
                    draft.content, draft.extraBuffer.toString(), draft);
        } else {
            uploadAttachments(draft, result -> completeTaskFinish(draft, result));
        }
    }

    private void completeTaskFinish(final TaskDraft draft, TaskDraft result) {
        mode = 9;
        taskService.editTask(draft.groupId, draft.taskId, draft.idBuffer.toString(),
                draft.nameBuffer.toString(), draft.memberBuffer.toString(), draft.tagBuffer.toString(), draft.timeBuffer.toString(),
                draft.content, draft.extraBuffer.toString(), draft);
    }

    @Override // 草稿
    public void showSavedDraft(TaskDraft draft) {
        if (view == null) {
            return;
        }
        if (!checkRequired(2, draft)) {
            return;
        }
        // The nulls and 0 fill unused fields of updateReport. Only the ids, mentions and
        // content are sent.
        taskService.updateReport(draft.groupId, draft.taskId, null, 0, null, draft.idBuffer.toString(),
                draft.nameBuffer.toString(), null, null, null, null, null, draft.timeBuffer.toString(), draft.content);
        mode = 4;
    }

    @Override
    public void showUpdatedDraft(TaskDraft draft) {
        if (view == null) {
            return;
        }
        if (!checkRequired(1, draft)) {
            return;
        }
        mode = 1;
        // Mode 1 is set first, so the direct call or the one after the upload completes both reach
        // the remark branch of createTask.
        if (draft.album == null || draft.album.isAlbumsEmpty()) {
            createTask(draft);
        } else {
            startUpload(draft);
        }
    }

    @Override
    public void restoreState(Bundle savedState) {

    }

    @Override
    public void showParcel(TaskParcelView.TaskParcel parcel) {
        if (!validateParcel(parcel)) {
            return;
        }
        mode = 8;
        // planTime is milliseconds since the epoch. It is formatted to minute precision, so
        // seconds are dropped.
        Date date = new Date(parcel.planTime);

        taskService.updateTaskBasic(parcel.gid, parcel.taskId, DateTimeUtil.formatMinute(date), parcel.remark);
    }

    @Override
    public void showTaskItem(String gid, int roleId, String ugid) {
        if (view == null) {
            return;
        }
        taskService.loadTaskDetailByType(gid, roleId, ugid);
    }

    @Override
    public void showTaskCount(String gid, int index, int count) {
        taskService.loadTaskCounts(gid, index, count);
    }

    @Override
    public void showTaskUpdate(String gid, int roleId, String ugid, int index, String ugids) {
        taskService.loadScheduleItems(gid, roleId, ugid, index, ugids, result -> onMembersLoaded(result));
    }

    private void onMembersLoaded(TaskResult result) {
        if (view != null && !view.getTaskActivity().isFinishing()) {
            view.onTaskRemove(result);
        }
    }

    @Override
    public void showTaskCreated(String gid, int index, String ugid, int columnId, String dataId, String recordId, boolean split) {
        RequestParams params = new RequestParams();
        params.put("sch_id", ugid);
        params.putInt("sch_type", index);
        if (split) {
            if (TextUtils.isEmpty(recordId)) {
                params.putInt("jianli_snap", columnId);
            } else {
                params.put("rid", recordId);
            }
        } else {
            params.put("key", dataId);
        }
        // Built with the global Cache context, not the activity. The result is shown only if the
        // activity is still alive.
        TaskListRequest request = new TaskListRequest(Cache.getContext(), params, split, gid);
        request.setCallback(result -> onMoveResult((TaskResult) result));
        request.execute(HttpMethod.Post);
    }

    private void onMoveResult(TaskResult result) {
        if (view != null && !view.getTaskActivity().isFinishing()) {
            view.onTaskLink(result);
        }
    }

    private boolean validateParcel(TaskParcelView.TaskParcel parcel) {
        if (parcel == null || TextUtils.isEmpty(parcel.gid) || TextUtils.isEmpty(parcel.taskId)) {
            view.onLoadStart();
            return false;
        }
        if (parcel.planTime == 0) {
            view.onLoadStop();
            return false;
        }
        return true;
    }

    // 类型 1 必须带有 creatorId
    private boolean checkRequired(int index, TaskDraft draft) {
        if (index == 1 && TextUtils.isEmpty(draft.creatorId)) {
            view.onReload();
            return false;
        }

        return true;
    }

    private boolean isTaskValid(TaskDraft draft) {
        return true;
    }

    @Override
    public void showMessage(String gid) {
        if (view == null || TextUtils.isEmpty(gid)) {
            return;
        }
        Observable.create((Observable.OnSubscribe<AccountManager2.AccountGroup>) (subscriber -> switchAccount(gid, subscriber))).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(group -> postAccountChange(group), throwable -> {
                });
    }

    private void switchAccount(String gid, Subscriber subscriber) {
        // The old group's current flag is cleared before the new one is set, so only one group is
        // marked current. A gid not found among the current user's groups is reported as an error
        // before any flag changes.
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        if (group == null) {
            subscriber.onError(new IllegalArgumentException("group not found: " + gid));
            return;
        }
        YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().setCurrent(false);
        group.setCurrent(true);
        YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(gid);
        ThemeHelper.saveAccountInfo(group);
        if (accountSync == null) {
            accountSync = new AccountActions(view.getTaskActivity());
        }
        accountSync.loadCurrentAccount();
        // Emits only while the subscriber is still listening, which avoids delivering to a
        // disposed stream.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(group);
            subscriber.onCompleted();
        }
    }

    private void postAccountChange(AccountManager2.AccountGroup group) {
        // The event is posted even if the view has gone. Only the activity restart depends on a
        // live, unfinished activity.
        EventBus.getDefault().post(new AccountEvent("TaskDetailsActivity", group));
        if (view == null || view.getTaskActivity() == null || view.getTaskActivity().isFinishing()) {
            return;
        }
        Intent intent = new Intent(view.getTaskActivity(), MainActivity.class);
        // The flag tells MainActivity that the group changed from the details screen.
        intent.putExtra("change_group_from_details", true);
        view.getTaskActivity().startActivity(intent);
    }

    @Override
    public void showTaskSaved(String gid, int index, String ugid, boolean split) {
        if (view == null || TextUtils.isEmpty(gid)) {
            return;
        }
        taskService.setTaskValue(gid, index, ugid, split);
    }

    @Override
    public void showNewTask(String gid, String dataId, int canCreate, String ugid, String fromCid) {
        if (view == null || TextUtils.isEmpty(gid)) {
            return;
        }
        // Tracked in subscriptions so onStart can cancel it. onTaskSaved also ignores results
        // after cancellation.
        Subscription subscription = taskService.observeTaskAction(gid, dataId, canCreate, ugid, fromCid)
                .subscribe(result -> onTaskSaved(result), throwable -> {
                });
        subscriptions.add(subscription);
    }

    private void onTaskSaved(TaskResult result) {
        if (view == null) {
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        view.onTaskCreate(result);
    }

    @Override
    public void showTasksByGroup(String gid, String itemId, ArrayList<TaskQuestion> answers) {
        if (view == null || TextUtils.isEmpty(gid) || taskService == null) {
            return;
        }
        taskService.submitAnswers(gid, itemId, answers, result -> onTaskLoaded(result));
    }

    /**
     * Results that arrive after the presenter has been torn down are dropped.
     */
    private void onTaskLoaded(TaskResult result) {
        if (view == null) {
            return;
        }
        view.onTaskShare(result);
    }

    @Override
    public void showTaskResult(String gid, String itemId, String content, String comment) {
        if (view == null) {
            return;
        }
        // The follow-history dialog passes the followers' cate ids (itemId) and user ids (comment);
        // content is the name they are saved under as a combined group.
        taskService.createCombinedGroup(gid, content, itemId, comment, result -> onCommentAdded(result));
    }

    private void onCommentAdded(TaskResult result) {
        if (view == null) {
            return;
        }
        view.onTaskMove(result);
    }

    @Override
    public void showMembers(String gid, String dataId, int count, List<String> members) {
        if (view == null) {
            return;
        }
        Subscription subscription = taskService.loadTaskTags(gid, dataId, count, members)
                .subscribe(result -> onLogLoaded(result), throwable -> {
                });
        subscriptions.add(subscription);

    }

    private void onLogLoaded(TagListResult result) {
        if (view == null) {
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        view.showModel(result);
    }

    @Override
    public void showTaskList(String gid, String taskId, int count) {
        if (view == null) {
            return;
        }
        // Only this stream is moved to the main thread before it reaches the view. The other
        // observe* results arrive on whatever scheduler TaskApi uses.
        Subscription subscription = taskService.observeTaskSummary(gid, taskId, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onStatusLoaded(result), throwable -> {
                });
        subscriptions.add(subscription);
    }

    private void onStatusLoaded(TaskResult result) {
        if (view == null) {
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        view.onTaskCopy(result);
    }

    @Override
    public void showGroupName(String eid, String extra) {
        // The cast assumes loadReportItem delivers a TaskResult. Any other type throws
        // ClassCastException.
        taskService.loadReportItem(eid, extra, result -> onSummaryLoaded(result));
    }

    private void onSummaryLoaded(TaskResult result) {
        if (view == null || view.getTaskActivity().isFinishing()) {
            return;
        }
        view.onTaskReport(result);
    }

    /**
     * Called once the attachment text has been appended to the draft's extraBuffer.
     */
    public interface UploadCallback {
        void onUploadFinish(TaskDraft draft);
    }

    class TaskDataCallback extends TaskEventAdapter {
        TaskFlowView view;

        public TaskDataCallback(TaskFlowView view) {
            this.view = view;
        }

        /**
         * True once the view is gone or its activity is finishing. Every callback below checks it
         * first, so results after teardown are dropped.
         */
        @Override
        public boolean isCanceled() {
            return view == null || view.getTaskActivity() == null || view.getTaskActivity().isFinishing();
        }

        @Override
        public void onDetail(TaskDetail item) {
            if (isCanceled()) {
                return;
            }
            // item.state picks the branch: true shows the item in the list, false removes it.
            if (item.state) {
                view.showList(item);
            } else {
                view.removeItem(item);
            }
        }

        @Override
        public void onStart(TaskResult result) {
            if (isCanceled()) {
                return;
            }
            // mode is the presenter's field read at delivery time, so the view learns which submit
            // produced this result.
            view.showTaskAt(result, mode);
        }

        @Override
        public void onSkip(TaskResult result) {
            if (isCanceled()) {
                return;
            }
            view.showTaskAt(result, mode);
        }

        @Override
        public void onMove(TaskResult result) {
            if (isCanceled()) {
                return;
            }
            view.showTaskAt(result, mode);
        }

        @Override
        public void onToggle(IntDataResponse response) {
            if (isCanceled()) {
                return;
            }
            view.showItem(response);
        }

        @Override
        public void onRetry(TaskResult result) {
            if (isCanceled()) {
                return;
            }
            view.onTaskUpdate(result);
        }

        @Override
        public void onEdit(TaskResult result) {
            if (isCanceled()) {
                return;
            }
            view.onTaskArchive(result);
        }

        @Override
        public void onShare(TaskResult result) {
            if (isCanceled()) {
                return;
            }
            view.onTaskRestore(result);
        }

        @Override
        public void onFailure(Exception error) {
            if (isCanceled()) {
                return;
            }
            view.showError(error);
        }
    }
}
