package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskFileInfo;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.api.TaskFileLoader;
import com.melverel.cloudoffice.UI.Task.Model.TaskPublishPageView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.Set;

/**
 * Publish flow: check network, reset collected codes, upload picked cloud files, then album files,
 * then send the request that matches the publish type.
 */
public class TaskPublishPresenter implements TaskPostView {

    TaskPublishPageView view;
    TaskApi uploader;
    TaskFileLoader pickCodeUploader;
    BatchUploader galleryUploader;

    /**
     * Defaults to 1, the plain task request, until onPostDataLoaded stores the caller's type.
     */
    int publishType = 1;
    PostData publishData;

    public TaskPublishPresenter(TaskPublishPageView view) {
        this.view = view;
        uploader = new TaskApi(view.getPublishActivity(), new SafeCallback(view));
    }

    /**
     * Cancels the pending request and drops the view; later callbacks rely on the null view checks
     * to do nothing.
     */
    @Override
    public void onStart() {
        if (uploader != null) uploader.clear();
        uploader = null;
        view = null;
    }

    /**
     * Types 1 and 2 map to task and report requests; type 3 picks by scdType, with any value other
     * than 1 or 2 sent as an apply request. Types not listed are ignored.
     */
    public void dispatchPublish(PostData post, int type) {
        switch (type) {
            case 1:
                uploader.sendTaskRequest(post);
                break;
            case 2:
                uploader.sendReportRequest(post);
                break;
            case 3:
                if (post.scdType == 1) {
                    uploader.sendTaskRequest(post);
                } else if (post.scdType == 2) {
                    uploader.sendReportRequest(post);
                } else {
                    uploader.sendApplyRequest(post);
                }
                break;
            case 5:
                uploader.sendActRequest(post, result -> showOperationError(result));
                break;
            case 6:
                uploader.sendVoteRequest(post, result -> showOperationResult(result));
                break;
        }
    }

    private void showOperationError(TaskResult result) {
        if (isViewUnavailable()) return;
        view.showTask(result);
    }

    private void showOperationResult(TaskResult result) {
        if (isViewUnavailable()) return;
        view.showTask(result);
    }

    /**
     * Assumes the post is a PostDataBasic; any other PostData subtype throws ClassCastException
     * here.
     */
    public void submitPublish(PostData post) {
        PostDataBasic postBasic = (PostDataBasic) post;
        uploader.submitReportForm(postBasic.gid, postBasic.content, postBasic.flag, postBasic.actionUids, postBasic.actionCates,
                postBasic.extraId, postBasic.extraName, postBasic.parentTaskId, postBasic.parentSchType, postBasic.pickcodes.toString(), postBasic.sha1.toString(), true);
    }


    /**
     * Validates the post, uploads its attached files and then publishes it.
     */
    @Override
    public void onPostDataLoaded(PostData post, int publishType) {
        // Stops before any state is changed when there is no network, so a retry starts fresh.
        if (!NetworkUtils.isNetworkAvailable(view.getPublishActivity())) {
            ToastUtils.showNoNetwork(view.getPublishActivity());
            return;
        }
        // The album group is read from the adapter on every publish, so the post reflects the
        // current selection.
        if (post != null) post.albumBundle = view.getAdapter().buildAlbum();
        if (!validatePublish(post, publishType)) return;

        // Stored so the pick code upload callback, which has no type argument, can continue with
        // the same type.
        this.publishType = publishType;
        this.publishData = post;

        // Cloud files go first; their callback replaces pickcodes and then continues with
        // routeSource.
        if (post.files115 !=null && post.files115.size() > 0) {
            uploadPickCodes(post);
        } else {
            routeSource(post, publishType);
        }
    }


    /**
     * Album files are uploaded before publishing when present; otherwise the post is published at
     * once.
     */
    private void routeSource(PostData post, int publishType) {
        if (post.albumBundle != null && !post.albumBundle.isAlbumsEmpty()) {
            uploadAlbumFiles(post, publishType);
        } else {
            publishByType(post, publishType);
        }
    }

    private void publishByType(PostData post, int publishType) {
        if(view!=null){
            view.submitForm();
        }
        // Adds a separator only when codes already exist, so joining "a,b" with "c" gives "a,b,c"
        // rather than "a,bc" or a leading comma.
        if (!TextUtils.isEmpty(post.pickcodes) && !post.pickcodes.toString().endsWith(",")) {
            post.pickcodes.append(",");
        }
        // Pickcodes is the combined list: uploaded codes, then the plus codes, then the local temp
        // codes.
        post.pickcodes.append(post.pickcodes115plus);
        Logger.debug("publish pickcodes115plus:" + post.pickcodes115plus);
        Logger.debug("publish localpickcodes:" + post.pickcodesTemp);

        if (!TextUtils.isEmpty(post.pickcodes) && !post.pickcodes.toString().endsWith(",")) {
            post.pickcodes.append(",");
        }
        post.pickcodes.append(post.pickcodesTemp);
        // Temp codes are cleared once merged, so a second publish of the same post does not append
        // them twice.
        post.pickcodesTemp.delete(0,post.pickcodesTemp.length());
        Logger.debug("publish pickcode:" + post.pickcodes);

        // Type 4 goes to the report form submission; types outside 1 to 6 send nothing.
        switch (publishType) {
            case 1:
            case 2:
            case 3:
                dispatchPublish(post, publishType);
                break;
            case 4:
                submitPublish(post);
                break;
            case 5:
                dispatchPublish(post, publishType);
                break;
            case 6:
                dispatchPublish(post, publishType);
                break;
        }
    }

    /**
     * A null post resets the form. Otherwise sha1 and pickcodes are emptied so that results from a
     * previous attempt are not sent again.
     */
    private boolean validatePublish(PostData post, int publishType) {
        if (post == null) {
            view.resetForm();
            return false;
        }

        post.sha1.delete(0, post.sha1.length());
        post.pickcodes.delete(0, post.pickcodes.length());
        return true;
    }

    private void uploadPickCodes(PostData post) {
        if (view == null) return;
        pickCodeUploader = new TaskFileLoader(view.getPublishActivity());
        pickCodeUploader.load(post, new TaskFileLoader.LoadCallback() {

            @Override
            public void onSuccess(String pickcodes, Set<String> set) {
                if (view == null) return;
                // Replaces rather than appends, because these codes are the full result for the
                // picked cloud files.
                post.pickcodes.delete(0, post.pickcodes.length());
                post.pickcodes.append(pickcodes);
                routeSource(post, publishType);
            }

            @Override
            public void onError(int code, String error) {
                if (view == null) return;
                view.showTagged(code, error);
            }
        });
    }

    private void uploadAlbumFiles(PostData post, int publishType) {
        AlbumGroup albumGroup = post.albumBundle;
        if (albumGroup.hasLocalAlbum()) {
            // A new uploader is created for each publish, so it carries the items of the current
            // selection.
            galleryUploader = new BatchUploader(view.getPublishActivity(), albumGroup.toMessageItems(post.gid));
            galleryUploader.setListener(new BatchUploader.Listener() {
                @Override
                public void onItem(MessageItem item) {
                    if (view == null) return;
                    view.showMessage(item);
                }

                @Override
                public void onComplete(String name, String sha1) {
                    if (view == null) return;
                    view.validateForm();
                    // The sha1 from the finished upload is added before publishing so the request
                    // includes the uploaded media.
                    post.sha1.append(sha1);
                    publishByType(post, publishType);
                }

                @Override
                public void onProgress(int done, int total) {
                    if (isViewUnavailable()) return;
                    view.updateRange(done, total);
                }
            });

            galleryUploader.start();
        } else {
            // Cloud albums need no upload; only their size string is fetched and appended to sha1.
            MediaSizeHelper.fetchSizeString(view.getPublishActivity(), albumGroup.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
                @Override
                public void onRetrieve(String content) {
                    if (isViewUnavailable()) return;

                    post.sha1.append(content);
                    publishByType(post, publishType);
                }
            });
        }
    }

    /**
     * True when the view is gone or its activity is missing or finishing; UI calls are skipped in
     * that case.
     */
    public boolean isViewUnavailable() {
        return view == null || view.getPublishActivity() == null || view.getPublishActivity().isFinishing();
    }

    /**
     * Forwards API events to the page view unless the view or its activity has ended.
     */
    static class SafeCallback extends TaskEventAdapter {

        TaskPublishPageView view;

        public SafeCallback(TaskPublishPageView view) {
            this.view = view;
        }

        @Override
        public boolean isCanceled() {
            return view == null || view.getPublishActivity()==null || view.getPublishActivity().isFinishing();
        }

        @Override
        public void onClear(ProjectTreeResponse response) {
            if(isCanceled()) return;
            view.showPublish(response);
        }

        @Override
        public void onStats(TaskTypeResponse response) {
            if(isCanceled()) return;
            view.showPublishResult(response);
        }

        @Override
        public void onPause(TaskResult response) {
            if(isCanceled()) return;
            view.showTask(response);
        }

        @Override
        public void onFail(TaskResult response) {
            if(isCanceled()) return;
            view.showTask(response);
        }

        @Override
        public void onDone(TaskResult response) {
            if(isCanceled()) return;
            view.showTask(response);
        }

        /**
         * Builds a comma-terminated list, for example two files give "p1,p2,", and passes it to
         * the view.
         */
        @Override
        public void onFileList(FileListResponse response) {
            if(isCanceled()) return;
            if (response.isSuccess()) {
                StringBuffer pickcodes = new StringBuffer();
                for (TaskFileInfo file : response.files) {
                    pickcodes.append(file.pickCode).append(",");
                }
                view.setKeyword(pickcodes.toString());
            } else {
                view.showTagged(response.getCode(), response.getMessage());
            }
        }

        @Override
        public void onFailure(Exception e) {
            if(isCanceled()) return;
            view.showError(e);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }
}
