package com.melverel.cloudoffice.UI.Task.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskFileLoader;
import com.melverel.cloudoffice.UI.Task.Model.TaskEditView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 任务有上传文件的共同接口
 */
public class TaskUploadPresenter extends TaskBasePresenter<TaskEditView> {

    BatchUploader uploader;
    TaskFileLoader attachmentUploader;

    /**
     * Every public entry point runs two stages in order, album first and then the file loader, and
     * only then the network call.
     */
    public TaskUploadPresenter(TaskEditView view) {
        super(view);
    }

    public void saveTask(TaskInfo info, boolean saveToDraft) {
        MethodBeat.i(78769);
        // The album step must finish before the file step, because both append to the same info
        // and the request reads the result.
        prepareAlbum(info, () -> saveTaskAsync(info, saveToDraft));
        MethodBeat.o(78769);
    }

    private void saveTaskAsync(TaskInfo info, boolean saveToDraft) {
        MethodBeat.i(78795);
        // saveTaskNow runs only after the file loader reports success; on a loader error the chain
        // stops and no save happens.
        uploadFileLoader(info, () -> saveTaskNow(saveToDraft, info));
        MethodBeat.o(78795);
    }

    private void saveTaskNow(boolean saveToDraft, TaskInfo info) {
        MethodBeat.i(78796);
        if (saveToDraft) {
            // A draft goes out on the event bus with no request, so the view only has its loading
            // state cleared.
            EventBusUtil.post(info);
            // The post above happens even if the view is gone; only the view update is skipped.
            if (!isViewAttached()) {
                MethodBeat.o(78796);
                return;
            }
            view.hideLoading();
        } else {
            view.onLoadingStart();
            // Results are moved to the main thread because the handlers touch the view.
            Subscription subscription = TaskApi.observeFormDetail(getActivity(), info)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> handleSaveResult(result), throwable -> handleSaveError(throwable),
                            this::onSaveComplete);
            // Tracked in disposables so the request can be cancelled together with the presenter.
            disposables.add(subscription);
        }
        MethodBeat.o(78796);
    }

    private void handleSaveResult(TaskResult result) {
        MethodBeat.i(78799);
        if (!isViewAttached()) {
            MethodBeat.o(78799);
            return;
        }
        // A false state is a server-side refusal and shows its code and message; transport
        // failures go to handleSaveError.
        if (result.state) {
            view.saveTask(result);
        } else {
            view.showMessage(result.code, result.message);
        }
        MethodBeat.o(78799);
    }

    private void handleSaveError(Throwable throwable) {
        MethodBeat.i(78798);
        if (!isViewAttached()) {
            MethodBeat.o(78798);
            return;
        }
        view.hideLoading();
        MethodBeat.o(78798);
    }

    /**
     * Unlike the other handlers this does not check that the view is attached before touching it.
     */
    private void onSaveComplete() {
        MethodBeat.i(78797);
        view.hideLoading();
        MethodBeat.o(78797);
    }

    public void createTask(TaskInfo info) {
        MethodBeat.i(78770);
        prepareAlbum(info, () -> createTaskAsync(info));
        MethodBeat.o(78770);
    }

    private void createTaskAsync(TaskInfo info) {
        MethodBeat.i(78790);
        uploadFileLoader(info, () -> createTaskNow(info));
        MethodBeat.o(78790);
    }

    /**
     * Same flow as saveTaskNow, but it always sends and reports through view.showTask.
     */
    private void createTaskNow(TaskInfo info) {
        MethodBeat.i(78791);
        view.onLoadingStart();
        Subscription subscription = TaskApi.observeActionDetail(getActivity(), info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleUpdateResult(result), throwable -> handleUpdateError(throwable),
                        this::onUpdateComplete);
        disposables.add(subscription);
        MethodBeat.o(78791);
    }

    private void handleUpdateResult(TaskResult result) {
        MethodBeat.i(78794);
        if (!isViewAttached()) {
            MethodBeat.o(78794);
            return;
        }
        if (result.state) {
            view.showTask(result);
        } else {
            view.showMessage(result.code, result.message);
        }
        MethodBeat.o(78794);
    }

    private void handleUpdateError(Throwable throwable) {
        MethodBeat.i(78793);
        if (!isViewAttached()) {
            MethodBeat.o(78793);
            return;
        }
        view.hideLoading();
        MethodBeat.o(78793);
    }

    private void onUpdateComplete() {
        MethodBeat.i(78792);
        view.hideLoading();
        MethodBeat.o(78792);
    }

    public void updateTask(TaskInfo info) {
        MethodBeat.i(78771);
        prepareAlbum(info, () -> updateTaskAsync(info));
        MethodBeat.o(78771);
    }

    private void updateTaskAsync(TaskInfo info) {
        MethodBeat.i(78785);
        uploadFileLoader(info, () -> updateTaskNow(info));
        MethodBeat.o(78785);
    }

    /**
     * The update path reports success through view.onTaskSaved.
     */
    private void updateTaskNow(TaskInfo info) {
        MethodBeat.i(78786);
        view.onLoadingStart();
        Subscription subscription = TaskApi.observeApplyDetail(getActivity(), info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleTaskResult(result), throwable -> handleTaskError(throwable),
                        this::onTaskComplete);
        disposables.add(subscription);
        MethodBeat.o(78786);
    }

    private void handleTaskResult(TaskResult result) {
        MethodBeat.i(78789);
        if (!isViewAttached()) {
            MethodBeat.o(78789);
            return;
        }
        if (result.state) {
            view.onTaskSaved(result);
        } else {
            view.showMessage(result.code, result.message);
        }
        MethodBeat.o(78789);
    }

    private void handleTaskError(Throwable throwable) {
        MethodBeat.i(78788);
        if (!isViewAttached()) {
            MethodBeat.o(78788);
            return;
        }
        view.hideLoading();
        MethodBeat.o(78788);
    }

    private void onTaskComplete() {
        MethodBeat.i(78787);
        view.hideLoading();
        MethodBeat.o(78787);
    }

    /**
     * Three cases: no album or an empty one finishes at once; any local item forces a batch
     * upload; cloud-only albums just need their size text fetched.
     */
    private void prepareAlbum(@NonNull TaskInfo info, @NonNull AttachPresenter.UploadCallback callback) {
        MethodBeat.i(78772);
        AlbumGroup albumGroup = info.album;
        if (albumGroup == null || albumGroup.isAlbumsEmpty()) {
            callback.onUploadFinish();
        } else if (albumGroup.hasLocalAlbum()) {
            uploadAlbumBatch(info, callback);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), albumGroup.getCloudAlbums(), text -> appendUploadedPath(info, callback, text));
        }
        MethodBeat.o(78772);
    }

    private void appendUploadedPath(TaskInfo info, AttachPresenter.UploadCallback callback, String text) {
        MethodBeat.i(78784);
        // If the view is gone the callback never fires, so the rest of the chain is dropped.
        if (!isViewAttached()) {
            MethodBeat.o(78784);
            return;
        }
        info.outputText.append(text);
        callback.onUploadFinish();
        MethodBeat.o(78784);
    }

    private void uploadAlbumBatch(TaskInfo info, AttachPresenter.UploadCallback callback) {
        MethodBeat.i(78773);
        // The uploader is kept in a field and replaced on each call; a previous batch is not
        // stopped here.
        uploader = new BatchUploader(getActivity(), info.album.toMessageItems(info.taskId));
        uploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                MethodBeat.i(78820);
                if (!isViewAttached()) {
                    MethodBeat.o(78820);
                    return;
                }
                // Called per item, so each failed or finished item can show its own message.
                view.showMessage(item.getErrorCode(), item.getMessage());
                MethodBeat.o(78820);
            }

            @Override
            public void onComplete(String lastOid, String appendText) {
                MethodBeat.i(78821);
                // As with the size fetch, a detached view ends the chain here and the task is not
                // sent.
                if (!isViewAttached()) {
                    MethodBeat.o(78821);
                    return;
                }
                // The uploaded album text is appended to outputText, which the later request
                // reads; repeat calls keep appending.
                info.outputText.append(appendText);
                callback.onUploadFinish();
                MethodBeat.o(78821);
            }

            @Override
            public void onProgress(int count, int total) {
                MethodBeat.i(78822);
                if (!isViewAttached()) {
                    MethodBeat.o(78822);
                    return;
                }
                view.updateProgress(count, total);
                MethodBeat.o(78822);
            }
        });
        uploader.start();
        MethodBeat.o(78773);
    }

    private void uploadFileLoader(TaskInfo info, @NonNull AttachPresenter.UploadCallback callback) {
        MethodBeat.i(78774);
        // A null or empty member list skips the loader and goes straight on.
        if (info.members == null || info.members.isEmpty()) {
            callback.onUploadFinish();
        } else {
            TaskPostView.PostData data = new TaskPostView.PostData();
            data.files115 = info.members;
            data.gid = info.taskId;
            attachmentUploader = new TaskFileLoader(getActivity());
            attachmentUploader.load(data, new TaskFileLoader.LoadCallback() {
                @Override
                public void onError(int code, String message) {
                    MethodBeat.i(78919);
                    if (!isViewAttached()) {
                        MethodBeat.o(78919);
                        return;
                    }
                    view.showMessage(code, message);
                    MethodBeat.o(78919);
                }

                @Override
                public void onSuccess(String filedId, Set<String> tids) {
                    MethodBeat.i(78920);
                    info.followerIds = tids;
                    callback.onUploadFinish();
                    MethodBeat.o(78920);
                }
            });
        }
        MethodBeat.o(78774);
    }

    public void saveTaskWithRemark(Context context, TaskInfo info, boolean saveToDraft) {
        MethodBeat.i(78775);
        prepareAlbum(info, () -> saveTaskWithRemarkAsync(info, saveToDraft, context));
        MethodBeat.o(78775);
    }

    private void saveTaskWithRemarkAsync(TaskInfo info, boolean saveToDraft, Context context) {
        MethodBeat.i(78779);
        uploadFileLoader(info, () -> saveTaskWithRemarkNow(saveToDraft, info, context));
        MethodBeat.o(78779);
    }

    private void saveTaskWithRemarkNow(boolean saveToDraft, TaskInfo info, Context context) {
        MethodBeat.i(78780);
        if (saveToDraft) {
            EventBusUtil.post(info);
            if (!isViewAttached()) {
                MethodBeat.o(78780);
                return;
            }
            view.hideLoading();
        } else {
            view.onLoadingStart();
            // The remark is form[remark] when present, otherwise null; if extraJson is not valid
            // JSON the raw string is sent as the remark.
            String remark = null;
            try {
                JSONObject object = new JSONObject(info.extraJson);
                if (object.has("form[remark]")) {
                    remark = object.optString("form[remark]");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                remark = info.extraJson;
            }
            Subscription subscription = TaskApi.observeUserRemoval(context, info.taskId, info.folderId, info.sourceType,
                    info.subject, remark)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> handleRemarkResult(result), throwable -> handleRemarkError(throwable),
                            this::onRemarkComplete);
            disposables.add(subscription);
        }
        MethodBeat.o(78780);
    }

    private void handleRemarkResult(TaskResult result) {
        MethodBeat.i(78783);
        if (!isViewAttached()) {
            MethodBeat.o(78783);
            return;
        }
        if (result.state) {
            // A successful remark request reports as a deletion to the view.
            view.onTaskDeleted(result);
        } else {
            view.showMessage(result.code, result.message);
        }
        MethodBeat.o(78783);
    }

    private void handleRemarkError(Throwable throwable) {
        MethodBeat.i(78782);
        if (!isViewAttached()) {
            MethodBeat.o(78782);
            return;
        }
        view.hideLoading();
        MethodBeat.o(78782);
    }

    private void onRemarkComplete() {
        MethodBeat.i(78781);
        view.hideLoading();
        MethodBeat.o(78781);
    }

    /**
     * Static so the lambda in uploadAsync holds only the listener and info.
     */
    private static void notifySuccess(UploadSuccessListener listener, TaskInfo info) {
        MethodBeat.i(78778);
        listener.onUploadSuccess(info);
        MethodBeat.o(78778);
    }

    private void uploadAsync(TaskInfo info, UploadSuccessListener listener) {
        MethodBeat.i(78777);
        uploadFileLoader(info, () -> notifySuccess(listener, info));
        MethodBeat.o(78777);
    }

    /**
     * Runs the album and file stages only and hands info to the listener; no task request is made.
     */
    public void uploadAttachments(Context context, TaskInfo info, @NonNull UploadSuccessListener listener) {
        MethodBeat.i(78776);
        prepareAlbum(info, () -> uploadAsync(info, listener));
        MethodBeat.o(78776);
    }

    /**
     * Receives the same TaskInfo after both upload stages have filled it in.
     */
    public interface UploadSuccessListener {
        void onUploadSuccess(TaskInfo info);
    }
}
