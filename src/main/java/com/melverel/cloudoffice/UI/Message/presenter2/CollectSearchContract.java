package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.cloudoffice.UI.Message.model.CollectSearchResult;

/**
 * The collect search contract of the chat part: the screen that shows the collected messages
 * found for a keyword.
 */
public interface CollectSearchContract {

    /**
     * Search callbacks; isRefresh is the next-page flag the search was started with.
     */
    interface SearchView {
        void onSearchResult(CollectSearchResult result, boolean isRefresh);

        void onSearchFailed();
    }

    /**
     * A SearchView that ignores failures; subclasses supply onSearchResult.
     */
    abstract class SimpleSearchView implements SearchView {
        @Override
        public void onSearchFailed() {
        }
    }
}
