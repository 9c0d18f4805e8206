package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.TagSearchResult;

/**
 * The start and end calls bracket a detail request, so the UI can show and hide a loading state
 * around it.
 */
public interface NewsDetailView extends NewsBaseView {
    void onTopicResult(TagSearchResult tagSearchResult);

    void onTopicFailed(TagSearchResult tagSearchResult);

    void showDetailStart();

    void showDetailEnd();
}
