package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.TagListResult;

/**
 * The start and end calls bracket a swipe request, so the UI can show and hide a loading state
 * around it.
 */
public interface NewsSwipeView extends NewsBaseView {
    void onNamesUpdated(TagListResult tagListResult);

    void onNamesUpdateFailed(TagListResult tagListResult);

    void showSwipeStart();

    void showSwipeEnd();
}
