package com.melverel.cloudoffice.UI.Task.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Note.request.NoteDetailCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.UI.Task.Adapter.AttachmentAdapter;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterView;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for task filter actions: move, copy, batch update, attachment delete and attachment
 * list loading. Results go to the view passed to the constructor, kept both as view2 and through
 * setView.
 */
public class TaskActionPresenter extends BasePresenter<TaskFilterView> {
    TaskApi api;
    TaskFilterView view2;
    /**
     * Shared across all instances and never cleared here. Each successful move or copy maps the
     * current filter name to the last path or id, so a later success for the same filter
     * overwrites the earlier one.
     */
    public static HashMap<String, String> cache = new HashMap<>();

    public TaskActionPresenter(TaskFilterView view) {
        view2 = view;
        api = new TaskApi(view2.getActivityContext());
        setView(view);
    }

    /**
     * The success handler receives path, not taskId, so the value cached for the filter is path.
     */
    public void moveTask(String path, String taskId) {
        subscriptions2.add(api.observeTaskPreview(view2.getFilterName(), path,
                view2.getFilterType(),
                taskId).subscribe(emptyResult -> TaskActionPresenter.this.onMoveSuccess(path, emptyResult),
                throwable -> showError(throwable)));
    }


    /**
     * The parameter named taskId holds the path passed to moveTask. The view gets the result
     * whether or not it succeeded. A null result is dropped silently.
     */
    private void onMoveSuccess(String taskId, EmptyResult emptyResult) {
        checkViewAttached();
        if (emptyResult != null) {
            if (emptyResult.isSuccess()){
                cache.put(view2.getFilterName(),taskId);
                // Posts an UploadTask with an empty MessageItem so that other subscribers refresh
                // after the change.
                EventBus.getDefault().post(new UploadTask(new MessageItem(), UploadTask.defaultType));
            }
            view2.setTaskModel(emptyResult);
        }
    }

    private static void showError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    /**
     * The success handler receives content, not path, so content is what gets cached for the
     * filter.
     */
    public void moveTaskToFolder(String path, String folderId, String content, String label, boolean showNotice) {
        subscriptions2.add(api.observeCalendarEvent(path, folderId, content, label).subscribe(emptyResult -> onMoveToFolderResult(content, showNotice, emptyResult), throwable -> showFolderMoveError(throwable)));
    }

    private void onMoveToFolderResult(String path, boolean showNotice, EmptyResult emptyResult) {
        checkViewAttached();
        if (emptyResult != null) {
            if (emptyResult.isSuccess()) {
                cache.put(getView().getFilterName(),path);
                EventBus.getDefault().post(new UploadTask(new MessageItem(), UploadTask.defaultType));
                // The success text is set only when showNotice is true. deleteTask passes false,
                // so the server message stays as it is.
                if (showNotice) {
                    emptyResult.setMessage("移动成功");
                }

            }
            getView().setTaskModel(emptyResult);
        }

    }

    private static void showFolderMoveError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    /**
     * The success handler receives folderId, which becomes the cached value for the filter.
     */
    public void copyTask(String taskId, String view, String folderId, String content, String label) {
        subscriptions2.add(api.observeCalendarReply(taskId, view, folderId, content, label).subscribe(emptyResult -> onCopyResult(folderId, emptyResult), throwable -> showCopyError(throwable)));
    }

    private void onCopyResult(String path, EmptyResult emptyResult) {
        checkViewAttached();
        if (emptyResult != null) {
            if (emptyResult.isSuccess()) {
                cache.put(getView().getFilterName(),path);
                EventBus.getDefault().post(new UploadTask(new MessageItem(), UploadTask.defaultType));
                // Unlike moveTaskToFolder, this always overwrites the server message on success,
                // with the same text used for a move.
                emptyResult.setMessage("移动成功");
            }
            getView().setTaskModel(emptyResult);
        }

    }

    private static void showCopyError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    /**
     * Uses NoteRequester with a fresh NoteCallback instead of the api, so nothing is added to
     * subscriptions2 and detach cannot cancel it.
     */
    public void shareToNote(String path, String dir, String seq, String action) {
        new NoteRequester(getView().getActivityContext(), new NoteCallback()).batchAction(path, dir, seq, action, getView().getFilterName());

    }

    public void shareListToNote(List<FileModel2> files, NoteDetailCallback.Listener listener) {
        new NoteRequester(getView().getActivityContext(), new NoteCallback()).moveNotes(files, listener);
    }

    public void batchUpdate(List<String> taskId, String path) {
        subscriptions2.add(api.observeFileUpload(path, taskId).subscribe(fileListResponse2 -> onBatchSuccess(fileListResponse2), throwable -> showBatchError(throwable)));
    }

    private void onBatchSuccess(FileListResponse2 fileListResponse2) {
        checkViewAttached();
        if (fileListResponse2 != null) {
            view2.setFilter(fileListResponse2);
        }
    }

    private static void showBatchError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    /**
     * Asks for confirmation before removing the attachment at pos. Positive runs deleteTask,
     * negative resets the filter.
     */
    public void showDeleteConfirm(String path, AttachmentAdapter adapter, int pos) {
        new AlertDialog.Builder(view2.getActivityContext(), R.style.j3).setMessage(view2.getActivityContext().getString(R.string.avm) + "\n" + view2.getActivityContext().getString(R.string.afq)).setPositiveButton(R.string.au7, (dialog, which) -> TaskActionPresenter.this.deleteTask(adapter, pos, path, dialog, which)).setNegativeButton(R.string.a6l, (dialog, which) -> onDeleteCancel(dialog, which)).show();
    }

    /**
     * applyFilter runs before the request. The branch taken depends on getView().getCount(): 1
     * moves, 2 moves to folder, 3 shares to note with "del". For any other count no request is
     * sent.
     */
    private void deleteTask(AttachmentAdapter adapter, int pos, String path, DialogInterface dialog, int which) {
        view2.applyFilter();
        AttachFile attachFile = adapter.getItem(pos);
        if (attachFile != null) {
            String pickCode = attachFile.pickCode;
            List<String> ids = new ArrayList<>();
            // Collects the pick codes of every attachment except the one being deleted. For
            // example, items A,B,C with B deleted give [A,C], which is joined as "C,A" after the
            // reverse. Any item whose pickCode equals the deleted one is also excluded.
            int size = adapter.getItems().size();
            for (int i = 0; i < size; i++) {
                AttachFile file = adapter.getItem(i);
                String cid = file.pickCode;
                if (!pickCode.equals(cid)) {
                    ids.add(cid);
                }
            }
            // The joined list is sent in reverse adapter order. The second reverse only restores
            // the local list, which is discarded afterwards.
            Collections.reverse(ids);
            if (getView().getCount() == 1) {
                moveTask(TextUtils.join(",", ids), path);

            } else if (getView().getCount() == 2) {
                moveTaskToFolder(path, getView().getOwner(), TextUtils.join(",", ids), getView().getLabel(), false);

            } else if (getView().getCount() == 3) {
                shareToNote(path, getView().getStatus(), pickCode, "del");
            }
            Collections.reverse(ids);
        }
    }

    private void onDeleteCancel(DialogInterface dialog, int which) {
        view2.resetFilter();
    }

    public void loadTaskDetail(String path, boolean showLoading) {
        // Integer.parseInt throws NumberFormatException at call time if the filter name is not
        // numeric. The request is never made in that case.
        subscriptions2.add(api.observeCalendarList(path, Integer.parseInt(view2.getFilterName()), view2.getFilterType(), view2.getSortKey()).subscribe(result -> onDetailLoaded(showLoading, result), throwable -> showErrorToast(throwable)));
    }

    private void onDetailLoaded(boolean showLoading, AttachListResult result) {
        // The null check comes before checkViewAttached, so a null result never reaches the
        // attachment check.
        if (result != null) {
            checkViewAttached();
            view2.setFilterItem(result, showLoading);
        }
    }

    public void saveTaskDetail(String path, String title, String content, String dir, String startTime, String endTime, String action, boolean isLoading) {
        subscriptions2.add(api.observeCalendarSearch(path, title, content, dir, startTime, endTime, action).subscribe(result -> onSaveDetailResult(isLoading, result), throwable -> showErrorToast(throwable)));
    }

    private void onSaveDetailResult(boolean isLoading, AttachListResult result) {
        if (result != null) {
            checkViewAttached();
            getView().setFilterItem(result, isLoading);
        }
    }

    public void loadTaskStatus(String path, boolean showLoading) {
        subscriptions2.add(api.observeNote(path).subscribe(result -> onStatusLoaded(showLoading, result), throwable -> showErrorToast(throwable)));
    }

    private void onStatusLoaded(boolean showLoading, AttachListResult result) {
        if (result != null) {
            checkViewAttached();
            getView().setFilterItem(result, showLoading);
        }
    }

    private void showErrorToast(Throwable throwable) {
        if (throwable != null && throwable.getMessage() != null) {
            Logger.debug(throwable.getMessage());
        } else {
            Logger.debug("error");
        }
    }

    public void updateTaskProgress(String taskId, String taskType, String originId, int progress, String incId) {
        // applyFilter runs before subscribing. It is the only request here observed on the Android
        // main thread explicitly.
        view2.applyFilter();
        subscriptions2.add(api.observeTaskReplyList(taskId, taskType, originId, progress, incId).observeOn(AndroidSchedulers.mainThread()).subscribe(taskResult -> onProgressUpdated(taskResult), throwable -> showErrorToast(throwable)));
    }

    private void onProgressUpdated(TaskResult taskResult) {
        // Returns quietly instead of throwing when the view has gone. This differs from the other
        // handlers, which call checkViewAttached.
        if (!isViewAttached()) {
            return;
        }
        view2.showTask(taskResult);
    }

    @Override
    public void detach() {
        super.detach();
        // Unsubscribes every pending request so that no callback reaches the detached view.
        subscriptions2.unsubscribe();
    }
}
