package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.a.http.RequestParams;

/**
 * GET request whose failure path returns null, so callers must check for null instead of reading a
 * state.
 */
public class RecruitmentResultRequest extends RecruitRequest {
    public RecruitmentResultRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Every successful response body is written to the debug log before parsing.
     */
    protected RecruitmentResult parseJson(int state, String response) {
        Log.d("bin", "onParseSuccessResult=" + response);
        return (RecruitmentResult) new RecruitmentResult().parse(response);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * Unlike the sibling requests, no failure model is built; onFailureResult therefore passes null to
     * the caller.
     */
    protected RecruitmentResult buildModel(int state, String response) {
        return null;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c6u;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return parseJson(state, response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        return buildModel(state, response);
    }

}
