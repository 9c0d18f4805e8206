/*
 * Callback pair for a news action request; success and failure both deliver a NewsActionResponse,
 * not a bare error code.
 */
package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsActionResponse;

/**
 * Receives the data of a news action.
 */
public interface NewsDataView extends NewsBaseView {

    void onDataLoaded(NewsActionResponse response);

    void onDataFailed(NewsActionResponse response);
}
