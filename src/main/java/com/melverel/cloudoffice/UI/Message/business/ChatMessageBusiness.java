package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResponse;

/**
 * 获取新消息未读数量
 */
public class ChatMessageBusiness extends ValuePresenter {

    private int sessionType;
    private String sessionId;

    public ChatMessageBusiness(Context context, String sessionId) {
        super(context);
        this.sessionId = sessionId;
    }

    /**
     * The session type defaults to 0 unless set before the query runs.
     */
    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    protected Object checkViewAttached() {
        MethodBeat.i(57511);
        UnreadCountResponse object = prepareRequest();
        MethodBeat.o(57511);
        return object;
    }

    /**
     * The unread count comes from the local message store for this session id and type, with no
     * network call.
     */
    protected UnreadCountResponse prepareRequest() {
        MethodBeat.i(57510);
        UnreadCountResponse response = new UnreadCountResponse(MessageStore.getInstance()
                .countMessages(sessionId, sessionType));
        MethodBeat.o(57510);
        return response;
    }

}
