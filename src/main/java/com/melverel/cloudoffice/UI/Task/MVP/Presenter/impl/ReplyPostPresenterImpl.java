package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Task.Controller.SimpleUploadController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.ReplyPostPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.ReplyPostPresenter.ReplyData;
import com.melverel.cloudoffice.UI.Task.MVP.View.ReplyPostView;
import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;

public class ReplyPostPresenterImpl implements ReplyPostPresenter {

    ReplyPostView view;
    SimpleUploadController uploadController;
    private TaskController controller;


    public ReplyPostPresenterImpl(ReplyPostView view) {
        this.view = view;
        controller = new TaskController(view.getPostActivity(), requestListener);
    }

    /**
     * A null data object is rejected before any of its fields are touched.
     */
    private boolean validateReply(ReplyData data) {
        if (data == null) {
            view.showLoading();
            return false;
        }
        // The content is trimmed before wrapping, so a reply of only whitespace counts as empty.
        data.content = WebUtils.linkifyBbCode(view.getContentEditText().getText().toString().trim());
        data.imagePaths = view.getImageAdapter().getImagePaths();
        // fileIds is cleared on every attempt so IDs from an earlier upload are not sent twice.
        data.fileIds.delete(0, data.fileIds.length());
        // A reply needs either text or at least one image.
        if (TextUtils.isEmpty(data.content) && data.imagePaths.size() == 0) {
            view.hideLoading();
            return false;
        }
        return true;
    }


    @Override
    public void start() {
        view = null;
    }

    @Override
    public void postReply(final ReplyData data) {
        if (view == null) return;
        // With no network, the input is cleared and nothing is posted.
        if (!NetworkUtil.isNetworkAvailable(view.getPostActivity())) {
            view.clearInput();
        } else if (validateReply(data)) {
            if (!data.imagePaths.isEmpty()) {
                uploadAttachments(data);
            } else {
                postReply2(data);
            }
        }
    }

    private void uploadAttachments(final ReplyData data) {
        // The upload controller is created once, with the first call's image paths; later calls
        // reuse it and only swap the listener.
        if (uploadController == null)
            uploadController = new SimpleUploadController(view.getPostActivity(), data.imagePaths);
        uploadController.setUploadListener(new SimpleUploadController.OnUploadListener() {
            @Override
            public void onFinished(String json, String data2) {
                // Upload callbacks may arrive after start() has cleared the view, so each one
                // checks it first.
                if (view == null) return;
                // data2 is appended to fileIds, which postReply2 sends as a string.
                data.fileIds.append(data2);
                postReply2(data);
            }

            @Override
            public void onProgress(int progress, int total) {
                if (view == null) return;
                view.updateProgress(progress, total);
            }

            @Override
            public void onFileUploaded(UploadFile data) {
                if (view == null) return;
                view.onUploadResult(data);
            }
        });
        uploadController.startUpload();
    }


    /**
     * Without an upload, fileIds stays empty after validateReply, so an empty string is sent.
     */
    final void postReply2(ReplyData data) {
        view.hideLoading();
        controller.postReply(data.tid, data.replyId, data.replyType, data.gid, data.quoteId, data.content, data.fileIds.toString());
    }

    TaskRequestListener requestListener = new TaskRequestListener() {
        @Override
        public boolean isCancelled() {
            // Unlike the fragment presenters, this does not check for detachment, only the
            // activity.
            return view == null || view.getPostActivity() == null || view.getPostActivity().isFinishing();
        }

        @Override
        public void onReplySuccess(ReplyModel replyModel) {
            view.onReplySuccess(replyModel);
        }

        @Override
        public void onError(Exception e) {
            view.onReplyError(e);
        }
    };
}
