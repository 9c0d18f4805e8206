package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;

/**
 * View for chat search results, with a loading state.
 */
public interface ContactBookView extends ContactBaseView {
    void hideBookLoading();

    void showBookLoading();

    void showSearchResult(ChatSearchResult chatSearchResult);

    void updateSearchResult(ChatSearchResult chatSearchResult);
}
