package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;

/**
 * GET request built from a Context alone, with no RequestParams passed in. Both outcomes resolve
 * to a ResumeStatusList.
 */
public class GetResumeRequest extends RecruitRequest {

    public GetResumeRequest(Context context) {
        super(context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cg0;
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
     * Parses the body and casts parse's return to ResumeStatusList. statusCode is ignored.
     */
    protected ResumeStatusList buildFromText(int statusCode, String responseContent) {
        ResumeStatusList filterResult = new ResumeStatusList();
        return (ResumeStatusList) filterResult.parse(responseContent);
    }

    /**
     * The failure result is built in one step through the (statusCode, errorResponse) constructor
     * rather than through setters.
     */
    protected ResumeStatusList buildPayload(int statusCode, String errorResponse) {
        ResumeStatusList filterResult = new ResumeStatusList(statusCode, errorResponse);
        return filterResult;
    }

}
