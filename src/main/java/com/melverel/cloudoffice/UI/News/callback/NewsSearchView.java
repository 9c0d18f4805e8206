package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

/**
 * A search failure comes in as errno plus errmsg.
 */
public interface NewsSearchView extends NewsBaseView {
    void showSearchError(int errno, String errmsg);

    void showSearchList(NewsListResponse newsListResponse);
}
