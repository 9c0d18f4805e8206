package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.a.http.RequestParams;

/**
 * GET request whose success and failure both resolve to a PermissionInfo.
 */
public class GetOfferRequest extends RecruitRequest {

    public GetOfferRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfw;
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
     * Parses the body and casts parse's return to PermissionInfo. statusCode is ignored.
     */
    protected PermissionInfo buildFromText(int statusCode, String responseContent) {
        PermissionInfo filterResult = new PermissionInfo();
        return (PermissionInfo) filterResult.parse(responseContent);
    }

    /**
     * On failure the status code goes into the code field and the error text into the message.
     */
    protected PermissionInfo buildPayload(int statusCode, String errorResponse) {
        PermissionInfo filterResult = new PermissionInfo();
        filterResult.setCode(statusCode);
        filterResult.setMessage(errorResponse);
        return filterResult;
    }

}
