package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;

/**
 * Loader that returns an IndexIdResponse; it is built without RequestParams, unlike the other
 * tasks here.
 */
public class ChatPlaybackTask extends PagedLoader {

    public ChatPlaybackTask(Context context) {
        super(context);
    }

    protected IndexIdResponse parseResponse(int statusCode, String response) {
        return (IndexIdResponse) new IndexIdResponse().parse(response);
    }

    @Override
    protected IndexIdResponse onSuccess(int statusCode, String response) {
        return parseResponse(statusCode, response);
    }

    /**
     * Failure path keeps the status code and message in the IndexIdResponse.
     */
    protected IndexIdResponse buildResponse(int statusCode, String msg) {
        return new IndexIdResponse(statusCode, msg);
    }

    @Override
    protected IndexIdResponse onFailure(int statusCode, String msg) {
        return buildResponse(statusCode, msg);
    }

    @Override
    public String getConfigHost() {
        // Endpoint comes from the string resource R.string.ie.
        return buildUrl(R.string.ie);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }
}
