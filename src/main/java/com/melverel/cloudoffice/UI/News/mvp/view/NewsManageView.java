/*
 * Callback pair for the group's management info: success delivers a ManageResponse, and failure
 * delivers only an error code and a message.
 */
package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.ManageResponse;

/**
 * Receives the management info of the group.
 */
public interface NewsManageView extends NewsBaseView {

    void onManageResult(ManageResponse response);

    void onManageFailed(int errorCode, String message);
}
