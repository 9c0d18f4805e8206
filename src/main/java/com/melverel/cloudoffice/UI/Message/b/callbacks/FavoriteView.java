package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.FavoriteResult;

/**
 * The favorite view of the chat part.
 */
public interface FavoriteView {

    void onFavorited(FavoriteResult arg0);
    void onFavoriteFail(FavoriteResult result, int code, String message);
}
