package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;

/**
 * 消息发送请求类
 */
public class MessagePostRequest extends PagedLoader<EmptyResponse> {

    /**
     * Params are sent as the POST body; the URL comes from getConfigHost.
     */
    public MessagePostRequest(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    @Override
    public String getConfigHost() {
        // Endpoint is resolved from resource h8, with no group segment.
        return buildUrl(new int[]{R.string.h8});
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected EmptyResponse createEntry(int httpCode, String response) {
        EmptyResponse groupsStatusResponse = (EmptyResponse) new EmptyResponse().parse(response);
        return groupsStatusResponse;
    }

    @Override
    protected EmptyResponse createEntryWithFields(int httpCode, String errorMessage) {
        // Failure is carried by the constructor flag along with the HTTP code and message.
        EmptyResponse groupsStatusResponse = new EmptyResponse(false, httpCode, errorMessage);
        return groupsStatusResponse;
    }
}
