package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackDetailResponse;

/**
 * Callback for the detail of one emoji pack, with its items and pack info.
 */
public interface PackDetailCallback extends MvpView {
    void onPackDetailLoaded(EmojiPackDetailResponse result);
    void onPackDetailLoadError(int code, String msg);
}
