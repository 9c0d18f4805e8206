package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.SimpleResult;

/**
 * View callbacks pairing showError for failures with onRemindLoaded for a SimpleResult.
 */
public interface UploadView extends MvpView {

    void showError(int code, String error);

    void onRemindLoaded(SimpleResult result);

    void loadReplies(String arg0, String arg1, int arg2, int arg3, boolean arg4);
    void release();
}
