package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.MessageListResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads one page of a contact's messages from the server (same list request as GetMessageListBusiness).
 */
public class MessageListTask extends MessageTask<MessageListResult> {

    public MessageListTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.mq);
    }

    @Override
    protected MessageListResult createResult() {
        return new MessageListResult(getKey(), getTag(), 0);
    }
}
