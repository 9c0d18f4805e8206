package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.NewMessagesResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the messages newer than a mid for a contact, with the message list request.
 */
public class NewMessagesTask extends MessageTask<NewMessagesResult> {
    private String contactId;
    private String tid;

    public NewMessagesTask(RequestParams params, Context context, String contactId, String tid) {
        super(params, context);
        this.contactId = contactId;
        this.tid = tid;
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.mq);
    }

    @Override
    protected NewMessagesResult createResult() {
        return new NewMessagesResult();
    }
}
