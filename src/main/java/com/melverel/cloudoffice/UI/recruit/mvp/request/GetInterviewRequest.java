package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;
import com.melverel.a.http.RequestParams;

/**
 * GET request whose success and failure both resolve to a ResumeDetail.
 */
public class GetInterviewRequest extends RecruitRequest {

    public GetInterviewRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfx;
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
     * Parses the body and casts parse's return to ResumeDetail. statusCode is ignored.
     */
    protected ResumeDetail buildFromText(int statusCode, String responseContent) {
        ResumeDetail filterResult = new ResumeDetail();
        return (ResumeDetail) filterResult.parse(responseContent);
    }

    /**
     * On failure the status code goes into the code field and the error text into the message.
     */
    protected ResumeDetail buildPayload(int statusCode, String errorResponse) {
        ResumeDetail filterResult = new ResumeDetail();
        filterResult.setCode(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
