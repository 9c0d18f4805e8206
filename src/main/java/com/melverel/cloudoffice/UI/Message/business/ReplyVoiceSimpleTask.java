package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Voice reply that differs from ReplyVoiceTask only in the URL it builds.
 */
public class ReplyVoiceSimpleTask extends ReplyVoiceTask {
    public ReplyVoiceSimpleTask(RequestParams mRequestParams, Context c, ChatMessage3 entity, String url) {
        super(mRequestParams, c, entity, url);
    }

    /**
     * The URL is built from this.path and the same resource as ReplyMsgSyncTask.
     */
    @Override
    public String detach() {
        MethodBeat.i(57172);
        String key = buildUrl(this.path, new int[]{R.string.bhl});
        MethodBeat.o(57172);
        return key;
    }
}
