package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.Util.AccountUtil;

public class ContactSearchLoader extends PagedLoader {
    public ContactSearchLoader(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected MessageListResponse2 onSuccess(int statusCode, String content) {
        return parseSearchResult(statusCode, content);
    }

    @Override
    protected MessageListResponse2 onFailureResult(int statusCode, String content) {
        return buildSearchError(statusCode, content);
    }

    @Override
    public String getConfigHost() {
        return buildUrl(R.string.mf);
    }

    protected MessageListResponse2 parseSearchResult(int statusCode, String message) {
        MessageListResponse2 rsp = new MessageListResponse2(AccountUtil.getSessionUid());
        return (MessageListResponse2) rsp.parse(message);
    }

    protected MessageListResponse2 buildSearchError(int statusCode, String message) {
        return new MessageListResponse2(statusCode, message);
    }
}
