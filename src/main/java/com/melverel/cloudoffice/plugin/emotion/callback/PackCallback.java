package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;

/**
 * Callback for loading one emoji pack with its items.
 */
public interface PackCallback extends MvpView {
    void onPackLoaded(EmojiPackResponse result);

    void onPackLoadError(int code, String msg);
}
