package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.ResultResponse;

/**
 * Callback for a request answered with a ResultResponse, which carries no extra fields.
 */
public interface ResultCallback extends MvpView {
    void onResultLoaded(ResultResponse result);

    void onResultLoadError(int code, String msg);
}
