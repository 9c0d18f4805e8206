package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * The common parent of the news callback views, so a single presenter type can hold any of them.
 */
public interface NewsBaseView extends MvpView {

    default void onDetailResponse(com.melverel.cloudoffice.UI.News.model.NewsDetailResponse p0) {
    }

    default void onDetailResponseFailed(com.melverel.cloudoffice.UI.News.model.NewsDetailResponse p0) {
    }
}
