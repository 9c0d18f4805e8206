package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.ManageResponse;

/**
 * Folder management reports errors as errno plus errmsg.
 */
public interface NewsFolderView extends NewsBaseView {
    void showFolderManage(ManageResponse manageResponse);

    void showFolderError(int errno, String errmsg);
}
