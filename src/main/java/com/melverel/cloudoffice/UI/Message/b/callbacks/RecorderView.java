package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.KeywordModel;

/**
 * View callbacks pairing showRecorderError for failures with onBookmarkLoaded for a KeywordModel.
 */
public interface RecorderView extends MvpView {

    void showRecorderError(int err_code, String errMsg);

    void onBookmarkLoaded(KeywordModel threadResult);
}
