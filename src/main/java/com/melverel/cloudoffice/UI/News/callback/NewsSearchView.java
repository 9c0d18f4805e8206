package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

/**
 * A search failure comes in as errno plus errmsg.
 */
public interface NewsSearchView extends NewsBaseView {
    void onLoadFailed(int errno, String errmsg);

    void onNewsListLoaded(NewsListResponse newsListResponse);
}
