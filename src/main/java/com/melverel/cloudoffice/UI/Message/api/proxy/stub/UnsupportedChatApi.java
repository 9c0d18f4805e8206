package com.melverel.cloudoffice.UI.Message.api.proxy.stub;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.ConversationService;
import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactsResponse;
import com.melverel.cloudoffice.UI.Message.b.requests.ContactCacheLoader;

import rx.Observable;

/**
 * ConversationService in which only loadSummary works; every other method throws
 * IllegalArgumentException as soon as it is called, so callers must not route those calls here.
 */
public class UnsupportedChatApi implements ConversationService {
    private final Context context;

    public UnsupportedChatApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ChatSettingResponse> loadUnreadCount() {
        MethodBeat.i(53539);
        // The exception is built first so the exit mark is recorded before the throw.
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(53539);
        throw illegalArgumentException;
    }

    @Override
    public Observable<FlagResponse> loadByFlag(boolean b) {
        MethodBeat.i(53540);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(53540);
        throw illegalArgumentException;
    }

    @Override
    public Observable<FlagResponse> loadPage(int pageNum, int pageSize) {
        MethodBeat.i(53541);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(53541);
        throw illegalArgumentException;
    }

    @Override
    public Observable<FlagResponse> loadByType(int type) {
        MethodBeat.i(53542);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(53542);
        throw illegalArgumentException;
    }

    @Override
    public Observable<FlagResponse> loadFlagged(boolean accountName) {
        MethodBeat.i(53543);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(53543);
        throw illegalArgumentException;
    }

    /**
     * The only working method; the summary comes from a ContactCacheLoader built with the stored
     * context and flipid.
     */
    @Override
    public Observable<RecentContactsResponse> loadSummary(int flipid) {
        MethodBeat.i(53544);
        Observable<RecentContactsResponse> recent_contacts_response = new ContactCacheLoader(context, flipid).toObservable().map(result -> (RecentContactsResponse) result);
        MethodBeat.o(53544);
        return recent_contacts_response;
    }
}
