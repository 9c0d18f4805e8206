package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.ResultPresenter;
import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.Util.Logger;

public class UpdateTgroupHeaderImageBusiness extends ResultPresenter {

    private String imageUrl;

    public UpdateTgroupHeaderImageBusiness(RequestParams params, Context context, String imageUrl) {
        super(params, context);
        this.imageUrl = imageUrl;
        // Set to false at construction, before any request is made.
        enabled = false;
    }

    @Override
    protected HeaderImageResult onSuccess(int statusCode, String responseString) {
        final HeaderImageResult result = new HeaderImageResult();
        result.parse(responseString);
        syncResult = result;
        return result;
    }

    @Override
    protected HeaderImageResult onFailureResult(int statusCode, String responseString) {
        final HeaderImageResult result = new HeaderImageResult();
        // The failure result carries the raw HTTP status, with the response body as its message.
        result.setCode(statusCode);
        result.setMessage(responseString);
        syncResult = result;

        return result;
    }

    @Override
    public String detach() {
        // The upload URL is built from the given image URL rather than the tenant code.
        String url = buildHeaderUrl(imageUrl, R.string.q9);
        Logger.debug("updateTgroupHeaderImage", "url=" + url);
        return url;
    }

    public boolean enabled;

    private HeaderImageResult syncResult;

    /**
     * Sends the upload on the calling thread and returns the parsed reply; without a reply the
     * result is a failure with code 0.
     */
    public HeaderImageResult executeSync(HttpMethod method) {
        requestMethod = method;
        syncResult = null;
        sendRequest(resetSession(), true, method, deviceId, false);
        return syncResult != null ? syncResult : onFailureResult(0, "");
    }
}
