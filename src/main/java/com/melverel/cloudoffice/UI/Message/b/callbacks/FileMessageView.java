package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.PictureLoadResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.ImageUrlResponse;

/**
 * View callbacks for share results; failures come through showError10 with code and text.
 */
public interface FileMessageView extends MvpView {

    void showError10(int err_code, String errMsg);

    void onShareItemLoaded(PictureLoadResult event);
}
