package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose success and failure both resolve to a StateResult.
 */
public class PostAttachmentRequest extends RecruitRequest {

    public PostAttachmentRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cnz;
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
     * Parses the body and casts parse's return to StateResult. statusCode is not used.
     */
    protected StateResult buildFromText(int statusCode, String responseContent) {
        StateResult filterResult = new StateResult();
        return (StateResult) filterResult.parse(responseContent);
    }

    /**
     * On failure the status code goes into the code field and the error text into the message.
     */
    protected StateResult buildPayload(int statusCode, String errorResponse) {
        StateResult filterResult = new StateResult();
        filterResult.setCode(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
