package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsSimpleResponse;

/**
 * Show and hide receive the same response type.
 */
public interface NewsFavoriteView extends NewsBaseView {
    void showFavorite(NewsSimpleResponse newsSimpleResponse);

    void hideFavorite(NewsSimpleResponse newsSimpleResponse);
}
