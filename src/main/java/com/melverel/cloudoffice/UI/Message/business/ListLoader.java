package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ChatInfoResponse;
import com.melverel.a.http.RequestParams;

/**
 * Loader whose constructor keyword is stored as the key and used to format the request URL.
 */
public class ListLoader extends TgroupBaseBusiness<ChatInfoResponse> {
    public ListLoader(RequestParams requestProperties, Context context, String keyword) {
        super(requestProperties, context, keyword);
        this.key = keyword;
    }

    @Override
    protected ChatInfoResponse parseResult(int state, String responseString) {
        return new ChatInfoResponse().parse(responseString);
    }

    @Override
    protected ChatInfoResponse buildResult(int state, String responseString) {
        // Failure path: returns an unsuccessful response holding the raw state and body.
        return new ChatInfoResponse(false, state, responseString);
    }

    @Override
    public String getUrl() {
        return formatTitle(getKey(), R.string.ml);
    }

    private String key;
    private HttpMethod method;

    public String getKey() {
        return key;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }
}
