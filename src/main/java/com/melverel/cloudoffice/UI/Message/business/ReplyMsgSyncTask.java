package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.event2.SyncEvent;
import com.melverel.cloudoffice.UI.Message.model.BlankResult;

/**
 * Same reply flow as ReplyMsgTask, but a successful send also posts a SyncEvent.
 */
public class ReplyMsgSyncTask extends ReplyMsgTask {
    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57253);
        BlankResult result = buildSuccessResult(response, responseString);
        MethodBeat.o(57253);
        return result;
    }

    public ReplyMsgSyncTask(RequestParams params, Context c, ChatMessage3 entity, String url, boolean notifyResult) {
        super(params, c, entity, url, notifyResult);
    }

    @Override
    protected BlankResult buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(57251);
        BlankResult result = super.buildSuccessResult(statusCode, responseString);
        // SyncEvent goes out only when the send state ended as 0; failures and parse errors post
        // nothing.
        if (result.isSuccess()) {
            SyncEvent.post();
        }
        MethodBeat.o(57251);
        return result;
    }

    /**
     * Builds the request URL from this.path and a resource, unlike the parent's endpoint.
     */
    @Override
    public String detach() {
        MethodBeat.i(57252);
        String key = buildUrl(this.path, new int[]{R.string.bhl});
        MethodBeat.o(57252);
        return key;
    }

}
