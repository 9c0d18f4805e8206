package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.ActionResponse;

/**
 * Callback for a request answered with an ActionResponse, which carries no extra fields.
 */
public interface ActionCallback extends MvpView {
    void onActionLoaded(ActionResponse result);

    void onActionLoadError(int code, String msg);
}
