package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemListResponse;

/**
 * Callback for an emoji item list request: exactly one of the two methods reports the outcome.
 */
public interface EmojiItemListCallback extends MvpView {
    void onItemsLoaded(EmojiItemListResponse result);

    /**
     * Receives the error code and message instead of a parsed response when the load fails.
     */
    void onItemsLoadError(int code, String msg);
}
