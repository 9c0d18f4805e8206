package com.melverel.cloudoffice.UI.Message.api.proxy;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.GroupService;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import rx.f_2;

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
    public f_2<GroupInfoResponse> loadGroupDetail(String mid, String tid, String mids, String chatType) {
        // Each i(id) is paired with o(id) of the same id before returning; keep the ids matched if
        // a method is added or split.
        MethodBeat.i(53547);
        f_2<GroupInfoResponse> group_info_response = delegate.loadGroupDetail(mid, tid, mids, chatType);
        MethodBeat.o(53547);
        return group_info_response;
    }

    @Override
    public f_2<MessageListResponse2> loadHistory(String toMid, long startTime, long endTime, long timestamp, int type) {
        MethodBeat.i(53548);
        f_2<MessageListResponse2> message_list_response = delegate.loadHistory(toMid, startTime, endTime, timestamp, type);
        MethodBeat.o(53548);
        return message_list_response;
    }

    @Override
    public f_2<GroupInfoResponse> loadGroup(String ids) {
        MethodBeat.i(53549);
        f_2<GroupInfoResponse> group_info_response = delegate.loadGroup(ids);
        MethodBeat.o(53549);
        return group_info_response;
    }

    @Override
    public f_2<IndexIdResponse> loadUser(String tid, String mid) {
        MethodBeat.i(53550);
        f_2<IndexIdResponse> index_id_response = delegate.loadUser(tid, mid);
        MethodBeat.o(53550);
        return index_id_response;
    }
}
