package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Posts a vote; response handling comes entirely from TaskCallbackRequest.
 */
public class VotePostRequest extends TaskCallbackRequest {
    public VotePostRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        MethodBeat.i(80741);
        // The final path is the parent URL followed by "/vote/post".
        String url = new StringBuilder(super.detach()).append("/vote/post").toString();
        MethodBeat.o(80741);
        return url;
    }
}
