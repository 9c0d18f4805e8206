package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.ManageResponse;

/**
 * Folder management reports errors as errno plus errmsg.
 */
public interface NewsFolderView extends NewsBaseView, com.melverel.cloudoffice.UI.News.mvp.view.NewsManageView {

    /** The group's management info, as the presenter hands it on: shown as the folder manage state. */
    @Override
    default void onManageResult(ManageResponse response) {
        showFolderManage(response);
    }

    @Override
    default void onManageFailed(int errorCode, String message) {
        showFolderError(errorCode, message);
    }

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
