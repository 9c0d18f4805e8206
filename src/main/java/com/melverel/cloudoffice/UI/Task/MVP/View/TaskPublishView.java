package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;
import android.widget.EditText;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;

import java.util.List;

/**
 * The publish form as its presenter sees it: the text and picked images to send, the checks that
 * failed, the upload progress and the result.
 */
public interface TaskPublishView {
    Activity getCurrentActivity();

    EditText getContentEdit();

    AttachmentProvider getAttachmentHelper();

    void showProjects(TaskProjectListModel model);

    void showTypes(TaskTypeListModel model);

    void showNetworkError();

    void showPublishing();

    void showContentEmpty();

    void showTaskIncomplete();

    void showReportIncomplete();

    void showApplyIncomplete();

    void showReportNotifyIncomplete();

    void showUploadProgress(int finished, int total);

    void onFileUploaded(UploadFile file);

    void onPublished(BaseTaskModel model);

    void showError(Exception e);

    /** The files picked in the form's attachment strip. */
    interface AttachmentProvider {
        List<UploadFile> getFiles();
    }
}
