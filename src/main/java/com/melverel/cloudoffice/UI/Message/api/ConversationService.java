/*
 * Declares the conversation loads, each returning an rx Observable of a parsed response: the
 * unread count, message lists by flag or by type, a page by message type and source type, and a
 * summary by flipid.
 */
package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactsResponse;

/**
 * The conversation service of the chat part.
 */
public interface ConversationService {

    Observable<ChatSettingResponse> loadUnreadCount();
    Observable<FlagResponse> loadByFlag(boolean type);
    Observable<FlagResponse> loadPage(int messageType, int fromType);
    Observable<FlagResponse> loadByType(int messageType);
    Observable<FlagResponse> loadFlagged(boolean type);
    Observable<RecentContactsResponse> loadSummary(int flipid);
}
