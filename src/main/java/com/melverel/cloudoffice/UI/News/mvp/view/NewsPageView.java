/*
 * Callback pair for a page of news; both outcomes deliver a NewsListResponse, so failure details
 * are read from it.
 */
package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

/**
 * Receives a page of news.
 */
public interface NewsPageView extends NewsBaseView {

    void onPageLoaded(NewsListResponse response);

    void onPageFailed(NewsListResponse response);
}
