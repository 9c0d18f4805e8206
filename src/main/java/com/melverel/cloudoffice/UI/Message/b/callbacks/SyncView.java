package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.TgroupDetailResult;

/**
 * Reports a sync result keyed by message id with a code and result text; details arrive separately
 * through showMessage.
 */
public interface SyncView extends MvpView {

    void onSyncResult(String type, int code, String message);

    void showMessage(TgroupDetailResult result);
}
