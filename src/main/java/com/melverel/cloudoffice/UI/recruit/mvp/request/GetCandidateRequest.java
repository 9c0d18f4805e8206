package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.a.http.RequestParams;

/**
 * GET request whose success and failure both resolve to a ResumeList from the recruit model
 * package.
 */
public class GetCandidateRequest extends RecruitRequest {

    public GetCandidateRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.co0;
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
     * Parses the body and casts parse's return to ResumeList. statusCode is ignored.
     */
    protected ResumeList buildFromText(int statusCode, String responseContent) {
        ResumeList filterResult = new ResumeList();
        return (ResumeList) filterResult.parse(responseContent);
    }

    /**
     * On failure the status code goes into the code field and the error text into the message.
     */
    protected ResumeList buildPayload(int statusCode, String errorResponse) {
        ResumeList filterResult = new ResumeList();
        filterResult.setCode(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
