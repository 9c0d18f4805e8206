package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsIdResult;

/**
 * Error reporting here uses only a message, with no numeric code.
 */
public interface NewsCategoryView extends NewsBaseView {
    void showNewsId(NewsIdResult newsIdResult);

    void showCategoryName(String str);

    void hideNewsId(NewsIdResult newsIdResult);

    void showCategoryError(String msg);

    default void onCateFailed(int p0, String p1) {
    }

    default void onCateLoaded(com.melverel.cloudoffice.UI.News.model.NewsCateResult p0) {
    }

    default void onFavoriteFailed(int p0, String p1) {
    }

    default void onFavoriteSet(com.melverel.cloudoffice.UI.News.model.NewsImage p0) {
    }

    default void onShareFailed(int p0, String p1) {
    }

    default void onShareSuccess(com.melverel.cloudoffice.UI.News.model.BaseResponse p0) {
    }
}
