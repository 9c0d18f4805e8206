package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

/**
 * Both calls receive the whole sorted list.
 */
public interface NewsSortView extends NewsBaseView {
    void showSortList(NewsListResponse newsListResponse);

    void hideSortList(NewsListResponse newsListResponse);
}
