package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;
import android.widget.EditText;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;

import java.util.List;

/**
 * The reply editor as its presenter sees it: the text and the picked images are read from it, the
 * upload progress and the posted reply (or the error) are shown on it.
 */
public interface ReplyPostView {
    Activity getPostActivity();

    EditText getContentEditText();

    ImagePathProvider getImageAdapter();

    void showLoading();

    void hideLoading();

    void clearInput();

    void updateProgress(int progress, int total);

    void onUploadResult(UploadFile data);

    void onReplySuccess(ReplyModel replyModel);

    void onReplyError(Exception e);

    /** The list of picked images of the editor. */
    interface ImagePathProvider {
        List<UploadFile> getImagePaths();
    }
}
