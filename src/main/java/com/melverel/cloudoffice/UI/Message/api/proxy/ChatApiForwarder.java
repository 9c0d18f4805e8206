package com.melverel.cloudoffice.UI.Message.api.proxy;


import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.SearchMessageService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import rx.Observable;

/**
 * Wraps another SearchMessageService and forwards the search unchanged, adding only MethodBeat
 * enter/exit marks.
 */
public class ChatApiForwarder implements SearchMessageService {
    private SearchMessageService delegate;

    public ChatApiForwarder(SearchMessageService delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<MessageListResponse2> loadSearchResults(String name, String tid, String mid, String page, int count, String contactPath, String gid) {
        // Enter and exit use the same id, so the trace pairs them.
        MethodBeat.i(53538);
        Observable<MessageListResponse2> message_list_response = delegate.loadSearchResults(name, tid, mid, page, count, contactPath, gid);
        MethodBeat.o(53538);
        return message_list_response;
    }
}
