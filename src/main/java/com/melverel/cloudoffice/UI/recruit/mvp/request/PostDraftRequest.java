package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose successful body is parsed into a ConfigResult.
 */
public class PostDraftRequest extends RecruitRequest {

    public PostDraftRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cgh;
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
     * Only the body decides the result. statusCode is ignored, and parse's return is cast to
     * ConfigResult.
     */
    protected ConfigResult buildFromText(int statusCode, String responseContent) {
        ConfigResult filterResult = new ConfigResult();
        return (ConfigResult) filterResult.parse(responseContent);
    }

    protected ConfigResult buildPayload(int statusCode, String errorResponse) {
        return null;
    }

}
