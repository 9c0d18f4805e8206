package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.Util.AccountUtil;

public class ContactFetchLoader extends PagedLoader<MessageListResponse2> {
    public ContactFetchLoader(Context context) {
        super(context);
    }

    @Override
    public String getConfigHost() {
        return buildUrl(R.string.ii);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected MessageListResponse2 onSuccess(int statusCode, String content) {
        return parseContactList(statusCode, content);
    }

    @Override
    protected MessageListResponse2 onFailureResult(int statusCode, String content) {
        return buildContactError(statusCode, content);
    }

    protected MessageListResponse2 parseContactList(int statusCode, String message) {
        return (MessageListResponse2) new MessageListResponse2(AccountUtil.getSessionUid()).parse(message);
    }

    protected MessageListResponse2 buildContactError(int statusCode, String message) {
        return new MessageListResponse2(statusCode, message);
    }
}
