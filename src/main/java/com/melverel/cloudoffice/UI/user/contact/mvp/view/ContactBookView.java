package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;

/**
 * View for chat search results, with a loading state.
 */
public interface ContactBookView extends ContactBaseView {
    default void hideBookLoading() {
        // optional: views that do not show this ignore it
    }

    default void showBookLoading() {
        // optional: views that do not show this ignore it
    }

    default void showSearchResult(ChatSearchResult chatSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void updateSearchResult(ChatSearchResult chatSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ChatSearchResult chatSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ChatSearchResult chatSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
