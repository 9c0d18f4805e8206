package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryPageResponse;

/**
 * Callback for one page of emoji packs.
 */
public interface CategoryPageCallback extends MvpView {
    void onCategoryPageLoadError(int code, String msg);

    /**
     * The second argument is passed through alongside the page so the view can tell which kind of
     * load produced it.
     */
    void onCategoryPageLoaded(CategoryPageResponse result, String excuteType);
}
