package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.GroupOperationResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.ActionResult;

/**
 * View callbacks pairing showStatusError for failures with showTaskList for an ActionResult.
 */
public interface MessageStatusView extends MvpView {

    void showStatusError(int err_code, String errMsg);

    void showTaskList(GroupOperationResult event);
}
