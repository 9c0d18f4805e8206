package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;

/**
 * showTaskState alone takes both a state and a separate code, so the two values must not be
 * swapped.
 */
public interface NewsTaskView extends NewsBaseView {
    void showTaskState(int state, String errmsg,int code);

    void showTaskModel(FileListResponse2 fileListResponse);

    void showTaskSuccess(boolean state, String errmsg);

    void showTaskFailure(boolean state, String errmsg);

    void showTaskCode(int state, String errmsg);

    default void onFilesAttachFailed(int p0, String p1, int p2) {
    }

    default void onReadAllMarked(boolean p0, String p1) {
    }

    default void onReadMarkFailed(int p0, String p1) {
    }

    default void onReadMarked(boolean p0, String p1) {
    }
}
