package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.SimpleResult;

/**
 * View callbacks pairing showError for failures with onRemindLoaded for a SimpleResult.
 */
public interface UploadView extends MvpView {

    void showError(int code, String error);

    void onRemindLoaded(SimpleResult result);

}
