package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose success and failure both resolve to a LinkResult.
 */
public class PostTaskRequest extends RecruitRequest {

    public PostTaskRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cgb;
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
     * Parses the body and casts parse's return to LinkResult. statusCode is not used.
     */
    protected LinkResult buildFromText(int statusCode, String responseContent) {
        LinkResult filterResult = new LinkResult();
        return (LinkResult) filterResult.parse(responseContent);
    }

    /**
     * On failure the status code goes into the result's code field, and the error text becomes its
     * message.
     */
    protected LinkResult buildPayload(int statusCode, String errorResponse) {
        LinkResult filterResult = new LinkResult();
        filterResult.setCode(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
