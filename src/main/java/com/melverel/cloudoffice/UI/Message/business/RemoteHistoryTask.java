package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.RemoteHistoryResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads older messages of a contact from the server, with the message list request.
 */
public class RemoteHistoryTask extends MessageTask<RemoteHistoryResult> {

    public RemoteHistoryTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.mq);
    }

    @Override
    protected RemoteHistoryResult createResult() {
        return new RemoteHistoryResult();
    }
}
