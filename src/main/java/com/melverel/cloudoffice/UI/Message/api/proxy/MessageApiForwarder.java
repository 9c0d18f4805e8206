package com.melverel.cloudoffice.UI.Message.api.proxy;


import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.GroupService;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import rx.Observable;

/**
 * Passes every GroupService call straight to the wrapped ChatMessageApi; adds only MethodBeat
 * enter/exit marks around each call.
 */
public class MessageApiForwarder implements GroupService {
    private ChatMessageApi delegate;

    public MessageApiForwarder(ChatMessageApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<GroupInfoResponse> loadGroupDetail(String mid, String tid, String mids, String chatType) {
        // Each i(id) is paired with o(id) of the same id before returning; keep the ids matched if
        // a method is added or split.
        MethodBeat.i(53547);
        Observable<GroupInfoResponse> group_info_response = delegate.loadGroupDetail(mid, tid, mids, chatType);
        MethodBeat.o(53547);
        return group_info_response;
    }

    @Override
    public Observable<MessageListResponse2> loadHistory(String toMid, long startTime, long endTime, long timestamp, int type) {
        MethodBeat.i(53548);
        Observable<MessageListResponse2> message_list_response = delegate.loadHistory(toMid, startTime, endTime, timestamp, type);
        MethodBeat.o(53548);
        return message_list_response;
    }

    @Override
    public Observable<GroupInfoResponse> loadGroup(String ids) {
        MethodBeat.i(53549);
        Observable<GroupInfoResponse> group_info_response = delegate.loadGroup(ids);
        MethodBeat.o(53549);
        return group_info_response;
    }

    @Override
    public Observable<IndexIdResponse> loadUser(String tid, String mid) {
        MethodBeat.i(53550);
        Observable<IndexIdResponse> index_id_response = delegate.loadUser(tid, mid);
        MethodBeat.o(53550);
        return index_id_response;
    }
}
