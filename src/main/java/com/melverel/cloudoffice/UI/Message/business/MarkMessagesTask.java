package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * Marks messages of a contact (mids) on the server; the request and its result event are those of
 * MessageStateBusiness, with the role given through setType.
 */
public class MarkMessagesTask extends MessageStateBusiness {

    public MarkMessagesTask(RequestParams params, Context context, String mids, String contactId) {
        super(params, context, mids, contactId);
    }
}
