package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;

/**
 * 链接数据请求
 */

public class MessageLinkPostRequest extends PagedLoader<ExtraDataResponse> {
    /**
     * Caller-built params are posted unchanged to the nl endpoint.
     */
    public MessageLinkPostRequest(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    @Override
    protected ExtraDataResponse createEntry(int httpCode, String response) {
        ExtraDataResponse groupsStatusResponse = (ExtraDataResponse) new ExtraDataResponse().parse(response);
        return groupsStatusResponse;
    }

    @Override
    protected ExtraDataResponse createEntryWithFields(int httpCode, String errorMessage) {
        // No success flag is set here, so the failure state relies on the code and message alone.
        ExtraDataResponse groupsStatusResponse = new ExtraDataResponse();
        groupsStatusResponse.setCode(httpCode);
        groupsStatusResponse.setMessage(errorMessage);
        return groupsStatusResponse;
    }

    @Override
    public String getConfigHost() {
        // Host is built from resource nl only, with no group path segment.
        return buildUrl(new int[]{R.string.nl});
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

}
