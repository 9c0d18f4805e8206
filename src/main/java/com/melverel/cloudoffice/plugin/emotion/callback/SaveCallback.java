package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.SaveResponse;

/**
 * Callback for a save request.
 */
public interface SaveCallback extends MvpView {
    void onSaved(SaveResponse result);

    void onError(int code, String msg);
}
