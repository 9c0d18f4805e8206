package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The contact search view of the chat part.
 */
public interface ContactSearchView {

    void onContactsMerged(ContactSearchResult arg0);
}
