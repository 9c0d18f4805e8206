package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.StringPairResult;

/**
 * View callbacks pairing showError14 for failures with onStatusLoaded for a StringPairResult.
 */
public interface ReceiptView extends MvpView {

    void showError14(int errorCode, String message);

    void onStatusLoaded(StringPairResult result);
}
