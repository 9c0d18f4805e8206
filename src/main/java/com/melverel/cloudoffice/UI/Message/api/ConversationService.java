package com.melverel.cloudoffice.UI.Message.api;

/**
 * The conversation service of the chat part.
 */
public interface ConversationService {

    void loadUnreadCount();
    void loadByFlag(boolean arg0);
    void loadPage(int arg0, int arg1);
    void loadByType(int arg0);
    void loadFlagged(boolean arg0);
    void loadSummary(int arg0);
}
