/*
 * Callback pair for deleting news; both outcomes deliver a NewsDeleteResponse, so failure details
 * are read from that response.
 */
package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsDeleteResponse;

/**
 * Receives the result of deleting news.
 */
public interface NewsDeleteView extends NewsBaseView {

    void onDeleteSuccess(NewsDeleteResponse response);

    void onDeleteFailed(NewsDeleteResponse response);
}
