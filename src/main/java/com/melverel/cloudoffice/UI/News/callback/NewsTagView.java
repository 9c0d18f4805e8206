package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsDeleteResponse;

/**
 * Shows the response from a delete request.
 */
public interface NewsTagView extends NewsBaseView {
    void showDeleteResult(NewsDeleteResponse newsDeleteResponse);

    void hideDeleteResult(NewsDeleteResponse newsDeleteResponse);
}
