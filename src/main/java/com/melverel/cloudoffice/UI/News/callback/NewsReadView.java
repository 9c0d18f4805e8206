package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsGroupList;

/**
 * Both calls deliver the full group list.
 */
public interface NewsReadView extends NewsBaseView {
    void showGroups(NewsGroupList newsGroupList);

    void hideGroups(NewsGroupList newsGroupList);
}
