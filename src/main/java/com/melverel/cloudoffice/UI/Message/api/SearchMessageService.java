package com.melverel.cloudoffice.UI.Message.api;

/**
 * The search message service of the chat part.
 */
public interface SearchMessageService {

    void loadSearchResults(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, String arg6);
}
