package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.ManageResponse;

/**
 * Folder management reports errors as errno plus errmsg.
 */
public interface NewsFolderView extends NewsBaseView {
    void showFolderManage(ManageResponse manageResponse);

    void showFolderError(int errno, String errmsg);

    default void hideSaveLoading(String p0) {
    }

    default void onSaveFailed(int p0, String p1) {
    }

    default void onSaveSuccess(com.melverel.cloudoffice.UI.News.model.NewsSaveResult p0) {
    }

    default void showSaveLoading(String p0) {
    }
}
