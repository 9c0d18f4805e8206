package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;
import com.melverel.a.http.RequestParams;

/**
 * POST request for a list operation whose success and failure both resolve to a StatusResult.
 */
public class PostRecordListRequest extends RecruitRequest {

    public PostRecordListRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.car;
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
     * The success result comes only from parsing the body. statusCode is not used.
     */
    protected StatusResult buildFromText(int statusCode, String responseContent) {
        StatusResult filterResult = new StatusResult();
        return (StatusResult) filterResult.parse(responseContent);
    }

    /**
     * A failure keeps both the status code and the error text on a fresh StatusResult.
     */
    protected StatusResult buildPayload(int statusCode, String errorResponse) {
        StatusResult filterResult = new StatusResult();
        filterResult.setStatus(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
