package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;

/**
 * Receives the whole category list in both calls.
 */
public interface NewsShareView extends NewsBaseView {
    void showCategories(NewsCategoryList newsCategoryList);

    void hideCategories(NewsCategoryList newsCategoryList);

    default void onShareError(int p0, String p1) {
    }

    default void onShareResult(int p0, String p1) {
    }
}
