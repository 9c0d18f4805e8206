package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.GroupNumbersResult;

/**
 * The recall outcome is keyed by message id, so each result can be matched to its message.
 */
public interface RecallMessageView extends MvpView {

    void onRecallResult(String msgId, int err_code, String errMsg);

    void onSubscribeLoaded(GroupNumbersResult result);
}
