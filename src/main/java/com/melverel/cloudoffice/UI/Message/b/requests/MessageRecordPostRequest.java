package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;

public class MessageRecordPostRequest extends PagedLoader<ExtraDataResponse> {
    /**
     * Same posting flow as the link request, but aimed at the qv endpoint.
     */
    public MessageRecordPostRequest(Context context, RequestParams params) {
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
        // Error entry keeps only the code and message; success is left at its default.
        ExtraDataResponse groupsStatusResponse = new ExtraDataResponse();
        groupsStatusResponse.setCode(httpCode);
        groupsStatusResponse.setMessage(errorMessage);
        return groupsStatusResponse;
    }

    @Override
    public String getConfigHost() {
        // Endpoint comes from resource qv.
        return buildUrl(new int[]{R.string.qv});
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }
}
