/*
 * Callback pair for loading news groups; both outcomes deliver a NewsGroupList, including on
 * failure.
 */
package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsGroupList;

/**
 * Receives a page of news groups.
 */
public interface NewsGroupView extends NewsBaseView {

    void onGroupListLoaded(NewsGroupList list);

    void onGroupListFailed(NewsGroupList list);
}
