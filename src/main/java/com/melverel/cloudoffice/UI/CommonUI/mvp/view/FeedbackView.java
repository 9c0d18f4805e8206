package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.widget.EditText;

import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.FeedbackActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.FeedbackModel;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;

/**
 * Callbacks a feedback presenter uses to read input and report loading, upload progress, errors
 * and success.
 */
public interface FeedbackView {
    EditText getContentInput();

    PhotoAdapter getImageAdapter();

    FeedbackActivity getActivity();

    void showLoading();

    void hideLoading();

    void showError(Exception error);

    void showSuccess();

    void showUpload(UploadFile file);

    void showFeedback(FeedbackModel feedbackModel);

    /**
     * done counts finished items out of max.
     */
    void updateProgress(int done, int max);
}
