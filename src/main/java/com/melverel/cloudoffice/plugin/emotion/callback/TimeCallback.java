package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.TimeResponse;

/**
 * Callback for a request that returns a single time value.
 */
public interface TimeCallback extends MvpView {

    void onTimeLoaded(TimeResponse result);

    void onTimeLoadError(int code, String msg);
}
