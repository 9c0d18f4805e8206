package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsDetailResponse;

/**
 * The move screen receives the full detail response.
 */
public interface NewsMoveView extends NewsBaseView {
    void showMoveDetail(NewsDetailResponse newsDetailResponse);

    void hideMoveDetail(NewsDetailResponse newsDetailResponse);

    default void onCategoriesFailed(com.melverel.cloudoffice.UI.News.model.NewsCategoryList p0) {
    }

    default void onCategoriesLoaded(com.melverel.cloudoffice.UI.News.model.NewsCategoryList p0) {
    }
}
