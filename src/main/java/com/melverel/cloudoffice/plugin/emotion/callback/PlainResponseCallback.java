package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.PlainResponse;

/**
 * Callback for a request whose response carries no payload beyond the base fields.
 */
public interface PlainResponseCallback extends MvpView {
    void onPlainLoaded(PlainResponse result);

    /**
     * Receives the error code and message when the request fails.
     */
    void onPlainLoadError(int code, String msg);
}
