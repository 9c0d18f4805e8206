package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Base.ContextProvider;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;

/**
 * Search screen; it also works as a ContextProvider.
 */
public interface TaskSearchView extends ContextProvider {

    void showSearchResult(TopicListResponse result);

    void showKeyword(String keyword);
}
