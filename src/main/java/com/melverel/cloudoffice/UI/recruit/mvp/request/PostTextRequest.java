package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PaperInfoResult;
import com.melverel.a.http.RequestParams;

/**
 * Request whose success and failure both come back as a PaperInfoResult. The caller gets it as an
 * Object from onSuccess or onFailureResult.
 */
public class PostTextRequest extends RecruitRequest {

    public PostTextRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.b17;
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
     * statusCode is not read here. The result comes only from parsing the body, and parse's return
     * is cast back to PaperInfoResult.
     */
    protected PaperInfoResult buildFromText(int statusCode, String responseContent) {
        PaperInfoResult filterResult = new PaperInfoResult();
        return (PaperInfoResult) filterResult.parse(responseContent);
    }

    /**
     * A failure is marked with state false and carries the error text. The status code is not
     * kept.
     */
    protected PaperInfoResult buildPayload(int statusCode, String errorResponse) {
        PaperInfoResult filterResult = new PaperInfoResult();
        filterResult.setState(false);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
