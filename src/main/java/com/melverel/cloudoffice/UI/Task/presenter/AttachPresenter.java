package com.melverel.cloudoffice.UI.Task.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.UI.Calendar.request.ReplyPostRequest;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.UI.News.request.NewsCommentRequest;
import com.melverel.cloudoffice.UI.News.request.NewsPostRequest2;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskFileLoader;
import com.melverel.cloudoffice.UI.Task.Model.TaskCalendarView;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter that first uploads or resolves any album attachments on a TaskInfo, then runs one
 * request (save, news reply, comment or schedule reply) and reports the result to the view.
 */
public class AttachPresenter extends TaskBasePresenter<TaskCalendarView> {

    TaskFileLoader fileUploader;
    BatchUploader taskUploader;

    public AttachPresenter(TaskCalendarView view) {
        super(view);
    }

    /**
     * Order is fixed: album media first, then file items, then the save, so each step sees the
     * text and ids appended by the one before.
     */
    public void submit(TaskInfo taskInfo) {
        uploadAttachments(taskInfo, () -> uploadAndSave(taskInfo));
    }

    public void load(TaskInfo taskInfo) {
        // An empty sourceId takes the news-reply path after album upload; a non-empty one posts a
        // comment straight away and skips album upload.
        if (TextUtils.isEmpty(taskInfo.sourceId)) {
            uploadAttachments(taskInfo, () -> fetchNews(taskInfo));
        } else {
            view.showLoading();
            Subscription subscription = createDetailObservable(taskInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDetailResult, this::onDetailError, this::onDetailDone);
            disposables.add(subscription);
        }
    }

    public void loadSchedule(TaskInfo taskInfo) {
        uploadAttachments(taskInfo, () -> fetchSchedule(taskInfo));
    }

    private rx.Observable<RawResult> createScheduleObservable(TaskInfo taskInfo) {
        // Wraps the callback-based request as an Observable; the request's callback both emits the
        // result and completes the stream.
        return rx.Observable.create((subscriber) -> requestSchedule(taskInfo, subscriber));

    }

    private void requestSchedule(TaskInfo taskInfo, Subscriber subscriber) {

        ReplyPostRequest request = new ReplyPostRequest(getActivity(), taskInfo.taskId);
        request.setDownloadListener(schedule -> deliverSchedule(subscriber, schedule));
        // outputText is read here, after uploadAttachments has appended any uploaded media text to
        // it.
        request.buildReplyParams(taskInfo.folderId, taskInfo.schId, taskInfo.schType, taskInfo.getContent(),
                null, taskInfo.sourceId,
                taskInfo.outputText.toString(), taskInfo.getLocation(), taskInfo.getFirstMessage(), taskInfo);
    }


    private static void deliverSchedule(Subscriber subscriber, RawResult raw) {
        // Emits the single result and then completes, so the result handler runs before the done
        // handler hides the loading state.
        subscriber.onNext(raw);
        subscriber.onCompleted();
    }


    private void fetchSchedule(TaskInfo taskInfo) {
        view.showLoading();
        Subscription subscription = createScheduleObservable(taskInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScheduleResult, this::onScheduleError, this::onScheduleDone);
        disposables.add(subscription);
    }

    /**
     * Hides loading without checking the view; the result and error handlers return early when the
     * view is detached.
     */
    private void onScheduleDone() {
        view.hideLoading();
    }

    private void onScheduleError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
    }

    private void onScheduleResult(RawResult raw) {
        if (!isViewAttached()) {
            return;
        }
        // A false state is a server-side failure and is shown as a message, not routed to the
        // error handler.
        if (raw.isState()) {
            view.showCalendar(raw);
        } else {
            view.showMessage(raw.getErrorCode(), raw.getMessage());
        }
    }

    private void fetchNews(TaskInfo taskInfo) {
        view.showLoading();
        Subscription subscription = createNewsObservable(taskInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewsResult, this::onNewsError, this::onNewsDone);
        disposables.add(subscription);
    }

    private void uploadAndSave(TaskInfo taskInfo) {
        uploadFileItems(taskInfo, () -> saveTask(taskInfo));
    }

    private void saveTask(TaskInfo taskInfo) {
        view.showLoading();

        Subscription subscription = TaskApi.observeTaskDetail(getActivity(), taskInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult, this::onSaveError, this::onSaveDone);
        disposables.add(subscription);
    }

    private void onSaveResult(TaskPost post) {
        if (!isViewAttached()) {
            return;
        }
        if (post.state) {
            view.showTaskInfo(post);
        } else {
            view.showMessage(post.code, post.message);
        }
    }

    private void onSaveDone() {
        view.hideLoading();
    }

    private void onSaveError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
    }

    private void onDetailResult(NewsComment comment) {
        if (!isViewAttached()) {
            return;
        }
        if (comment.state) {
            view.showNews(comment);
        } else {
            view.showMessage(comment.errorCode, comment.getMessage());
        }
    }

    private void onDetailError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
    }

    private void onDetailDone() {
        view.hideLoading();
    }

    private void onNewsResult(NewsComment comment) {
        if (!isViewAttached()) {
            return;
        }
        if (comment.state) {
            view.showNews(comment);
        } else {
            view.showMessage(comment.errorCode, comment.getMessage());
        }
    }

    private void onNewsError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
    }

    private void onNewsDone() {
        view.hideLoading();
    }

    private rx.Observable<NewsComment> createNewsObservable(TaskInfo taskInfo) {
        return rx.Observable.create((subscriber) -> requestNews(taskInfo, subscriber));
    }

    private void requestNews(TaskInfo taskInfo, Subscriber subscriber) {
        NewsPostRequest2 request = new NewsPostRequest2(getActivity(), taskInfo.taskId);
        request.setCallback(comment -> deliverNews(subscriber, comment));
        // outputText carries the text appended by the album upload step.
        request.postHtmlContent(taskInfo.folderId, taskInfo.getContent(), taskInfo.outputText.toString(), 1);
    }

    private static void deliverNews(Subscriber subscriber, NewsComment comment) {
        subscriber.onNext(comment);
        subscriber.onCompleted();
    }

    private rx.Observable<NewsComment> createDetailObservable(TaskInfo taskInfo) {
        return rx.Observable.create((subscriber) -> requestDetail(taskInfo, subscriber));
    }

    private void requestDetail(TaskInfo taskInfo, Subscriber subscriber) {
        NewsCommentRequest request = new NewsCommentRequest(getActivity(), taskInfo.taskId);
        request.setCallback(comment -> deliverDetail(subscriber, comment));
        request.postComment(taskInfo.folderId, taskInfo.getContent(), taskInfo.sourceId);
    }

    private static void deliverDetail(Subscriber subscriber, NewsComment comment) {
        subscriber.onNext(comment);
        subscriber.onCompleted();
    }

    /**
     * Runs callback at once when there is no album or it is empty. Local media goes through
     * BatchUploader; cloud-only albums just fetch a size string that is appended to outputText.
     */
    private void uploadAttachments(@NonNull final TaskInfo taskInfo, @NonNull final UploadCallback callback) {
        AlbumGroup album = taskInfo.album;
        if (album != null && !album.isAlbumsEmpty()) {
            if (album.hasLocalAlbum()) {
                uploadMedia(taskInfo, callback);
            } else {
                MediaSizeHelper.fetchSizeString(getActivity(), album.getCloudAlbums(),
                        result -> appendUploadedPath(taskInfo, callback, result));
            }
        } else {
            callback.onUploadFinish();
        }
    }

    private void appendUploadedPath(TaskInfo taskInfo, UploadCallback callback, String result) {
        // If the view has gone, the callback never runs, so the chained request is dropped.
        if (!isViewAttached()) {
            return;
        }
        taskInfo.outputText.append(result);
        callback.onUploadFinish();
    }

    private void uploadMedia(final TaskInfo taskInfo, final UploadCallback callback) {
        // Kept in a field so the uploader stays referenced while the batch runs.
        taskUploader = new BatchUploader(getActivity(), taskInfo.album.toMessageItems(taskInfo.taskId));
        taskUploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onProgress(int count, int total) {
                if (!isViewAttached()) {
                    return;
                }
                view.updateRange(count, total);
            }

            @Override
            public void onComplete(String gid, String output) {
                // When detached, the output is not appended and the next step never starts.
                if (!isViewAttached()) {
                    return;
                }
                taskInfo.outputText.append(output);
                callback.onUploadFinish();
            }

            @Override
            public void onItem(MessageItem item) {
                if (!isViewAttached()) {
                    return;
                }
                // Per-item failures are only shown; they do not stop the batch or skip onComplete.
                view.showMessage(item.getErrorCode(), item.getMessage());
            }
        });
        taskUploader.start();
    }

    private void uploadFileItems(final TaskInfo taskInfo, @NonNull final UploadCallback callback) {
        // Null or empty members skip loading and go straight to the callback.
        if (taskInfo.members == null || taskInfo.members.isEmpty()) {
            callback.onUploadFinish();
            return;
        }
        TaskPostView.PostData data = new TaskPostView.PostData();
        data.files115 = taskInfo.members;
        data.gid = taskInfo.taskId;

        fileUploader = new TaskFileLoader(getActivity());
        fileUploader.load(data, new TaskFileLoader.LoadCallback() {
            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // On error the callback is not called, so the save never runs and loading is never
                // shown for it.
                view.showMessage(code, msg);
            }

            @Override
            public void onSuccess(String gid, Set<String> additional) {
                // Replaces followerIds with the set from the loader; this runs even if the view
                // has been detached.
                taskInfo.followerIds = additional;
                callback.onUploadFinish();
            }
        });
    }

    public interface UploadCallback {
        void onUploadFinish();
    }
}
