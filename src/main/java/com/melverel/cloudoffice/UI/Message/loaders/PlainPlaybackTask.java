package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;

/**
 * Loader whose success and failure both yield a FallbackResponse; a failure result is built with
 * success set to false.
 */
public class PlainPlaybackTask extends PagedLoader {

    public PlainPlaybackTask(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    /**
     * Parses the raw body into a FallbackResponse; the status code is not used here.
     */
    protected FallbackResponse parseResponse(int statusCode, String response) {
        FallbackResponse parseResponse = (FallbackResponse) new FallbackResponse().parseResponse(response);
        return parseResponse;
    }

    @Override
    protected FallbackResponse onSuccess(int statusCode, String response) {
        return parseResponse(statusCode, response);
    }

    /**
     * Wraps a failed request's status code and message into a response marked unsuccessful.
     */
    protected FallbackResponse buildResponse(int statusCode, String msg) {
        return new FallbackResponse(false, statusCode, msg);
    }

    @Override
    protected FallbackResponse onFailure(int statusCode, String msg) {
        return buildResponse(statusCode, msg);
    }

    @Override
    public String getConfigHost() {
        // Endpoint comes from the string resource R.string.rb, passed through buildUrl.
        return buildUrl(R.string.rb);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }
}
