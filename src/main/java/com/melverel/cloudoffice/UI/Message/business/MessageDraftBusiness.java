package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Joins a chat group with an invite token (token); the reply tells whether the user has joined.
 */
public class MessageDraftBusiness extends MessageTask<GroupSummary> {

    private static final String PATH = "/tgroup/join_by_token";

    public MessageDraftBusiness(RequestParams params, Context context, String gid) {
        super(params, context);
        setKey(gid);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserPathUrl(getKey()) + PATH;
    }

    @Override
    protected GroupSummary createResult() {
        return new GroupSummary();
    }
}
