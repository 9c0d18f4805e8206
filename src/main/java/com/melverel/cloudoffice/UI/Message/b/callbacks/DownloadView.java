package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.GroupRefResult;

/**
 * View callbacks pairing showError for failures with onRecordLoaded for a GroupRefResult.
 */
public interface DownloadView extends MvpView {

    void showError(int code, String hint);

    void onRecordLoaded(GroupRefResult result);
}
