package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Task.Controller.SimpleUploadController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskPublishPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskPublishPresenter.PostApplyData;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskPublishPresenter.PostData;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskPublishPresenter.PostReportData;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskPublishPresenter.PostTaskData;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskPublishView;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;

/**
 * Presenter for publishing a task, report or apply. Attachments are uploaded before the post is
 * sent.
 */
public class TaskPublishPresenterImpl implements TaskPublishPresenter {

    TaskPublishView view;
    TaskController controller;
    SimpleUploadController uploader;

    TaskRequestListener listener = new TaskRequestListener() {

        @Override
        public boolean isCancelled() {
            // This check does not include isDetached; only a cleared view or a missing or
            // finishing host cancels.
            return view == null || view.getCurrentActivity() == null || view.getCurrentActivity().isFinishing();
        }

        @Override
        public void onProjectListSuccess(TaskProjectListModel projectListModel) {
            if (!isCancelled()) {
                view.showProjects(projectListModel);
            }
        }

        @Override
        public void onTypeListSuccess(TaskTypeListModel typeListModel) {
            if (!isCancelled()) {
                view.showTypes(typeListModel);
            }
        }


        // Reply, action and report responses all finish through onPublished.
        @Override
        public void onReplyPosted(BaseTaskModel baseTaskModel) {

            if (!isCancelled()) {
                view.onPublished(baseTaskModel);
            }

        }


        @Override
        public void onActionSuccess(BaseTaskModel baseTaskModel) {
            if (!isCancelled()) {
                view.onPublished(baseTaskModel);
            }
        }


        @Override
        public void onReportPosted(BaseTaskModel baseTaskModel) {
            if (!isCancelled()) {
                view.onPublished(baseTaskModel);
            }
        }

        @Override
        public void onError(Exception e) {

            if (!isCancelled()) {
                view.showError(e);
            }

        }

    };

    public TaskPublishPresenterImpl(TaskPublishView taskPublishView) {
        this.view = taskPublishView;
        controller = new TaskController(taskPublishView.getCurrentActivity(), listener);
    }


    @Override
    public void setTypeId(String gid) {
        controller.requestProjectList(gid);

    }

    @Override
    public void start() {

        //detach ui view
        view = null;

    }

    @Override
    public void setTypeName(String gid) {

        controller.requestTypeList(gid);
    }

    /**
     * 发布任务
     */
    public void postTask(PostData storedData) {
        PostTaskData postTaskData = (PostTaskData) storedData;

        // The two null arguments are always sent empty for tasks. The hash builders are sent as
        // their current text.
        controller.editTask(postTaskData.title, postTaskData.taskId, postTaskData.remark, postTaskData.title2,
                postTaskData.content, postTaskData.startTime, postTaskData.endTime, null, null, postTaskData.priority,
                postTaskData.imageSha1.toString(), postTaskData.fileSha1.toString());
    }

    /**
     * 提交审批
     */
    public void postApply(PostData storedData) {
        PostApplyData postApplyData = (PostApplyData) storedData;
        controller.putApply(postApplyData.title, postApplyData.remark, postApplyData.applyId, postApplyData.applyType, postApplyData.reason,
                postApplyData.startTime, postApplyData.endTime, postApplyData.approverId, postApplyData.imageSha1.toString(),
                postApplyData.fileSha1.toString());
    }


    /**
     * 提交汇报
     */
    public void postReport(PostData storedData) {
        PostReportData postReportData = (PostReportData) storedData;
        controller.putReport(postReportData.title, postReportData.remark, postReportData.reportType, postReportData.reporterId,
                postReportData.schId, postReportData.reportId, postReportData.content, postReportData.imageSha1.toString(), postReportData.fileSha1.toString());
    }

    /**
     * 提交汇报（附加标志为 true）
     */
    public void postReportAndNotify(PostData storedData) {
        PostReportData postReportData = (PostReportData) storedData;
        controller.putReportWithOptions(postReportData.title, postReportData.remark, postReportData.reportType, postReportData.reporterId,
                postReportData.schId, postReportData.reportId, postReportData.content, postReportData.imageSha1.toString(), postReportData.fileSha1.toString(), true);
    }

    /**
     * Order: network check, then validate, which fills remark and imgFiles and resets fileSha1,
     * then upload or post. view must still be set, so this must not be called after start().
     */
    @Override
    public void publish(final PostData storedData, final int selected) {

        if (!NetworkUtil.isNetworkAvailable(view.getCurrentActivity())) {
            view.showNetworkError();
            return;
        }
        if (!validate(storedData, selected)) {
            return;
        }

        // imgFiles is only current after validate has run.
        if (!storedData.imgFiles.isEmpty()) {
            uploadThenPost(storedData, selected);

        } else {
            dispatchPost(storedData, selected);
        }
    }

    final void dispatchPost(PostData storedData, int selected) {

        view.showPublishing();
        // selected picks the post type: 1 task, 2 report, 3 apply, 4 report with the extra flag.
        switch (selected) {

            case 1: // task
                postTask(storedData);
                break;

            case 2: // report
                postReport(storedData);
                break;

            case 3: // apply
                postApply(storedData);
                break;

            case 4: // report with extra flag
                postReportAndNotify(storedData);

        }
    }


    /**
     * 提交前检查字段
     */
    private boolean validate(PostData storedData, int selected) {
        if (storedData == null) {
            view.showContentEmpty();
            return false;
        } else {

            // The remark comes from the edit box, trimmed, with URLs wrapped in bbcode before it
            // is sent.
            storedData.remark = view.getContentEdit().getText().toString().trim();
            storedData.remark = WebUtils.linkifyBbCode(storedData.remark);
            storedData.imgFiles = view.getAttachmentHelper().getFiles();
            // The hash is cleared before the check so each publish starts empty and the upload
            // appends a fresh value.
            storedData.fileSha1.delete(0, storedData.fileSha1.length());
            if (TextUtils.isEmpty(storedData.remark) && storedData.imgFiles.isEmpty()) {
                view.showContentEmpty();
                return false;
            }

            switch (selected) {

                case 1:

                    // selected must match the PostData subclass; a mismatch throws
                    // ClassCastException.
                    PostTaskData task = (PostTaskData) storedData;
                    if (TextUtils.isEmpty(task.content)) {
                        view.showTaskIncomplete();
                        return false;
                    }

                    break;

                case 2:
                    PostReportData report = (PostReportData) storedData;
                    // A report needs either reporterId or schId; one of them is enough.
                    if (TextUtils.isEmpty(report.reporterId) && TextUtils.isEmpty(report.schId)) {
                        view.showReportIncomplete();
                        return false;
                    }
                    break;

                case 3:
                    PostApplyData apply = (PostApplyData) storedData;
                    if (TextUtils.isEmpty(apply.applyType)) {
                        view.showApplyIncomplete();
                        return false;
                    }
                    break;

                case 4:
                    PostReportData reportData = (PostReportData) storedData;
                    if (TextUtils.isEmpty(reportData.reporterId) && TextUtils.isEmpty(reportData.schId)) {
                        view.showReportNotifyIncomplete();
                        return false;
                    }
            }
            return true;
        }

    }

    /**
     * 上传文件，完成后提交
     */
    private void uploadThenPost(final PostData storedData, final int selected) {
        // The uploader is built once with the first call's file list and reused on later calls.
        if (uploader == null) {
            uploader = new SimpleUploadController(view.getCurrentActivity(), storedData.imgFiles);
        }

        // The listener is replaced on every call so callbacks use this call's data and selected.
        uploader.setUploadListener(new SimpleUploadController.OnUploadListener() {
            @Override
            public void onFinished(String name, String sha1) {
                // Upload callbacks stop once start() has cleared view.
                if (view == null) return;
                // The uploaded file's hash is appended to fileSha1 before the post is dispatched.
                storedData.fileSha1.append(sha1);
                dispatchPost(storedData, selected);
            }


            @Override
            public void onProgress(int finished, int total) {
                if (view == null) return;
                view.showUploadProgress(finished, total);
            }

            @Override
            public void onFileUploaded(UploadFile file) {
                if (view == null) return;
                view.onFileUploaded(file);
            }
        });
        uploader.startUpload();
    }
}
