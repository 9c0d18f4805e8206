package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.MessageMidResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Updates the last read mid of a chat (mid, contact_id) on the server.
 */
public class MessageMidTask extends MessageTask<MessageMidResult> {

    private static final String PATH = "/message/update_mid";

    public MessageMidTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected MessageMidResult createResult() {
        return new MessageMidResult();
    }
}
