package com.melverel.cloudoffice.UI.Message.api;

import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactsResponse;

import rx.Observable;

/**
 * The composite conversation service of the chat part: the summary comes from the local service
 * when one is given, every other call goes to the remote service (or the local one without it).
 */
public class CompositeConversationService implements ConversationService {
    private final ConversationService remote;
    private final ConversationService local;

    public CompositeConversationService(ConversationService remote, ConversationService local) {
        this.remote = remote;
        this.local = local;
    }

    private ConversationService primary() {
        return remote != null ? remote : local;
    }

    @Override
    public Observable<ChatSettingResponse> loadUnreadCount() {
        return primary().loadUnreadCount();
    }

    @Override
    public Observable<FlagResponse> loadByFlag(boolean type) {
        return primary().loadByFlag(type);
    }

    @Override
    public Observable<FlagResponse> loadPage(int messageType, int fromType) {
        return primary().loadPage(messageType, fromType);
    }

    @Override
    public Observable<FlagResponse> loadByType(int messageType) {
        return primary().loadByType(messageType);
    }

    @Override
    public Observable<FlagResponse> loadFlagged(boolean type) {
        return primary().loadFlagged(type);
    }

    @Override
    public Observable<RecentContactsResponse> loadSummary(int flipid) {
        return (local != null ? local : remote).loadSummary(flipid);
    }
}
