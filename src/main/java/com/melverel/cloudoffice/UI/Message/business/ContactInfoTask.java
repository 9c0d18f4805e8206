/*
 * Builds the contact info request. It keys the task by tid, addresses it from the current user's
 * base URL plus PATH, and supplies an empty ContactInfoResult for MessageTask to fill.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.ContactInfoResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the information of a chat contact (contact_id).
 */
public class ContactInfoTask extends MessageTask<ContactInfoResult> {

    private static final String PATH = "/message/contact_info";

    private String source;

    public ContactInfoTask(RequestParams params, Context context, String tid, String source) {
        super(params, context);
        // Hands tid to MessageTask's setKey, so the task is identified by the contact id.
        setKey(tid);
        this.source = source;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected ContactInfoResult createResult() {
        return new ContactInfoResult();
    }
}
