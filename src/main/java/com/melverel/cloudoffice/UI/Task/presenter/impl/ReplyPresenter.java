package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Activity.ReplyPostActivity;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskFileInfo;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.api.TaskFileLoader;
import com.melverel.cloudoffice.UI.Task.presenter.AttachPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.ReplyView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.Model.TaskMainView;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.Date;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Presenter for the reply and post flows. It may outlive its screen, so every callback checks the
 * view before using it, because onStart clears it.
 */
public class ReplyPresenter implements ReplyView {
    private TaskApi sender;
    private TaskMainView view;

    public ReplyPresenter(TaskMainView taskMainView) {
        MethodBeat.i(78582);
        this.replyType = 0;
        this.actionType = 0;
        // The event adapter is built before the view is assigned. It only reads the view lazily,
        // inside each callback.
        this.viewCallback = new TaskEventAdapter() {
            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public boolean isCanceled() {
                MethodBeat.i(78556);
                // An event counts as canceled when the presenter was torn down (view null), the
                // activity is gone, or the activity is finishing. A canceled event is dropped
                // silently.
                boolean z = ReplyPresenter.this.view == null || ReplyPresenter.this.view.getContentActivity() == null || ReplyPresenter.this.view.getContentActivity().isFinishing();
                MethodBeat.o(78556);
                return z;
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onText(TaskPost taskPost) {
                MethodBeat.i(78557);
                if (isCanceled()) {
                    MethodBeat.o(78557);
                } else {
                    ReplyPresenter.this.view.showTaskInfo(taskPost);
                    MethodBeat.o(78557);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onStart(TaskResult taskResult) {
                MethodBeat.i(78558);
                if (isCanceled()) {
                    MethodBeat.o(78558);
                } else {
                    // The display mode comes from the replyType recorded by the last sendByType.
                    // onSkip below always uses mode 2 instead.
                    ReplyPresenter.this.view.showTaskAt(taskResult, ReplyPresenter.this.replyType);
                    MethodBeat.o(78558);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onSkip(TaskResult taskResult) {
                MethodBeat.i(78559);
                if (isCanceled()) {
                    MethodBeat.o(78559);
                } else {
                    ReplyPresenter.this.view.showTaskAt(taskResult, 2);
                    MethodBeat.o(78559);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onFileList(FileListResponse fileListResponse) {
                MethodBeat.i(78560);
                if (isCanceled()) {
                    MethodBeat.o(78560);
                    return;
                }
                // On success, pick codes are joined with a trailing comma: codes a and b give
                // "a,b,". An empty file list gives "".
                if (fileListResponse.isSuccess()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (TaskFileInfo taskFileInfo : fileListResponse.files) {
                        stringBuffer.append(taskFileInfo.pickCode);
                        stringBuffer.append(",");
                    }
                    ReplyPresenter.this.view.showKeyword(stringBuffer.toString());
                } else {
                    ReplyPresenter.this.view.showTagged(fileListResponse.getCode(), fileListResponse.getMessage());
                }
                MethodBeat.o(78560);
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onFailure(Exception exc) {
                MethodBeat.i(78561);
                if (isCanceled()) {
                    MethodBeat.o(78561);
                } else {
                    ReplyPresenter.this.view.showError(exc);
                    MethodBeat.o(78561);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onPause(TaskResult taskResult) {
                MethodBeat.i(78562);
                if (isCanceled()) {
                    MethodBeat.o(78562);
                } else {
                    ReplyPresenter.this.view.showTask(taskResult);
                    MethodBeat.o(78562);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onFail(TaskResult taskResult) {
                MethodBeat.i(78563);
                if (isCanceled()) {
                    MethodBeat.o(78563);
                } else {
                    ReplyPresenter.this.view.showTask(taskResult);
                    MethodBeat.o(78563);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter
            public void onDone(TaskResult taskResult) {
                MethodBeat.i(78564);
                if (isCanceled()) {
                    MethodBeat.o(78564);
                } else {
                    ReplyPresenter.this.view.showTask(taskResult);
                    MethodBeat.o(78564);
                }
            }
        };
        // The view must be assigned before TaskApi is built, because the activity is read from it
        // here. A null taskMainView throws at this point.
        this.view = taskMainView;
        this.sender = new TaskApi(this.view.getContentActivity(), this.viewCallback);
        MethodBeat.o(78582);
    }

    /**
     * Returns false, after updating the view, when the reply must not be sent. It also rewrites
     * content and albumBundle on the args. It empties sha1Builder so a retry does not carry hashes
     * from an earlier attempt.
     */
    private boolean validateReply(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(78583);
        if (replyArgs == null) {
            this.view.showEmptyView();
            MethodBeat.o(78583);
            return false;
        }
        replyArgs.content = WebUtils.linkifyBbcode(this.view.getReplyEditText().getIDandTextForReply().trim());
        // remark and note are quoted before String.replaceFirst, so characters such as '.', '('
        // or '$' in them are matched and inserted literally.
        if (replyArgs.content.startsWith("@") && !TextUtils.isEmpty(replyArgs.remark)) {
            replyArgs.content = replyArgs.content.replaceFirst(Pattern.quote(replyArgs.remark), Matcher.quoteReplacement(replyArgs.note));
        }
        replyArgs.album = this.view.getPhotoAdapter().buildAlbum();
        replyArgs.sha1Builder.delete(0, replyArgs.sha1Builder.length());
        // Upload types other than 0 and 1 pass validation with no extra check.
        switch (replyArgs.uploadType) {
            case 0:
                if (!((ReplyPostActivity) this.view.getContentActivity()).resetForm()) {
                    break;
                } else {
                    this.view.showEmptyView();
                    MethodBeat.o(78583);
                    return false;
                }
            case 1:
                // Requires a non-null title. When it equals summary, the list is refreshed and
                // nothing is sent.
                if (!replyArgs.title.equals(replyArgs.summary)) {
                    break;
                } else {
                    this.view.refreshList();
                    MethodBeat.o(78583);
                    return false;
                }
        }
        MethodBeat.o(78583);
        return true;
    }

    @Override // com.melverel.cloudoffice.UI.Task.mvp.presenter.ReplyView
    public void onStart() {
        MethodBeat.i(78584);
        if (this.sender != null) {
            this.sender.clear();
        }
        this.sender = null;
        this.view = null;
        MethodBeat.o(78584);
    }

    @Override // com.melverel.cloudoffice.UI.Task.mvp.presenter.ReplyView
    public void showReplyDraft(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(78585);
        if (this.view == null) {
            MethodBeat.o(78585);
            return;
        }
        // When offline, nothing is validated or sent. The view is only asked to loadMore.
        if (!NetworkUtils.isNetworkAvailable(this.view.getContentActivity())) {
            this.view.loadMore();
            MethodBeat.o(78585);
        } else if (!validateReply(replyArgs)) {
            MethodBeat.o(78585);
        } else {
            this.view.hideEmptyView();
            // With members present, they are loaded first. Their result string fills
            // memberNamesBuilder before dispatchReply runs. Without members, the reply goes
            // straight to dispatch.
            if (replyArgs.members == null || replyArgs.members.size() <= 0) {
                dispatchReply(replyArgs);
                MethodBeat.o(78585);
                return;
            }
            uploadFilesAndSend(replyArgs);
            MethodBeat.o(78585);
        }
    }

    @Override // com.melverel.cloudoffice.UI.Task.mvp.presenter.ReplyView
    public void showSaveResult(TaskPostView.PostData postData, int i) {
        MethodBeat.i(78586);
        if (this.view == null) {
            MethodBeat.o(78586);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.view.getContentActivity())) {
            this.view.loadMore();
            MethodBeat.o(78586);
            return;
        }
        this.view.hideEmptyView();
        // The action code is kept here and also passed down the chain, where handleAction uses it
        // to pick the request.
        this.actionType = i;
        postData.remark = this.view.getTitleText();
        // remarkSha1 is emptied so that only hashes appended during this run reach the request.
        postData.remarkSha1.delete(0, postData.remarkSha1.length());
        postData.albumBundle = this.view.getPhotoAdapter().buildAlbum();
        postData.remarkSha1.delete(0, postData.remarkSha1.length());
        // Uploads run one after another: album media, files, the remaining attachments, then the action is sent
        uploadAttachments(postData, () -> {
            uploadThenDispatch(postData, i);
        });
        MethodBeat.o(78586);
    }

    private void uploadThenDispatch(TaskPostView.PostData postData, int i) {
        MethodBeat.i(78598);
        uploadFiles(postData, () -> {
            uploadMediaThenDispatch(postData, i);
        });
        MethodBeat.o(78598);
    }

    private void uploadMediaThenDispatch(TaskPostView.PostData postData, int i) {
        MethodBeat.i(78599);
        uploadPhotos(postData, () -> {
            dispatch(postData, i);
        });
        MethodBeat.o(78599);
    }

    private void dispatch(TaskPostView.PostData postData, int i) {
        MethodBeat.i(78600);
        handleAction(postData, i);
        MethodBeat.o(78600);
    }

    /**
     * A missing or empty album bundle sends at once. Otherwise media is handled first, and its
     * hash string is appended to sha1Builder before sending.
     */
    private void dispatchReply(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(78587);
        if (replyArgs.album == null || replyArgs.album.isAlbumsEmpty()) {
            sendByType(replyArgs);
            MethodBeat.o(78587);
            return;
        }
        uploadGalleryMedia(replyArgs);
        MethodBeat.o(78587);
    }

    private void uploadPhotos(TaskPostView.PostData postData, @NonNull AttachPresenter.UploadCallback uploadCallback) {
        MethodBeat.i(78588);
        // With nothing to load, the callback fires at once so the chain still advances to the next
        // stage.
        if (this.view == null || postData.members == null || postData.members.isEmpty()) {
            uploadCallback.onUploadFinish();
            MethodBeat.o(78588);
            return;
        }
        TaskPostView.PostData postData2 = new TaskPostView.PostData();
        // Members are loaded through the files115 field of a fresh PostData. Their result lands in
        // pickcodesFile, not pickcodes.
        postData2.files115 = postData.members;
        postData2.gid = postData.gid;
        this.uploader = new TaskFileLoader(this.view.getContentActivity());
        this.uploader.load(postData2, new TaskFileLoader.LoadCallback() {
            @Override // com.melverel.cloudoffice.UI.Task.api.TaskFileLoader.LoadCallback
            public void onError(int i, String str) {
                MethodBeat.i(78497);
                if (ReplyPresenter.this.view == null) {
                    MethodBeat.o(78497);
                } else {
                    // On error the finish callback is never called, so the chain stops here and no
                    // request is dispatched.
                    ReplyPresenter.this.view.showTagged(i, str);
                    MethodBeat.o(78497);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskFileLoader.LoadCallback
            public void onSuccess(String str, Set<String> set) {
                MethodBeat.i(78498);
                // The pick code string replaces earlier content rather than adding to it.
                postData.pickcodesFile.delete(0, postData.pickcodesFile.length());
                postData.pickcodesFile.append(str);
                uploadCallback.onUploadFinish();
                MethodBeat.o(78498);
            }
        });
        MethodBeat.o(78588);
    }

    private void uploadFiles(TaskPostView.PostData postData, @NonNull AttachPresenter.UploadCallback uploadCallback) {
        MethodBeat.i(78589);
        if (this.view == null || postData.files115 == null || postData.files115.isEmpty()) {
            uploadCallback.onUploadFinish();
            MethodBeat.o(78589);
            return;
        }
        TaskPostView.PostData postData2 = new TaskPostView.PostData();
        postData2.files115 = postData.files115;
        postData2.gid = postData.gid;
        // The uploader field is overwritten at each stage. It refers only to the loader started
        // most recently.
        this.uploader = new TaskFileLoader(this.view.getContentActivity());
        this.uploader.load(postData2, new TaskFileLoader.LoadCallback() {
            @Override // com.melverel.cloudoffice.UI.Task.api.TaskFileLoader.LoadCallback
            public void onError(int i, String str) {
                MethodBeat.i(78472);
                if (ReplyPresenter.this.view == null) {
                    MethodBeat.o(78472);
                } else {
                    ReplyPresenter.this.view.showTagged(i, str);
                    MethodBeat.o(78472);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskFileLoader.LoadCallback
            public void onSuccess(String str, Set<String> set) {
                MethodBeat.i(78473);
                postData.pickcodes.delete(0, postData.pickcodes.length());
                postData.pickcodes.append(str);
                uploadCallback.onUploadFinish();
                MethodBeat.o(78473);
            }
        });
        MethodBeat.o(78589);
    }

    /**
     * The members' load result replaces memberNamesBuilder, then dispatch continues. On error the
     * reply is not sent.
     */
    private void uploadFilesAndSend(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(78590);
        if (this.view == null) {
            MethodBeat.o(78590);
            return;
        }
        TaskPostView.PostData postData = new TaskPostView.PostData();
        postData.files115 = replyArgs.members;
        postData.gid = replyArgs.tid;
        this.uploader = new TaskFileLoader(this.view.getContentActivity());
        this.uploader.load(postData, new TaskFileLoader.LoadCallback() {
            @Override // com.melverel.cloudoffice.UI.Task.api.TaskFileLoader.LoadCallback
            public void onError(int i, String str) {
                MethodBeat.i(78551);
                if (ReplyPresenter.this.view == null) {
                    MethodBeat.o(78551);
                } else {
                    ReplyPresenter.this.view.showTagged(i, str);
                    MethodBeat.o(78551);
                }
            }

            @Override // com.melverel.cloudoffice.UI.Task.api.TaskFileLoader.LoadCallback
            public void onSuccess(String str, Set<String> set) {
                MethodBeat.i(78552);
                if (ReplyPresenter.this.view == null) {
                    MethodBeat.o(78552);
                    return;
                }
                replyArgs.memberNamesBuilder.delete(0, replyArgs.memberNamesBuilder.length());
                replyArgs.memberNamesBuilder.append(str);
                dispatchReply(replyArgs);
                MethodBeat.o(78552);
            }
        });
        MethodBeat.o(78590);
    }

    /**
     * Local albums are uploaded item by item through BatchUploader. With only cloud albums, just
     * the size string is fetched. Either result is appended to sha1Builder, which validateReply
     * emptied, and then the reply is sent.
     */
    private void uploadGalleryMedia(final ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(78591);
        AlbumGroup albumBundle = replyArgs.album;
        if (albumBundle.hasLocalAlbum()) {
            this.attachmentLoader = new BatchUploader(this.view.getContentActivity(), albumBundle.toMessageItems(replyArgs.tid));
            this.attachmentLoader.setListener(new BatchUploader.Listener() {
                @Override // com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener
                public void onProgress(int i, int i2) {
                    MethodBeat.i(78491);
                    if (ReplyPresenter.this.view == null) {
                        MethodBeat.o(78491);
                    } else {
                        ReplyPresenter.this.view.updateRange(i, i2);
                        MethodBeat.o(78491);
                    }
                }

                @Override // com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener
                public void onItem(MessageItem messageItem) {
                    MethodBeat.i(78489);
                    if (ReplyPresenter.this.view == null) {
                        MethodBeat.o(78489);
                    } else {
                        ReplyPresenter.this.view.showMessage(messageItem);
                        MethodBeat.o(78489);
                    }
                }

                @Override // com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener
                public void onComplete(String str, String str2) {
                    MethodBeat.i(78490);
                    if (ReplyPresenter.this.view == null) {
                        MethodBeat.o(78490);
                    } else {
                        ReplyPresenter.this.view.scrollToTop();
                        // Only the second completion string is kept. The first is ignored.
                        replyArgs.sha1Builder.append(str2);
                        ReplyPresenter.this.sendByType(replyArgs);
                        MethodBeat.o(78490);
                    }
                }
            });
            this.attachmentLoader.start();
            MethodBeat.o(78591);
            return;
        }
        // This path is reached only when the bundle has no local album. It sends once the size
        // string arrives, unless the presenter was torn down first.
        MediaSizeHelper.fetchSizeString(this.view.getContentActivity(), albumBundle.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
            @Override // com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper.StringCallback
            public void onRetrieve(String str) {
                MethodBeat.i(78608);
                if (ReplyPresenter.this.view == null) {
                    MethodBeat.o(78608);
                    return;
                }
                replyArgs.sha1Builder.append(str);
                ReplyPresenter.this.sendByType(replyArgs);
                MethodBeat.o(78608);
            }
        });
        MethodBeat.o(78591);
    }

    private void uploadAttachments(final TaskPostView.PostData postData, @NonNull final AttachPresenter.UploadCallback uploadCallback) {
        MethodBeat.i(78592);
        final AlbumGroup albumBundle = postData.albumBundle;
        // An absent or empty bundle finishes immediately, so the next upload stage starts without
        // waiting.
        if (albumBundle == null || albumBundle.isAlbumsEmpty()) {
            uploadCallback.onUploadFinish();
            MethodBeat.o(78592);
        } else if (albumBundle.hasLocalAlbum()) {
            this.attachmentLoader = new BatchUploader(this.view.getContentActivity(), albumBundle.toMessageItems(postData.gid));
            this.attachmentLoader.setListener(new BatchUploader.Listener() {
                @Override // com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener
                public void onProgress(int i, int i2) {
                    MethodBeat.i(78496);
                    if (ReplyPresenter.this.view == null) {
                        MethodBeat.o(78496);
                    } else {
                        ReplyPresenter.this.view.updateRange(i, i2);
                        MethodBeat.o(78496);
                    }
                }

                @Override // com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener
                public void onItem(MessageItem messageItem) {
                    MethodBeat.i(78494);
                    if (ReplyPresenter.this.view == null) {
                        MethodBeat.o(78494);
                    } else {
                        ReplyPresenter.this.view.showMessage(messageItem);
                        MethodBeat.o(78494);
                    }
                }

                @Override // com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener
                public void onComplete(String str, String str2) {
                    MethodBeat.i(78495);
                    if (ReplyPresenter.this.view == null) {
                        MethodBeat.o(78495);
                        return;
                    }
                    // The hash is appended before the callback runs, so the later stages and the
                    // final request see it.
                    postData.remarkSha1.append(str2);
                    uploadCallback.onUploadFinish();
                    ReplyPresenter.this.view.scrollToTop();
                    MethodBeat.o(78495);
                }
            });
            this.attachmentLoader.start();
            MethodBeat.o(78592);
        } else {
            MediaSizeHelper.fetchSizeString(this.view.getContentActivity(), albumBundle.getCloudAlbums(), (MediaSizeHelper.StringCallback) str -> {
                appendAndFinish(postData, uploadCallback, str);
            });
            MethodBeat.o(78592);
        }
    }

    /**
     * Drops the result when the presenter was torn down. In that case the chain stops and nothing
     * is dispatched.
     */
    private void appendAndFinish(TaskPostView.PostData postData, AttachPresenter.UploadCallback uploadCallback, String str) {
        MethodBeat.i(78597);
        if (this.view == null) {
            MethodBeat.o(78597);
            return;
        }
        postData.remarkSha1.append(str);
        uploadCallback.onUploadFinish();
        MethodBeat.o(78597);
    }

    /**
     * Requires a live view and sender. replyType is recorded so later onStart events are shown in
     * the matching mode. Upload types outside 0 to 3 send nothing.
     */
    private void sendByType(ReplyView.ReplyArgs replyArgs) {
        MethodBeat.i(78593);
        this.view.hideEmptyView();
        this.replyType = replyArgs.uploadType;
        switch (replyArgs.uploadType) {
            case 0:
                this.sender.submitReply(replyArgs);
                break;
            case 1:
                this.sender.createTaskBasic(replyArgs.tid, replyArgs.schId, replyArgs.title, replyArgs.content, replyArgs.sha1Builder.toString());
                break;
            case 2:
                this.sender.dispatchReplyAction(replyArgs);
                break;
            case 3:
                // startTime is taken as epoch milliseconds by Date.setTime, then formatted to
                // minute precision.
                Date date = new Date();
                date.setTime(replyArgs.startTime);
                this.sender.updateTaskFields(replyArgs.tid, replyArgs.schId, DateTimeUtil.formatMinute(date), replyArgs.content, replyArgs.sha1Builder.toString());
                break;
        }
        MethodBeat.o(78593);
    }

    public void handleAction(TaskPostView.PostData postData, int i) {
        MethodBeat.i(78594);
        if (this.sender == null) {
            MethodBeat.o(78594);
            return;
        }
        // Codes 1, 2 and 3 report through the shared event adapter. Codes 5 and 6 take their own
        // result callback. Any other code sends nothing.
        switch (i) {
            case 1:
                this.sender.sendTaskRequest(postData);
                break;
            case 2:
                this.sender.sendReportRequest(postData);
                break;
            case 3:
                this.sender.sendApplyRequest(postData);
                break;
            case 5:
                this.sender.sendActRequest(postData, result -> {
                    notifyReplyCreated(result);
                });
                break;
            case 6:
                this.sender.sendVoteRequest(postData, result -> {
                    notifyReplyUpdated(result);
                });
                break;
        }
        MethodBeat.o(78594);
    }

    private void notifyReplyCreated(TaskResult taskResult) {
        MethodBeat.i(78596);
        // Uses the same cancel rule as the event adapter, so a result arriving after teardown is
        // dropped.
        if (this.viewCallback.isCanceled()) {
            MethodBeat.o(78596);
        } else {
            this.view.showTask(taskResult);
            MethodBeat.o(78596);
        }
    }

    private void notifyReplyUpdated(TaskResult taskResult) {
        MethodBeat.i(78595);
        if (this.viewCallback.isCanceled()) {
            MethodBeat.o(78595);
        } else {
            this.view.showTask(taskResult);
            MethodBeat.o(78595);
        }
    }

    /**
     * actionType is the last action code given to showSaveResult. replyType is the upload type of
     * the last sent reply.
     */
    int actionType;
    private int replyType;
    TaskEventAdapter viewCallback;
    BatchUploader attachmentLoader;
    TaskFileLoader uploader;

    @Override // com.melverel.cloudoffice.UI.Task.mvp.presenter.ReplyView
    public void restoreState(Bundle bundle) {
    }
}
