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
}
