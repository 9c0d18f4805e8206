package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.a.http.RequestParams;

/**
 * Fetches job detail with GET; the reply is parsed as a whole into RecruitJobDetail.
 */
public class RecruitJobDetailRequest extends RecruitRequest {
    public RecruitJobDetailRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected RecruitJobDetail parseJson(int state, String response) {
        return (RecruitJobDetail) new RecruitJobDetail().parse(response);
    }

    /**
     * On failure an empty detail model is returned carrying just state and message, never null.
     */
    protected RecruitJobDetail buildModel(int state, String response) {
        RecruitJobDetail recruitJobDetail = new RecruitJobDetail();
        recruitJobDetail.setState(false);
        recruitJobDetail.setMessage(response);
        return recruitJobDetail;
    }

    /**
     * Returns the HTTP method, not a flag, despite the name; GET here.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c6o;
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
