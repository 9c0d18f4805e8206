package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.a.http.RequestParams;

/**
 * Fetches an InterviewResult with a GET request. A successful body is parsed and handed back from
 * onSuccess.
 */
public class GetItemRequest extends RecruitRequest {

    public GetItemRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cga;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        // This endpoint is called with GET.
        return HttpMethod.Get;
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
     * statusCode is ignored. The result comes only from the response text, and parse's return is
     * cast to InterviewResult.
     */
    protected InterviewResult buildFromText(int statusCode, String responseContent) {
        InterviewResult filterResult = new InterviewResult();
        return (InterviewResult) filterResult.parse(responseContent);
    }

    protected InterviewResult buildPayload(int statusCode, String errorResponse) {
        InterviewResult filterResult = new InterviewResult();
        filterResult.setStatus(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
