package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.SearchResponse;

/**
 * Media search results come in as a SearchResponse.
 */
public interface NewsMediaView extends NewsBaseView {
    void onSearchFailed(int errno, String errmsg);

    void onSearchResult(SearchResponse searchResponse);
}
