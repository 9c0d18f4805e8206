package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.TagSearchResult;

/**
 * The start and end calls bracket a detail request, so the UI can show and hide a loading state
 * around it.
 */
public interface NewsDetailView extends NewsBaseView {
    void showTagSearch(TagSearchResult tagSearchResult);

    void hideTagSearch(TagSearchResult tagSearchResult);

    void showDetailStart();

    void showDetailEnd();
}
