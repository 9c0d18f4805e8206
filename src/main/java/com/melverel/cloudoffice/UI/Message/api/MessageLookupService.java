package com.melverel.cloudoffice.UI.Message.api;

/**
 * The message lookup service of the chat part.
 */
public interface MessageLookupService {

    void loadSummaryByEntry(RequestParams arg0);
}
