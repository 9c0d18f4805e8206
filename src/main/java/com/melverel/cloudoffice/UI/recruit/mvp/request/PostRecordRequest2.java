package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose success and failure both resolve to a StatusResult.
 */
public class PostRecordRequest2 extends RecruitRequest {

    public PostRecordRequest2(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_8;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        // This endpoint is called with POST.
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseContent) {
        return this.buildFromText(statusCode, responseContent);
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorResponse) {
        return this.buildPayload(statusCode, errorResponse);
    }

    /**
     * Parses the body into a StatusResult. statusCode is not used on this path.
     */
    protected StatusResult buildFromText(int statusCode, String responseContent) {
        StatusResult filterResult = new StatusResult();
        return (StatusResult) filterResult.parse(responseContent);
    }

    /**
     * Unlike a success, a failure keeps the HTTP status code next to the error text, so callers
     * can tell the two apart.
     */
    protected StatusResult buildPayload(int statusCode, String errorResponse) {
        StatusResult filterResult = new StatusResult();
        filterResult.setStatus(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
