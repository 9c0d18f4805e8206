package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.a.http.RequestParams;

/**
 * Every outcome, success or failure, is read as an EmptyResponse parsed from the body. The status
 * code is not used.
 */
public class ApplyResultRequest extends NetPresenter {
    public ApplyResultRequest(RequestParams scheduleRequestParams, Context context) {
        super(scheduleRequestParams, context);
    }

    @Override
    protected EmptyResponse handleFailure(int statusCode, String response) {
        return parseBody(statusCode, response);
    }

    @Override
    protected EmptyResponse parseError(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    protected EmptyResponse parseResult(int statusCode, String response) {
        return (EmptyResponse) new EmptyResponse().parse(response);
    }

    protected EmptyResponse parseBody(int statusCode, String response) {
        return (EmptyResponse) new EmptyResponse().parse(response);
    }

    @Override
    public String getUrl() {
        return buildPathFromIds(R.string.nf);
    }
}
