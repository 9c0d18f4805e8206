package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;

/**
 * View for the search history, with an empty state.
 */
public interface ContactHistoryView extends ContactBaseView {
    default void hideHistoryEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showHistory(ContactSearchResult contactSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void showHistoryEmpty() {
        // optional: views that do not show this ignore it
    }

    default void updateHistory(ContactSearchResult contactSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void onQueryChanged(ContactSearchResult contactSearchResult) {
        // optional: views without a query box ignore it
    }

    default void onSearchResult(ContactSearchResult contactSearchResult) {
        // optional: views that do not list results ignore it
    }

    default void onSearchDone() {
        // optional
    }

    default void onSearchCleared() {
        // optional
    }
}
