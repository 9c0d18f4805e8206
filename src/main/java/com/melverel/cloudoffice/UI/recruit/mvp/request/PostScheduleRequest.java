package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose success and failure both resolve to a ResumeNote.
 */
public class PostScheduleRequest extends RecruitRequest {

    public PostScheduleRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cgp;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        // This endpoint is called with POST.
        return HttpMethod.Post;
    }

    /**
     * Only delegates to the parent. The domain switch itself happens in RecruitRequest.
     */
    @Override
    public void toTestDomain(String domain) {
        super.toTestDomain(domain);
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
     * Parses the body and casts parse's return to ResumeNote. statusCode is not used.
     */
    protected ResumeNote buildFromText(int statusCode, String responseContent) {
        ResumeNote filterResult = new ResumeNote();
        return (ResumeNote) filterResult.parse(responseContent);
    }

    /**
     * On failure the status code goes into the code field and the error text into the message.
     */
    protected ResumeNote buildPayload(int statusCode, String errorResponse) {
        ResumeNote filterResult = new ResumeNote();
        filterResult.setCode(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
