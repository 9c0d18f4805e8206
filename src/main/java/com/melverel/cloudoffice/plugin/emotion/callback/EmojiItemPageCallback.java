package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;

/**
 * Callback for one page of emoji items.
 */
public interface EmojiItemPageCallback extends MvpView {
    /**
     * The second argument is passed through alongside the page so the view can tell which kind of
     * load produced it.
     */
    void onItemsPageLoaded(EmojiItemPageResponse result, String excuteType);

    void onItemsPageLoadError(int code, String msg);
}
