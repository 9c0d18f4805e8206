package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.List;

/**
 * Sends several chat messages in one request (the batch built by MessageUtils.buildBatchParams);
 * the reply wraps the messages that were sent.
 */
public class BatchMessageRequest extends ChatMessagesTask {

    public BatchMessageRequest(RequestParams params, Context context, String gid, List<ChatMessage3> messages) {
        super(params, context, gid, messages);
    }
}
