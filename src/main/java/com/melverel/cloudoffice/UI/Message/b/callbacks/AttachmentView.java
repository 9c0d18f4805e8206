package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.TgroupIdResult;

/**
 * View callbacks pairing showError for failures with onTranslateLoaded for a TgroupIdResult.
 */
public interface AttachmentView extends MvpView {

    void showError(int code, String message);

    void onTranslateLoaded(TgroupIdResult result);
}
