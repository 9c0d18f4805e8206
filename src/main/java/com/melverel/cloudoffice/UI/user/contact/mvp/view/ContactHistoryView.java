package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult;

/**
 * View for the search history, with an empty state.
 */
public interface ContactHistoryView extends ContactBaseView {
    void hideHistoryEmpty();

    void showHistory(ContactSearchResult contactSearchResult);

    void showHistoryEmpty();

    void updateHistory(ContactSearchResult contactSearchResult);
}
