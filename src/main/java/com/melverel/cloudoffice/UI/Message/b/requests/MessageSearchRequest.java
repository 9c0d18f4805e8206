package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;
import com.melverel.cloudoffice.Util.AccountUtil;

public class MessageSearchRequest extends PagedLoader<MessageListResponse2> {

    /**
     * Params travel as query arguments because this request uses GET.
     */
    public MessageSearchRequest(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    @Override
    protected MessageListResponse2 createEntry(int httpCode, String response) {
        // The session uid is passed to the response so parsing can use the current account.
        MessageListResponse2 groupsStatusResponse = (MessageListResponse2) new MessageListResponse2(AccountUtil.getSessionUid())
                .parse(response);
        return groupsStatusResponse;
    }

    @Override
    protected MessageListResponse2 createEntryWithFields(int httpCode, String errorMessage) {
        // Error entry built from the HTTP code and message without parsing a body.
        MessageListResponse2 groupsStatusResponse = new MessageListResponse2(httpCode, errorMessage);
        return groupsStatusResponse;
    }

    @Override
    public String getConfigHost() {
        return buildUrl(new int[]{R.string.qi});
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }
}
