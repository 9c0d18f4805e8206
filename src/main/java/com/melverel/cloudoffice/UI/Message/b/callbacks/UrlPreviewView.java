package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.TakeBackResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.StringResult;

/**
 * View callbacks pairing showError5 for failures with onShareTargetLoaded for a StringResult.
 */
public interface UrlPreviewView extends MvpView {

    void showError5(int code, String error);

    void onShareTargetLoaded(TakeBackResult event);

    void onShareTargetLoadFailed(int code, String message);
}
